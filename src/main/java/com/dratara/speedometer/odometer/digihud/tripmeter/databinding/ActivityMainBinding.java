package com.dratara.speedometer.odometer.digihud.tripmeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratara.speedometer.odometer.digihud.tripmeter.R;

/**
 * Binds activity_main, whose FrameLayout root holds the single required navigation host
 * navHostFragment.
 */
public final class ActivityMainBinding implements ViewBinding {
    public final FragmentContainerView navHostFragment;
    private final FrameLayout rootView;

    private ActivityMainBinding(FrameLayout rootView, FragmentContainerView navHostFragment) {
        // The constructor is private, so only bind builds instances, after navHostFragment was
        // found.
        this.rootView = rootView;
        this.navHostFragment = navHostFragment;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // With a null parent, the caller attaches the returned root.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached and attaches only if attachToParent is true; attachToParent true with a null parent throws.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent gives layout params only, and bind always runs on the inflated root.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With one child there is no ID tracking; a missing navHostFragment always reports that ID.
     */
    public static ActivityMainBinding bind(View view) {
        FragmentContainerView navHostFragment = ViewBindings.findChildViewById(view, R.id.nav_host_fragment);
        if (navHostFragment != null) {
            // The root must be a FrameLayout. Any other root throws ClassCastException here.
            return new ActivityMainBinding((FrameLayout) view, navHostFragment);
        }
        String resourceName = view.getResources().getResourceName(R.id.nav_host_fragment);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
