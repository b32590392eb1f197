// Stand-in for the Google Mobile Ads SDK (not served in a usable form on Maven Central): the callback of
// MobileAds.initialize.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
