// Stand-in for the Maps SDK's CameraPosition (not served in a usable form on Maven Central): where the map's
// camera points and how far it is zoomed.
package com.google.android.gms.maps.model;

public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    /**
     * A null target is kept; the Maps SDK rejects it.
     */
    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
