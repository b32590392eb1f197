package com.dratara.speedometer.odometer.digihud.tripmeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dratara.speedometer.odometer.digihud.tripmeter.R;

/**
 * Holds the views of R.layout.fragment_z, looked up once. Unlike the speedometer binding,
 * mSpeedView here is a plain TextView, and the layout also carries a map container, a style button
 * and a detail card. All fields are required, so none needs a null check.
 */
public final class FragmentZBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCardView detailCard;

  @NonNull
  public final LinearLayout detailZPortrait;

  @NonNull
  public final ImageButton iconHistorian;

  @NonNull
  public final FloatingActionButton iconMapStyle;

  @NonNull
  public final ImageButton iconStats;

  @NonNull
  public final ImageButton imgFlip;

  @NonNull
  public final ImageButton imgRotate;

  @NonNull
  public final LinearLayout layoutMChronometer;

  @NonNull
  public final LinearLayout layoutMDistanceView;

  @NonNull
  public final Chronometer mChronometer;

  @NonNull
  public final TextView mChronometerUnit;

  @NonNull
  public final TextView mDistanceView;

  @NonNull
  public final TextView mDistanceViewUnit;

  @NonNull
  public final TextView mSpeedView;

  @NonNull
  public final TextView mSpeedViewUnit;

  @NonNull
  public final LinearLayout removeLocationUpdatesButton;

  @NonNull
  public final TextView removeLocationUpdatesButtonText;

  @NonNull
  public final LinearLayout requestLocationUpdatesButton;

  @NonNull
  public final TextView requestLocationUpdatesButtonText;

  /**
   * A container for a child fragment. The binding only locates it; whatever fragment fills it is
   * attached elsewhere through a FragmentManager.
   */
  @NonNull
  public final FragmentContainerView speedMap;

  @NonNull
  public final LinearLayout stopLocationUpdatesButton;

  @NonNull
  public final TextView stopLocationUpdatesButtonText;

  @NonNull
  public final RelativeLayout topActions;

  @NonNull
  public final LinearLayout xBottom;

  /**
   * Private so that instances come only from bind, after every required view has been confirmed
   * present.
   */
  private FragmentZBinding(@NonNull RelativeLayout rootView, @NonNull MaterialCardView detailCard,
      @NonNull LinearLayout detailZPortrait, @NonNull ImageButton iconHistorian,
      @NonNull FloatingActionButton iconMapStyle, @NonNull ImageButton iconStats,
      @NonNull ImageButton imgFlip, @NonNull ImageButton imgRotate,
      @NonNull LinearLayout layoutMChronometer, @NonNull LinearLayout layoutMDistanceView,
      @NonNull Chronometer mChronometer, @NonNull TextView mChronometerUnit,
      @NonNull TextView mDistanceView, @NonNull TextView mDistanceViewUnit,
      @NonNull TextView mSpeedView, @NonNull TextView mSpeedViewUnit,
      @NonNull LinearLayout removeLocationUpdatesButton,
      @NonNull TextView removeLocationUpdatesButtonText,
      @NonNull LinearLayout requestLocationUpdatesButton,
      @NonNull TextView requestLocationUpdatesButtonText,
      @NonNull FragmentContainerView speedMap,
      @NonNull LinearLayout stopLocationUpdatesButton,
      @NonNull TextView stopLocationUpdatesButtonText, @NonNull RelativeLayout topActions,
      @NonNull LinearLayout xBottom) {
    this.rootView = rootView;
    this.detailCard = detailCard;
    this.detailZPortrait = detailZPortrait;
    this.iconHistorian = iconHistorian;
    this.iconMapStyle = iconMapStyle;
    this.iconStats = iconStats;
    this.imgFlip = imgFlip;
    this.imgRotate = imgRotate;
    this.layoutMChronometer = layoutMChronometer;
    this.layoutMDistanceView = layoutMDistanceView;
    this.mChronometer = mChronometer;
    this.mChronometerUnit = mChronometerUnit;
    this.mDistanceView = mDistanceView;
    this.mDistanceViewUnit = mDistanceViewUnit;
    this.mSpeedView = mSpeedView;
    this.mSpeedViewUnit = mSpeedViewUnit;
    this.removeLocationUpdatesButton = removeLocationUpdatesButton;
    this.removeLocationUpdatesButtonText = removeLocationUpdatesButtonText;
    this.requestLocationUpdatesButton = requestLocationUpdatesButton;
    this.requestLocationUpdatesButtonText = requestLocationUpdatesButtonText;
    this.speedMap = speedMap;
    this.stopLocationUpdatesButton = stopLocationUpdatesButton;
    this.stopLocationUpdatesButtonText = stopLocationUpdatesButtonText;
    this.topActions = topActions;
    this.xBottom = xBottom;
  }

  /**
   * Returns the RelativeLayout passed to bind. This is the view the fragment should return as its
   * own.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params are not resolved against a container.
   */
  @NonNull
  public static FragmentZBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static FragmentZBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards keeps root as the layout's own root. LayoutInflater
    // with true would return the parent, breaking the search and cast in bind.
    View root = inflater.inflate(R.layout.fragment_z, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds the binding from an existing tree. It either finds every listed view or throws; it
   * never returns a partly filled binding.
   */
  @NonNull
  public static FragmentZBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. When a lookup fails, it names the missing view for
    // the message below.
    int id;
    // Breaking out of this block skips the return and reaches the throw. The first absent id in
    // this order is the one reported, even if later ones are also missing.
    missingId: {
      id = R.id.detailCard;
      MaterialCardView detailCard = ViewBindings.findChildViewById(rootView, id);
      if (detailCard == null) {
        break missingId;
      }

      id = R.id.detailZPortrait;
      LinearLayout detailZPortrait = ViewBindings.findChildViewById(rootView, id);
      if (detailZPortrait == null) {
        break missingId;
      }

      id = R.id.iconHistorian;
      ImageButton iconHistorian = ViewBindings.findChildViewById(rootView, id);
      if (iconHistorian == null) {
        break missingId;
      }

      id = R.id.iconMapStyle;
      FloatingActionButton iconMapStyle = ViewBindings.findChildViewById(rootView, id);
      if (iconMapStyle == null) {
        break missingId;
      }

      id = R.id.iconStats;
      ImageButton iconStats = ViewBindings.findChildViewById(rootView, id);
      if (iconStats == null) {
        break missingId;
      }

      id = R.id.img_flip;
      ImageButton imgFlip = ViewBindings.findChildViewById(rootView, id);
      if (imgFlip == null) {
        break missingId;
      }

      id = R.id.img_rotate;
      ImageButton imgRotate = ViewBindings.findChildViewById(rootView, id);
      if (imgRotate == null) {
        break missingId;
      }

      id = R.id.layout_mChronometer;
      LinearLayout layoutMChronometer = ViewBindings.findChildViewById(rootView, id);
      if (layoutMChronometer == null) {
        break missingId;
      }

      id = R.id.layout_mDistanceView;
      LinearLayout layoutMDistanceView = ViewBindings.findChildViewById(rootView, id);
      if (layoutMDistanceView == null) {
        break missingId;
      }

      id = R.id.mChronometer;
      Chronometer mChronometer = ViewBindings.findChildViewById(rootView, id);
      if (mChronometer == null) {
        break missingId;
      }

      id = R.id.mChronometer_Unit;
      TextView mChronometerUnit = ViewBindings.findChildViewById(rootView, id);
      if (mChronometerUnit == null) {
        break missingId;
      }

      id = R.id.mDistanceView;
      TextView mDistanceView = ViewBindings.findChildViewById(rootView, id);
      if (mDistanceView == null) {
        break missingId;
      }

      id = R.id.mDistanceView_Unit;
      TextView mDistanceViewUnit = ViewBindings.findChildViewById(rootView, id);
      if (mDistanceViewUnit == null) {
        break missingId;
      }

      id = R.id.mSpeedView;
      TextView mSpeedView = ViewBindings.findChildViewById(rootView, id);
      if (mSpeedView == null) {
        break missingId;
      }

      id = R.id.mSpeedView_Unit;
      TextView mSpeedViewUnit = ViewBindings.findChildViewById(rootView, id);
      if (mSpeedViewUnit == null) {
        break missingId;
      }

      id = R.id.remove_location_updates_button;
      LinearLayout removeLocationUpdatesButton = ViewBindings.findChildViewById(rootView, id);
      if (removeLocationUpdatesButton == null) {
        break missingId;
      }

      id = R.id.remove_location_updates_button_text;
      TextView removeLocationUpdatesButtonText = ViewBindings.findChildViewById(rootView, id);
      if (removeLocationUpdatesButtonText == null) {
        break missingId;
      }

      id = R.id.request_location_updates_button;
      LinearLayout requestLocationUpdatesButton = ViewBindings.findChildViewById(rootView, id);
      if (requestLocationUpdatesButton == null) {
        break missingId;
      }

      id = R.id.request_location_updates_button_text;
      TextView requestLocationUpdatesButtonText = ViewBindings.findChildViewById(rootView, id);
      if (requestLocationUpdatesButtonText == null) {
        break missingId;
      }

      // The container must be in the tree when bind runs. A layout that adds it later would fail
      // here.
      id = R.id.speed_map;
      FragmentContainerView speedMap = ViewBindings.findChildViewById(rootView, id);
      if (speedMap == null) {
        break missingId;
      }

      id = R.id.stop_location_updates_button;
      LinearLayout stopLocationUpdatesButton = ViewBindings.findChildViewById(rootView, id);
      if (stopLocationUpdatesButton == null) {
        break missingId;
      }

      id = R.id.stop_location_updates_button_text;
      TextView stopLocationUpdatesButtonText = ViewBindings.findChildViewById(rootView, id);
      if (stopLocationUpdatesButtonText == null) {
        break missingId;
      }

      id = R.id.topActions;
      RelativeLayout topActions = ViewBindings.findChildViewById(rootView, id);
      if (topActions == null) {
        break missingId;
      }

      id = R.id.xBottom;
      LinearLayout xBottom = ViewBindings.findChildViewById(rootView, id);
      if (xBottom == null) {
        break missingId;
      }

      // The cast throws ClassCastException if fragment_z's root is not a RelativeLayout. It is
      // reached only after all required lookups succeed.
      return new FragmentZBinding((RelativeLayout) rootView, detailCard, detailZPortrait,
          iconHistorian, iconMapStyle, iconStats, imgFlip, imgRotate, layoutMChronometer,
          layoutMDistanceView, mChronometer, mChronometerUnit, mDistanceView, mDistanceViewUnit,
          mSpeedView, mSpeedViewUnit, removeLocationUpdatesButton, removeLocationUpdatesButtonText,
          requestLocationUpdatesButton, requestLocationUpdatesButtonText, speedMap,
          stopLocationUpdatesButton, stopLocationUpdatesButtonText, topActions, xBottom);
    }
    // Converts the id to its resource name for a readable error. An id unknown to the resources
    // makes getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as a NullPointerException with the view's resource name, so a stale or mismatched
    // layout fails at bind time rather than at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
