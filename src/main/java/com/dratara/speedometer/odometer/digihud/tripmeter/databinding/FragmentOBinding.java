package com.dratara.speedometer.odometer.digihud.tripmeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dratara.speedometer.odometer.digihud.tripmeter.R;

/**
 * Holds direct references to the views of the fragment_o layout, so callers need not look them up
 * by ID again.
 */
public final class FragmentOBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button MissionAbort;

  @NonNull
  public final RelativeLayout bottomNavigation;

  @NonNull
  public final Button btnGetStarted;

  @NonNull
  public final Button btnNextStep;

  @NonNull
  public final TabLayout pageIndicator;

  @NonNull
  public final RelativeLayout rlCreateAccount;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentOBinding(@NonNull RelativeLayout rootView, @NonNull Button MissionAbort,
      @NonNull RelativeLayout bottomNavigation, @NonNull Button btnGetStarted,
      @NonNull Button btnNextStep, @NonNull TabLayout pageIndicator,
      @NonNull RelativeLayout rlCreateAccount, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.MissionAbort = MissionAbort;
    this.bottomNavigation = bottomNavigation;
    this.btnGetStarted = btnGetStarted;
    this.btnNextStep = btnNextStep;
    this.pageIndicator = pageIndicator;
    this.rlCreateAccount = rlCreateAccount;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the root is always a standalone view; attachment, if asked
    // for, happens just below.
    View root = inflater.inflate(R.layout.fragment_o, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each required view is looked up in turn; the first one not found breaks out with its ID
    // still in id, so the error names that view.
    missingId: {
      id = R.id.MissionAbort;
      Button MissionAbort = ViewBindings.findChildViewById(rootView, id);
      if (MissionAbort == null) {
        break missingId;
      }

      id = R.id.bottom_navigation;
      RelativeLayout bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.btn_getStarted;
      Button btnGetStarted = ViewBindings.findChildViewById(rootView, id);
      if (btnGetStarted == null) {
        break missingId;
      }

      id = R.id.btn_next_step;
      Button btnNextStep = ViewBindings.findChildViewById(rootView, id);
      if (btnNextStep == null) {
        break missingId;
      }

      id = R.id.pageIndicator;
      TabLayout pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      // rlCreateAccount is the root itself, not a child, so it has no lookup and cannot be
      // missing; bind throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rlCreateAccount = (RelativeLayout) rootView;

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentOBinding((RelativeLayout) rootView, MissionAbort, bottomNavigation,
          btnGetStarted, btnNextStep, pageIndicator, rlCreateAccount, viewPager);
    }
    // Reached only when a required view is absent; the resource name of the failing ID goes into
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
