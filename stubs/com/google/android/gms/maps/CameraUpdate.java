// Stand-in for the Maps SDK's CameraUpdate (not served in a usable form on Maven Central): a change of the
// camera, made by CameraUpdateFactory and applied by GoogleMap.moveCamera.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public abstract class CameraUpdate {
    CameraUpdate() {
    }

    /** The camera position after this update, starting from the current one. */
    abstract CameraPosition apply(CameraPosition current);
}
