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
 * Binds the bottom_discard layout with a LinearLayout root and four required children.
 */
public final class BottomDiscardBinding implements ViewBinding {
    public final Button bottomCancel;
    public final Button bottomDelete;
    public final TextView discardDescription;
    public final TextView discardHeading;
    private final LinearLayout rootView;

    private BottomDiscardBinding(LinearLayout rootView, Button bottomCancel, Button bottomDelete, TextView discardDescription, TextView discardHeading) {
        this.rootView = rootView;
        this.bottomCancel = bottomCancel;
        this.bottomDelete = bottomDelete;
        this.discardDescription = discardDescription;
        this.discardHeading = discardHeading;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static BottomDiscardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaches to parent only when attachToParent is true, which then requires a non-null parent; inflation
     * itself never attaches.
     */
    public static BottomDiscardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_discard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id tracks the ID being looked up so the exception names the first missing child.
     */
    public static BottomDiscardBinding bind(View view) {
        int id = R.id.bottomCancel;
        Button bottomCancel = ViewBindings.findChildViewById(view, R.id.bottomCancel);
        if (bottomCancel != null) {
            id = R.id.bottomDelete;
            Button bottomDelete = ViewBindings.findChildViewById(view, R.id.bottomDelete);
            if (bottomDelete != null) {
                id = R.id.discardDescription;
                TextView discardDescription = ViewBindings.findChildViewById(view, R.id.discardDescription);
                if (discardDescription != null) {
                    id = R.id.discardHeading;
                    TextView discardHeading = ViewBindings.findChildViewById(view, R.id.discardHeading);
                    if (discardHeading != null) {
                        // The cast needs the root to be a LinearLayout, otherwise
                        // ClassCastException is thrown here.
                        return new BottomDiscardBinding((LinearLayout) view, bottomCancel, bottomDelete, discardDescription, discardHeading);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
