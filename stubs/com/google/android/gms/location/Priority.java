// Stand-in for Google Play services location's Priority (play-services-location is not served in a usable form
// on Maven Central): the accuracy a location request asks for.
package com.google.android.gms.location;

public final class Priority {
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    private Priority() {
    }
}
