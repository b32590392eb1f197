// Stand-in for the Maps SDK's Marker (not served in a usable form on Maven Central): a marker on the stand-in
// GoogleMap, with its position.
package com.google.android.gms.maps.model;

public final class Marker {
    private final LatLng position;

    public Marker(MarkerOptions options) {
        this.position = options.getPosition();
    }

    public LatLng getPosition() {
        return position;
    }
}
