// Stand-in for the Maps SDK's MapsInitializer (play-services-maps is not served in a usable form on Maven
// Central): the stand-in renderer draws no tiles and has a single kind, reported as LATEST, so initializing
// answers at once.
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {
    private MapsInitializer() {
    }

    public enum Renderer {
        LEGACY,
        LATEST
    }

    public static void initialize(Context context, Renderer preferredRenderer, OnMapsSdkInitializedCallback callback) {
        if (callback != null) {
            callback.onMapsSdkInitialized(Renderer.LATEST);
        }
    }
}
