package com.dratara.speedometer.odometer.digihud.tripmeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratara.speedometer.odometer.digihud.tripmeter.R;

/**
 * Binds custom_marker_view, whose RelativeLayout root holds the single required text view
 * tvContent.
 */
public final class CustomMarkerViewBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final TextView tvContent;

    private CustomMarkerViewBinding(RelativeLayout rootView, TextView tvContent) {
        this.rootView = rootView;
        this.tvContent = tvContent;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static CustomMarkerViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached and attaches only if attachToParent is true; attachToParent true with a null parent throws.
     */
    public static CustomMarkerViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.custom_marker_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With one child there is no ID tracking; a missing tvContent always reports that ID.
     */
    public static CustomMarkerViewBinding bind(View view) {
        TextView tvContent = ViewBindings.findChildViewById(view, R.id.tvContent);
        if (tvContent != null) {
            return new CustomMarkerViewBinding((RelativeLayout) view, tvContent);
        }
        String resourceName = view.getResources().getResourceName(R.id.tvContent);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
