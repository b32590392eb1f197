package com.dratara.speedometer.odometer.digihud.tripmeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratara.speedometer.odometer.digihud.tripmeter.R;

/**
 * Binds the bottom_for_s layout; same shape as the discard layout, but its text views use the IDs
 * headingText and descriptionText.
 */
public final class BottomForSBinding implements ViewBinding {
    public final Button bottomCancel;
    public final Button bottomDelete;
    public final TextView descriptionText;
    public final TextView headingText;
    private final LinearLayout rootView;

    private BottomForSBinding(LinearLayout rootView, Button bottomCancel, Button bottomDelete, TextView descriptionText, TextView headingText) {
        this.rootView = rootView;
        this.bottomCancel = bottomCancel;
        this.bottomDelete = bottomDelete;
        this.descriptionText = descriptionText;
        this.headingText = headingText;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static BottomForSBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * z true adds the inflated view to viewGroup, which must then be non-null; otherwise the
     * caller attaches it.
     */
    public static BottomForSBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.bottom_for_s, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Stops at the first missing required child and reports its ID through i.
     */
    public static BottomForSBinding bind(View view) {
        int i = R.id.bottomCancel;
        Button bottomCancel = (Button) ViewBindings.findChildViewById(view, R.id.bottomCancel);
        if (bottomCancel != null) {
            i = R.id.bottomDelete;
            Button bottomDelete = (Button) ViewBindings.findChildViewById(view, R.id.bottomDelete);
            if (bottomDelete != null) {
                i = R.id.descriptionText;
                TextView descriptionText = (TextView) ViewBindings.findChildViewById(view, R.id.descriptionText);
                if (descriptionText != null) {
                    i = R.id.headingText;
                    TextView headingText = (TextView) ViewBindings.findChildViewById(view, R.id.headingText);
                    if (headingText != null) {
                        // Root must be a LinearLayout for this cast to succeed.
                        return new BottomForSBinding((LinearLayout) view, bottomCancel, bottomDelete, descriptionText, headingText);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
