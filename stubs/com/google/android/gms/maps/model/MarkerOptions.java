// Stand-in for the Maps SDK's MarkerOptions (not served in a usable form on Maven Central): the position of a
// marker to add to a GoogleMap. The image is taken but not kept, since the stand-in map draws no markers.
package com.google.android.gms.maps.model;

public final class MarkerOptions {
    private LatLng position;

    public MarkerOptions position(LatLng position) {
        if (position == null) {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }

    public LatLng getPosition() {
        return position;
    }
}
