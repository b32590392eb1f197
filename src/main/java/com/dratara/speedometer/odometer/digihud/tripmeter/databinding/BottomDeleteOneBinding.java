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
 * Binds the bottom_delete_one layout; its root must be a LinearLayout and all four children are
 * required.
 */
public final class BottomDeleteOneBinding implements ViewBinding {
    public final TextView bottomDescription;
    public final TextView bottomHeading;
    public final Button bottomNegative;
    public final Button bottomPositive;
    private final LinearLayout rootView;

    private BottomDeleteOneBinding(LinearLayout rootView, TextView bottomDescription, TextView bottomHeading, Button bottomNegative, Button bottomPositive) {
        this.rootView = rootView;
        this.bottomDescription = bottomDescription;
        this.bottomHeading = bottomHeading;
        this.bottomNegative = bottomNegative;
        this.bottomPositive = bottomPositive;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static BottomDeleteOneBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates detached so layout params still come from viewGroup, attaching only when z is true;
     * z true needs a non-null parent.
     */
    public static BottomDeleteOneBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.bottom_delete_one, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Each lookup sets i first, so the thrown message names the first child that is absent, in the
     * order heading text, then buttons.
     */
    public static BottomDeleteOneBinding bind(View view) {
        int i = R.id.bottomDescription;
        TextView bottomDescription = (TextView) ViewBindings.findChildViewById(view, R.id.bottomDescription);
        if (bottomDescription != null) {
            i = R.id.bottomHeading;
            TextView bottomHeading = (TextView) ViewBindings.findChildViewById(view, R.id.bottomHeading);
            if (bottomHeading != null) {
                i = R.id.bottomNegative;
                Button bottomNegative = (Button) ViewBindings.findChildViewById(view, R.id.bottomNegative);
                if (bottomNegative != null) {
                    i = R.id.bottomPositive;
                    Button bottomPositive = (Button) ViewBindings.findChildViewById(view, R.id.bottomPositive);
                    if (bottomPositive != null) {
                        // Root cast assumes a LinearLayout; a different root type throws
                        // ClassCastException.
                        return new BottomDeleteOneBinding((LinearLayout) view, bottomDescription, bottomHeading, bottomNegative, bottomPositive);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
