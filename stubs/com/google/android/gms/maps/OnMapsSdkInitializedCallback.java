// Stand-in for the Maps SDK (not served in a usable form on Maven Central): told which renderer MapsInitializer
// chose.
package com.google.android.gms.maps;

public interface OnMapsSdkInitializedCallback {
    void onMapsSdkInitialized(MapsInitializer.Renderer renderer);
}
