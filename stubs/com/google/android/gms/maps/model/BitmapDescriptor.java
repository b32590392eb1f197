// Stand-in for the Maps SDK's BitmapDescriptor (not served in a usable form on Maven Central): a marker image,
// either the default marker in a hue or a bitmap. Made by BitmapDescriptorFactory.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    private final float hue;
    private final Bitmap bitmap;

    BitmapDescriptor(float hue, Bitmap bitmap) {
        this.hue = hue;
        this.bitmap = bitmap;
    }

    /** The hue of a default marker (degrees); NaN for a bitmap. */
    public float getHue() {
        return hue;
    }

    /** The bitmap, or null for a default marker. */
    public Bitmap getBitmap() {
        return bitmap;
    }
}
