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
        this.rootView = rootView;
        this.navHostFragment = navHostFragment;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates detached and attaches only if z is true; z true with a null parent throws.
     */
    public static ActivityMainBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.activity_main, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * With one child there is no ID tracking; a missing navHostFragment always reports that ID.
     */
    public static ActivityMainBinding bind(View view) {
        FragmentContainerView navHostFragment = (FragmentContainerView) ViewBindings.findChildViewById(view, R.id.nav_host_fragment);
        if (navHostFragment != null) {
            return new ActivityMainBinding((FrameLayout) view, navHostFragment);
        }
        String resourceName = view.getResources().getResourceName(R.id.nav_host_fragment);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
