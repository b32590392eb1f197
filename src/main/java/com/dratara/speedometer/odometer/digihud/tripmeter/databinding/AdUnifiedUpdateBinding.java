package com.dratara.speedometer.odometer.digihud.tripmeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.dratara.speedometer.odometer.digihud.tripmeter.R;

/**
 * Binds ad_unified_update, the compact ad layout with no MediaView; code filling it must not
 * expect a media slot.
 */
public final class AdUnifiedUpdateBinding implements ViewBinding {
    public final TextView adAdvertiser;
    public final Button adCallToAction;
    public final TextView adHeadline;
    public final ImageView adIcon;
    public final ImageView adNotificationView;
    public final TextView adStoreView;
    /**
     * Alias of rootView, so the root NativeAdView is reachable by its layout ID name as well as
     * through getRoot.
     */
    public final NativeAdView nativeAdView;
    private final NativeAdView rootView;

    private AdUnifiedUpdateBinding(NativeAdView rootView, TextView adAdvertiser, Button adCallToAction, TextView adHeadline, ImageView adIcon, ImageView adNotificationView, TextView adStoreView, NativeAdView nativeAdView) {
        this.rootView = rootView;
        this.adAdvertiser = adAdvertiser;
        this.adCallToAction = adCallToAction;
        this.adHeadline = adHeadline;
        this.adIcon = adIcon;
        this.adNotificationView = adNotificationView;
        this.adStoreView = adStoreView;
        this.nativeAdView = nativeAdView;
    }

    @Override
    public NativeAdView getRoot() {
        return this.rootView;
    }

    public static AdUnifiedUpdateBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * z true attaches the view to viewGroup after inflation, which then must not be null; z false
     * leaves attaching to the caller.
     */
    public static AdUnifiedUpdateBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.ad_unified_update, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Fails fast on the first missing required child, with i recording its ID for the error
     * message.
     */
    public static AdUnifiedUpdateBinding bind(View view) {
        int i = R.id.ad_advertiser;
        TextView adAdvertiser = (TextView) ViewBindings.findChildViewById(view, R.id.ad_advertiser);
        if (adAdvertiser != null) {
            i = R.id.adCallToAction;
            Button adCallToAction = (Button) ViewBindings.findChildViewById(view, R.id.adCallToAction);
            if (adCallToAction != null) {
                i = R.id.adHeadline;
                TextView adHeadline = (TextView) ViewBindings.findChildViewById(view, R.id.adHeadline);
                if (adHeadline != null) {
                    i = R.id.adIcon;
                    ImageView adIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.adIcon);
                    if (adIcon != null) {
                        i = R.id.ad_notification_view;
                        ImageView adNotificationView = (ImageView) ViewBindings.findChildViewById(view, R.id.ad_notification_view);
                        if (adNotificationView != null) {
                            i = R.id.adStoreView;
                            TextView adStoreView = (TextView) ViewBindings.findChildViewById(view, R.id.adStoreView);
                            if (adStoreView != null) {
                                // Requires the layout root to be a NativeAdView; otherwise this
                                // cast throws.
                                NativeAdView nativeAdView = (NativeAdView) view;
                                return new AdUnifiedUpdateBinding(nativeAdView, adAdvertiser, adCallToAction, adHeadline, adIcon, adNotificationView, adStoreView, nativeAdView);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
