package com.dratara.speedometer.odometer.digihud.tripmeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.dratara.speedometer.odometer.digihud.tripmeter.R;

/**
 * Binds ad_unified_detail_updated, the fullest ad layout here: adds body, price and star rating to
 * the fields of the detail layout, and all eleven children are required.
 */
public final class AdUnifiedDetailUpdatedBinding implements ViewBinding {
    public final TextView adAdvertiser;
    public final TextView adBody;
    public final Button adCallToAction;
    public final TextView adHeadline;
    public final ImageView adIcon;
    public final MediaView adMedia;
    public final ImageView adNotificationView;
    public final TextView adPrice;
    public final RatingBar adStars;
    public final TextView adStoreView;
    /**
     * Same instance as rootView; the cast in bind means the layout root must be a NativeAdView.
     */
    public final NativeAdView nativeAdView;
    private final NativeAdView rootView;

    private AdUnifiedDetailUpdatedBinding(NativeAdView rootView, TextView adAdvertiser, TextView adBody, Button adCallToAction, TextView adHeadline, ImageView adIcon, MediaView adMedia, ImageView adNotificationView, TextView adPrice, RatingBar adStars, TextView adStoreView, NativeAdView nativeAdView) {
        this.rootView = rootView;
        this.adAdvertiser = adAdvertiser;
        this.adBody = adBody;
        this.adCallToAction = adCallToAction;
        this.adHeadline = adHeadline;
        this.adIcon = adIcon;
        this.adMedia = adMedia;
        this.adNotificationView = adNotificationView;
        this.adPrice = adPrice;
        this.adStars = adStars;
        this.adStoreView = adStoreView;
        this.nativeAdView = nativeAdView;
    }

    @Override
    public NativeAdView getRoot() {
        return this.rootView;
    }

    public static AdUnifiedDetailUpdatedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates detached and attaches afterwards only if attachToParent is true, so the parent supplies
     * layout params either way; passing attachToParent true with a null parent fails on addView.
     */
    public static AdUnifiedDetailUpdatedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ad_unified_detail_updated, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the children in declaration order, updating id before each lookup so that a failure
     * reports the first missing ID, for example ad_price if body and media were found but price
     * was not.
     */
    public static AdUnifiedDetailUpdatedBinding bind(View view) {
        int id = R.id.ad_advertiser;
        TextView adAdvertiser = ViewBindings.findChildViewById(view, R.id.ad_advertiser);
        if (adAdvertiser != null) {
            id = R.id.ad_body;
            TextView adBody = ViewBindings.findChildViewById(view, R.id.ad_body);
            if (adBody != null) {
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
                                    id = R.id.ad_price;
                                    TextView adPrice = ViewBindings.findChildViewById(view, R.id.ad_price);
                                    if (adPrice != null) {
                                        id = R.id.ad_stars;
                                        // RatingBar is required here, so a layout variant that
                                        // hides the rating must still keep the view in the
                                        // hierarchy, just not visible.
                                        RatingBar adStars = ViewBindings.findChildViewById(view, R.id.ad_stars);
                                        if (adStars != null) {
                                            id = R.id.adStoreView;
                                            TextView adStoreView = ViewBindings.findChildViewById(view, R.id.adStoreView);
                                            if (adStoreView != null) {
                                                // Root cast happens only after all children are
                                                // found; a non-NativeAdView root throws
                                                // ClassCastException, not the missing-view
                                                // exception.
                                                NativeAdView nativeAdView = (NativeAdView) view;
                                                return new AdUnifiedDetailUpdatedBinding(nativeAdView, adAdvertiser, adBody, adCallToAction, adHeadline, adIcon, adMedia, adNotificationView, adPrice, adStars, adStoreView, nativeAdView);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id is the ID whose lookup returned null; getResourceName turns it into a readable name
        // for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
