package com.dratara.speedometer.odometer.digihud.tripmeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratara.speedometer.odometer.digihud.tripmeter.R;

/**
 * Holds direct references to the views of the activity_store_view_sensor layout: the ad container,
 * its spinner and the navigation host.
 */
public final class ActivityStoreViewSensorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final ProgressBar xProgress;

  private ActivityStoreViewSensorBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adViewContainer,
      @NonNull FragmentContainerView navHostFragment, @NonNull ProgressBar xProgress) {
    // The constructor is private, so only bind creates instances, and only after all three lookups
    // succeeded.
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.navHostFragment = navHostFragment;
    this.xProgress = xProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreViewSensorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the caller attaches the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreViewSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, so bind works on the inflated root.
    View root = inflater.inflate(R.layout.activity_store_view_sensor, parent, false);
    if (attachToParent) {
      // Passing true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreViewSensorBinding bind(@NonNull View rootView) {
    // The first view not found ends the lookups, and its ID, still in id, goes into the exception.
    int id;
    missingId: {
      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.xProgress;
      ProgressBar xProgress = ViewBindings.findChildViewById(rootView, id);
      if (xProgress == null) {
        break missingId;
      }

      // activity_store_view_sensor must have a LinearLayout root, or this cast throws
      // ClassCastException.
      return new ActivityStoreViewSensorBinding((LinearLayout) rootView, adViewContainer,
          navHostFragment, xProgress);
    }
    // id names the first missing view, in lookup order: ad_view_container, nav_host_fragment, then
    // xProgress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
