// Stand-in for the Google Mobile Ads SDK's AdListener (not served in a usable form on Maven Central): the
// events of a native ad load; callers override what they need.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
