// Stand-in for the Google Mobile Ads SDK's AdRequest (not served in a usable form on Maven Central): the
// project builds plain requests only, with no targeting.
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
