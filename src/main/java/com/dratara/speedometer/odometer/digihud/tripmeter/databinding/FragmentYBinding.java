package com.dratara.speedometer.odometer.digihud.tripmeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.anastr.speedviewlib.ImageSpeedometer;
import com.dratara.speedometer.odometer.digihud.tripmeter.R;

/**
 * Holds the views of R.layout.fragment_y, looked up once so callers need no repeated id searches.
 * Every field but mainX is checked non-null in bind, so callers may use them without null checks.
 */
public final class FragmentYBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton iconHistorian;

  @NonNull
  public final ImageButton iconStats;

  @NonNull
  public final ImageButton imgFlip;

  @NonNull
  public final ImageButton imgRotate;

  @NonNull
  public final LinearLayout layer1;

  @NonNull
  public final LinearLayout layoutMChronometer;

  @NonNull
  public final LinearLayout layoutMDistanceView;

  @NonNull
  public final LinearLayout layoutMSpeedViewTop;

  @NonNull
  public final Chronometer mChronometer;

  @NonNull
  public final TextView mChronometerUnit;

  @NonNull
  public final TextView mDistanceView;

  @NonNull
  public final TextView mDistanceViewUnit;

  @NonNull
  public final ImageSpeedometer mSpeedView;

  @NonNull
  public final TextView mSpeedViewTop;

  @NonNull
  public final TextView mSpeedViewTopUnit;

  /**
   * The only field that may be null. Code touching it must check first, because bind accepts a
   * tree without it.
   */
  @Nullable
  public final ScrollView mainX;

  @NonNull
  public final LinearLayout removeLocationUpdatesButton;

  @NonNull
  public final TextView removeLocationUpdatesButtonText;

  @NonNull
  public final LinearLayout requestLocationUpdatesButton;

  @NonNull
  public final TextView requestLocationUpdatesButtonText;

  @NonNull
  public final LinearLayout stopLocationUpdatesButton;

  @NonNull
  public final TextView stopLocationUpdatesButtonText;

  @NonNull
  public final RelativeLayout topActions;

  @NonNull
  public final LinearLayout xBottom;

  /**
   * Private so that instances come only from bind, which has already checked the required views.
   */
  private FragmentYBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton iconHistorian,
      @NonNull ImageButton iconStats, @NonNull ImageButton imgFlip, @NonNull ImageButton imgRotate,
      @NonNull LinearLayout layer1, @NonNull LinearLayout layoutMChronometer,
      @NonNull LinearLayout layoutMDistanceView, @NonNull LinearLayout layoutMSpeedViewTop,
      @NonNull Chronometer mChronometer, @NonNull TextView mChronometerUnit,
      @NonNull TextView mDistanceView, @NonNull TextView mDistanceViewUnit,
      @NonNull ImageSpeedometer mSpeedView, @NonNull TextView mSpeedViewTop,
      @NonNull TextView mSpeedViewTopUnit, @Nullable ScrollView mainX,
      @NonNull LinearLayout removeLocationUpdatesButton,
      @NonNull TextView removeLocationUpdatesButtonText,
      @NonNull LinearLayout requestLocationUpdatesButton,
      @NonNull TextView requestLocationUpdatesButtonText,
      @NonNull LinearLayout stopLocationUpdatesButton,
      @NonNull TextView stopLocationUpdatesButtonText, @NonNull RelativeLayout topActions,
      @NonNull LinearLayout xBottom) {
    this.rootView = rootView;
    this.iconHistorian = iconHistorian;
    this.iconStats = iconStats;
    this.imgFlip = imgFlip;
    this.imgRotate = imgRotate;
    this.layer1 = layer1;
    this.layoutMChronometer = layoutMChronometer;
    this.layoutMDistanceView = layoutMDistanceView;
    this.layoutMSpeedViewTop = layoutMSpeedViewTop;
    this.mChronometer = mChronometer;
    this.mChronometerUnit = mChronometerUnit;
    this.mDistanceView = mDistanceView;
    this.mDistanceViewUnit = mDistanceViewUnit;
    this.mSpeedView = mSpeedView;
    this.mSpeedViewTop = mSpeedViewTop;
    this.mSpeedViewTopUnit = mSpeedViewTopUnit;
    this.mainX = mainX;
    this.removeLocationUpdatesButton = removeLocationUpdatesButton;
    this.removeLocationUpdatesButtonText = removeLocationUpdatesButtonText;
    this.requestLocationUpdatesButton = requestLocationUpdatesButton;
    this.requestLocationUpdatesButtonText = requestLocationUpdatesButtonText;
    this.stopLocationUpdatesButton = stopLocationUpdatesButton;
    this.stopLocationUpdatesButtonText = stopLocationUpdatesButtonText;
    this.topActions = topActions;
    this.xBottom = xBottom;
  }

  /**
   * Returns the same RelativeLayout that bind was given. The fragment should hand this to the
   * framework as its view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root's layout params from the XML are therefore not resolved
   * against any container.
   */
  @NonNull
  public static FragmentYBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static FragmentYBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding by hand keeps inflate returning the layout's own root. With true,
    // LayoutInflater would return the parent instead, and bind would search and cast the wrong
    // view.
    View root = inflater.inflate(R.layout.fragment_y, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds the binding from an existing tree. Each required view must be found under rootView, or
   * this throws instead of returning a partial binding.
   */
  @NonNull
  public static FragmentYBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up. After a break out of the block, it names the first required
    // view that was absent.
    int id;
    // Any missing required view jumps past the return to the throw below. The lookup order
    // therefore decides which id the error reports.
    missingId: {
      id = R.id.iconHistorian;
      ImageButton iconHistorian = ViewBindings.findChildViewById(rootView, id);
      if (iconHistorian == null) {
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

      id = R.id.layer1;
      LinearLayout layer1 = ViewBindings.findChildViewById(rootView, id);
      if (layer1 == null) {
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

      id = R.id.layout_mSpeedView_Top;
      LinearLayout layoutMSpeedViewTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutMSpeedViewTop == null) {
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
      ImageSpeedometer mSpeedView = ViewBindings.findChildViewById(rootView, id);
      if (mSpeedView == null) {
        break missingId;
      }

      id = R.id.mSpeedView_Top;
      TextView mSpeedViewTop = ViewBindings.findChildViewById(rootView, id);
      if (mSpeedViewTop == null) {
        break missingId;
      }

      id = R.id.mSpeedView_Top_Unit;
      TextView mSpeedViewTopUnit = ViewBindings.findChildViewById(rootView, id);
      if (mSpeedViewTopUnit == null) {
        break missingId;
      }

      // Optional view: not present in every layout variant
      ScrollView mainX = ViewBindings.findChildViewById(rootView, R.id.main_X);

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

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout. It only
      // runs once all required views have been found.
      return new FragmentYBinding((RelativeLayout) rootView, iconHistorian, iconStats, imgFlip,
          imgRotate, layer1, layoutMChronometer, layoutMDistanceView, layoutMSpeedViewTop,
          mChronometer, mChronometerUnit, mDistanceView, mDistanceViewUnit, mSpeedView,
          mSpeedViewTop, mSpeedViewTopUnit, mainX, removeLocationUpdatesButton,
          removeLocationUpdatesButtonText, requestLocationUpdatesButton,
          requestLocationUpdatesButtonText, stopLocationUpdatesButton,
          stopLocationUpdatesButtonText, topActions, xBottom);
    }
    // Turns the numeric id into its resource name so the error message is readable. The id must
    // exist in the app's resources, or getResourceName throws first.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, so callers catching that type see layout mismatches too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
