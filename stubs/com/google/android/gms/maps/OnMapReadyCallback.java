// Stand-in for the Maps SDK (not served in a usable form on Maven Central): handed the GoogleMap of a
// SupportMapFragment once its view exists.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
