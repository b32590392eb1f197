// Stand-in for Google Play services location's LocationSettingsResponse (not served in a usable form on Maven
// Central): the result of a settings check that passed. Callers use it as a type only.
package com.google.android.gms.location;

public final class LocationSettingsResponse {
    LocationSettingsResponse() {
    }
}
