// Stand-in for the Maps SDK's BitmapDescriptor (not served in a usable form on Maven Central): a marker image,
// made by BitmapDescriptorFactory. The stand-in map draws no markers, so it carries nothing.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    BitmapDescriptor() {
    }
}
