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

import com.dratara.speedometer.odometer.digihud.tripmeter.R;

/**
 * Binds the views of R.layout.fragment_x, whose root is a RelativeLayout. mainX is the only field
 * that may be null; every other field is guaranteed present once bind() succeeds.
 */
public final class FragmentXBinding implements ViewBinding {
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
  public final TextView mSpeedView;

  @NonNull
  public final TextView mSpeedViewTop;

  @NonNull
  public final TextView mSpeedViewTopUnit;

  @NonNull
  public final TextView mSpeedViewUnit;

  @NonNull
  public final LinearLayout mainView;

  /**
   * Null when the inflated layout variant has no main_X view, so callers must check it before use.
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
   * Private; bind() is the only way in, and it has already checked every argument except mainX.
   */
  private FragmentXBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton iconHistorian,
      @NonNull ImageButton iconStats, @NonNull ImageButton imgFlip, @NonNull ImageButton imgRotate,
      @NonNull LinearLayout layer1, @NonNull LinearLayout layoutMChronometer,
      @NonNull LinearLayout layoutMDistanceView, @NonNull LinearLayout layoutMSpeedViewTop,
      @NonNull Chronometer mChronometer, @NonNull TextView mChronometerUnit,
      @NonNull TextView mDistanceView, @NonNull TextView mDistanceViewUnit,
      @NonNull TextView mSpeedView, @NonNull TextView mSpeedViewTop, @NonNull TextView mSpeedViewTopUnit,
      @NonNull TextView mSpeedViewUnit, @NonNull LinearLayout mainView, @Nullable ScrollView mainX,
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
    this.mSpeedViewUnit = mSpeedViewUnit;
    this.mainView = mainView;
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentXBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentXBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached so the returned root is the layout itself; with
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_x, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentXBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed required lookup breaks out with id still set to the ID that failed, which is then
    // used to build the error message.
    missingId: {
      // Each required lookup sets id first so that a break reports the right name.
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
      // Chronometer is typed specifically; if the XML view with this ID has a different type, the
      // generic findChildViewById return throws ClassCastException at this assignment.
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

      id = R.id.mSpeedView_Unit;
      TextView mSpeedViewUnit = ViewBindings.findChildViewById(rootView, id);
      if (mSpeedViewUnit == null) {
        break missingId;
      }

      id = R.id.mainView;
      LinearLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      // Optional view: only present in some layout variants.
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

      // mainX is passed through even when null, while all other arguments have passed their null
      // check by this point.
      return new FragmentXBinding((RelativeLayout) rootView, iconHistorian, iconStats, imgFlip,
          imgRotate, layer1, layoutMChronometer, layoutMDistanceView, layoutMSpeedViewTop,
          mChronometer, mChronometerUnit, mDistanceView, mDistanceViewUnit, mSpeedView,
          mSpeedViewTop, mSpeedViewTopUnit, mSpeedViewUnit, mainView, mainX,
          removeLocationUpdatesButton, removeLocationUpdatesButtonText,
          requestLocationUpdatesButton, requestLocationUpdatesButtonText,
          stopLocationUpdatesButton, stopLocationUpdatesButtonText, topActions, xBottom);
    }
    // getResourceName throws NotFoundException if id is not a known resource, which would replace
    // the missing-view message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
