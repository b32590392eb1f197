// Stand-in for the Google Mobile Ads SDK's FullScreenContentCallback (not served in a usable form on Maven
// Central): the events of an interstitial being shown; callers override what they need.
package com.google.android.gms.ads;

/**
 * Lacks the SDK's onAdShowedFullScreenContent, onAdImpression and onAdClicked, so showing is never
 * reported.
 */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
