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

    public static BottomDeleteOneBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached so layout params still come from parent, attaching only when attachToParent is true;
     * attachToParent true needs a non-null parent.
     */
    public static BottomDeleteOneBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_delete_one, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup sets id first, so the thrown message names the first child that is absent, in the
     * order heading text, then buttons.
     */
    public static BottomDeleteOneBinding bind(View view) {
        int id = R.id.bottomDescription;
        TextView bottomDescription = ViewBindings.findChildViewById(view, R.id.bottomDescription);
        if (bottomDescription != null) {
            id = R.id.bottomHeading;
            TextView bottomHeading = ViewBindings.findChildViewById(view, R.id.bottomHeading);
            if (bottomHeading != null) {
                id = R.id.bottomNegative;
                Button bottomNegative = ViewBindings.findChildViewById(view, R.id.bottomNegative);
                if (bottomNegative != null) {
                    id = R.id.bottomPositive;
                    Button bottomPositive = ViewBindings.findChildViewById(view, R.id.bottomPositive);
                    if (bottomPositive != null) {
                        // Root cast assumes a LinearLayout; a different root type throws
                        // ClassCastException.
                        return new BottomDeleteOneBinding((LinearLayout) view, bottomDescription, bottomHeading, bottomNegative, bottomPositive);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
