package com.dratara.speedometer.odometer.digihud.tripmeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.dratara.speedometer.odometer.digihud.tripmeter.R;

/**
 * Binds the ad_unified_detail_update layout, whose root must itself be a NativeAdView; every child
 * listed here is required, so bind fails rather than leaving any field null.
 */
public final class AdUnifiedDetailUpdateBinding implements ViewBinding {
    public final TextView adAdvertiser;
    public final Button adCallToAction;
    public final TextView adHeadline;
    public final ImageView adIcon;
    public final MediaView adMedia;
    public final ImageView adNotificationView;
    public final TextView adStoreView;
    /**
     * Same object as rootView, exposed under the root's own ID name so callers can treat the root
     * as the ad container.
     */
    public final NativeAdView nativeAdView;
    private final NativeAdView rootView;

    private AdUnifiedDetailUpdateBinding(NativeAdView rootView, TextView adAdvertiser, Button adCallToAction, TextView adHeadline, ImageView adIcon, MediaView adMedia, ImageView adNotificationView, TextView adStoreView, NativeAdView nativeAdView) {
        this.rootView = rootView;
        this.adAdvertiser = adAdvertiser;
        this.adCallToAction = adCallToAction;
        this.adHeadline = adHeadline;
        this.adIcon = adIcon;
        this.adMedia = adMedia;
        this.adNotificationView = adNotificationView;
        this.adStoreView = adStoreView;
        this.nativeAdView = nativeAdView;
    }

    @Override
    public NativeAdView getRoot() {
        return this.rootView;
    }

    public static AdUnifiedDetailUpdateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching so layout params come from the parent, then adds the view only
     * when attachToParent is true; attachToParent true with a null parent throws on addView.
     */
    public static AdUnifiedDetailUpdateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ad_unified_detail_update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required child in turn and returns at the first missing one; id always holds
     * the ID being checked, so the exception names exactly that view.
     */
    public static AdUnifiedDetailUpdateBinding bind(View view) {
        int id = R.id.ad_advertiser;
        TextView adAdvertiser = ViewBindings.findChildViewById(view, R.id.ad_advertiser);
        if (adAdvertiser != null) {
            id = R.id.adCallToAction;
            Button adCallToAction = ViewBindings.findChildViewById(view, R.id.adCallToAction);
            if (adCallToAction != null) {
                id = R.id.adHeadline;
                TextView adHeadline = ViewBindings.findChildViewById(view, R.id.adHeadline);
                if (adHeadline != null) {
                    id = R.id.adIcon;
                    ImageView adIcon = ViewBindings.findChildViewById(view, R.id.adIcon);
                    if (adIcon != null) {
                        id = R.id.ad_media;
                        MediaView adMedia = ViewBindings.findChildViewById(view, R.id.ad_media);
                        if (adMedia != null) {
                            id = R.id.ad_notification_view;
                            ImageView adNotificationView = ViewBindings.findChildViewById(view, R.id.ad_notification_view);
                            if (adNotificationView != null) {
                                id = R.id.adStoreView;
                                TextView adStoreView = ViewBindings.findChildViewById(view, R.id.adStoreView);
                                if (adStoreView != null) {
                                    // The cast assumes the layout root is a NativeAdView; any
                                    // other root type throws ClassCastException here instead of
                                    // the missing-view error.
                                    NativeAdView nativeAdView = (NativeAdView) view;
                                    return new AdUnifiedDetailUpdateBinding(nativeAdView, adAdvertiser, adCallToAction, adHeadline, adIcon, adMedia, adNotificationView, adStoreView, nativeAdView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; a wrong view type with a matching ID throws
        // ClassCastException at the cast instead.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
