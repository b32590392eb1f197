// Stand-in for the Google Mobile Ads SDK's InterstitialAd (not served in a usable form on Maven Central): an ad
// service with no network. A load hands over an ad, posted on the main looper (or fails with an invalid-request
// error when there is no ad unit id). The stand-in has no full-screen page to show, so show() ends, posted on
// the main looper, in onAdDismissedFullScreenContent of the callback set by then; an ad shows once, and showing
// it again fails.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public final class InterstitialAd {
    private static final int ERROR_CODE_INVALID_REQUEST = 1;
    private static final int ERROR_CODE_AD_REUSED = 1;
    private static final String ERROR_DOMAIN = "com.google.android.gms.ads";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private FullScreenContentCallback fullScreenContentCallback;
    private boolean shown;

    private InterstitialAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                callback.onAdFailedToLoad(new LoadAdError(ERROR_CODE_INVALID_REQUEST, "Invalid ad unit ID.", ERROR_DOMAIN));
            } else {
                callback.onAdLoaded(new InterstitialAd());
            }
        });
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    /**
     * Nothing is shown and the activity is ignored; the SDK opens a full-screen page over it.
     */
    public void show(Activity activity) {
        boolean again = shown;
        shown = true;
        mainHandler.post(() -> {
            FullScreenContentCallback callback = fullScreenContentCallback;
            if (callback == null) {
                return;
            }
            if (again) {
                callback.onAdFailedToShowFullScreenContent(
                        new AdError(ERROR_CODE_AD_REUSED, "The ad has already been shown.", ERROR_DOMAIN));
            } else {
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
