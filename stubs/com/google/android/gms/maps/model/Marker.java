// Stand-in for the Maps SDK's Marker (not served in a usable form on Maven Central): a marker on the stand-in
// GoogleMap, with its position and image.
package com.google.android.gms.maps.model;

public final class Marker {
    private LatLng position;
    private final BitmapDescriptor icon;

    public Marker(MarkerOptions options) {
        this.position = options.getPosition();
        this.icon = options.getIcon();
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        if (position == null) {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
        this.position = position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }
}
