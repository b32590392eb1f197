// Stand-in for the Google Mobile Ads SDK's MobileAds (play-services-ads is not served in a usable form on
// Maven Central): the ad service here has no network and nothing to set up, so initializing completes at once.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // The listener runs before initialize returns; the SDK calls it later, once set up.
        if (listener != null) {
            listener.onInitializationComplete(new InitializationStatus());
        }
    }
}
