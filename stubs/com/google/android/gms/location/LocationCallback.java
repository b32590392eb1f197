// Stand-in for Google Play services location's LocationCallback (not served in a usable form on Maven Central):
// receives the fixes of FusedLocationProviderClient.requestLocationUpdates; callers override what they need.
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}
