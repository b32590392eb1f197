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

    public static BottomForSBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true adds the inflated view to parent, which must then be non-null; otherwise the
     * caller attaches it.
     */
    public static BottomForSBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_for_s, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Stops at the first missing required child and reports its ID through id.
     */
    public static BottomForSBinding bind(View view) {
        int id = R.id.bottomCancel;
        Button bottomCancel = ViewBindings.findChildViewById(view, R.id.bottomCancel);
        if (bottomCancel != null) {
            id = R.id.bottomDelete;
            Button bottomDelete = ViewBindings.findChildViewById(view, R.id.bottomDelete);
            if (bottomDelete != null) {
                id = R.id.descriptionText;
                TextView descriptionText = ViewBindings.findChildViewById(view, R.id.descriptionText);
                if (descriptionText != null) {
                    id = R.id.headingText;
                    TextView headingText = ViewBindings.findChildViewById(view, R.id.headingText);
                    if (headingText != null) {
                        // Root must be a LinearLayout for this cast to succeed.
                        return new BottomForSBinding((LinearLayout) view, bottomCancel, bottomDelete, descriptionText, headingText);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
