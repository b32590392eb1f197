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

    public static AdUnifiedUpdateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true attaches the view to parent after inflation, which then must not be null; attachToParent false
     * leaves attaching to the caller.
     */
    public static AdUnifiedUpdateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ad_unified_update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Fails fast on the first missing required child, with id recording its ID for the error
     * message.
     */
    public static AdUnifiedUpdateBinding bind(View view) {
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
                        id = R.id.ad_notification_view;
                        ImageView adNotificationView = ViewBindings.findChildViewById(view, R.id.ad_notification_view);
                        if (adNotificationView != null) {
                            id = R.id.adStoreView;
                            TextView adStoreView = ViewBindings.findChildViewById(view, R.id.adStoreView);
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
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
