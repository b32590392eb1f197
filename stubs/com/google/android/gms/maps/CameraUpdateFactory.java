// Stand-in for the Maps SDK's CameraUpdateFactory (not served in a usable form on Maven Central): the camera
// updates the project makes. With no tiles drawn, fitting bounds moves the target to the bounds' centre and keeps
// the zoom.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLng(LatLng latLng) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current) {
                return new CameraPosition(latLng, current.zoom);
            }
        };
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current) {
                return new CameraPosition(latLng, zoom);
            }
        };
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current) {
                return new CameraPosition(current.target, zoom);
            }
        };
    }

    /**
     * Width, height and padding are ignored; the Maps SDK uses them to choose a fitting zoom.
     */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int width, int height, int padding) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current) {
                return new CameraPosition(bounds.getCenter(), current.zoom);
            }
        };
    }
}
