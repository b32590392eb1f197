// Stand-in for the Google Mobile Ads SDK's NativeAd (not served in a usable form on Maven Central): the assets
// of one native ad as served by the stand-in AdLoader. Assets the ad does not carry are null.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;

public final class NativeAd {
    private final String headline;
    private final String callToAction;
    private MediaContent mediaContent;

    public NativeAd(String headline, String callToAction, MediaContent mediaContent) {
        this.headline = headline;
        this.callToAction = callToAction;
        this.mediaContent = mediaContent;
    }

    public String getHeadline() {
        return headline;
    }

    public String getCallToAction() {
        return callToAction;
    }

    /** Plain ads have no icon. */
    public Image getIcon() {
        return null;
    }

    /** Plain ads name no store. */
    public String getStore() {
        return null;
    }

    /** Plain ads name no advertiser. */
    public String getAdvertiser() {
        return null;
    }

    public MediaContent getMediaContent() {
        return mediaContent;
    }

    /** Releases the ad's media; the ad is not shown again after this. */
    public void destroy() {
        mediaContent = null;
    }

    /** An image asset of a native ad. */
    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
