package com.dratara.speedometer.odometer.digihud.tripmeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.dratara.speedometer.odometer.digihud.tripmeter.R;

/**
 * Binds activity_multiple_item_use: the ad container and its progress bar, the navigation host of
 * the home tabs and the bottom navigation, all four required.
 */
public final class ActivityMultipleItemUseBinding implements ViewBinding {
    public final FrameLayout adViewContainer;
    public final BottomNavigationView bottomNavigation;
    public final FragmentContainerView navHostFragment;
    public final ProgressBar xProgress;
    private final LinearLayout rootView;

    private ActivityMultipleItemUseBinding(LinearLayout rootView, FrameLayout adViewContainer, BottomNavigationView bottomNavigation, FragmentContainerView navHostFragment, ProgressBar xProgress) {
        // The constructor is private, so only bind builds instances, after all four views were
        // found.
        this.rootView = rootView;
        this.adViewContainer = adViewContainer;
        this.bottomNavigation = bottomNavigation;
        this.navHostFragment = navHostFragment;
        this.xProgress = xProgress;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityMultipleItemUseBinding inflate(LayoutInflater inflater) {
        // With a null parent, the returned root is left for the caller to attach.
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true adds the inflated view to parent, which must then be non-null; otherwise the
     * caller attaches it.
     */
    public static ActivityMultipleItemUseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent gives layout params only, so bind always receives the inflated root.
        View root = inflater.inflate(R.layout.activity_multiple_item_use, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Stops at the first missing required child and reports its ID through id.
     */
    public static ActivityMultipleItemUseBinding bind(View view) {
        // id is set before each lookup, so it always names the view whose search just ran.
        int id = R.id.ad_view_container;
        FrameLayout adViewContainer = ViewBindings.findChildViewById(view, R.id.ad_view_container);
        if (adViewContainer != null) {
            id = R.id.bottomNavigation;
            BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(view, R.id.bottomNavigation);
            if (bottomNavigation != null) {
                id = R.id.nav_host_fragment;
                FragmentContainerView navHostFragment = ViewBindings.findChildViewById(view, R.id.nav_host_fragment);
                if (navHostFragment != null) {
                    id = R.id.xProgress;
                    ProgressBar xProgress = ViewBindings.findChildViewById(view, R.id.xProgress);
                    if (xProgress != null) {
                        // Root must be a LinearLayout for this cast to succeed.
                        return new ActivityMultipleItemUseBinding((LinearLayout) view, adViewContainer, bottomNavigation, navHostFragment, xProgress);
                    }
                }
            }
        }
        // This is reached only when a lookup returned null. If the first two views are found and
        // nav_host_fragment is not, that ID is reported.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
