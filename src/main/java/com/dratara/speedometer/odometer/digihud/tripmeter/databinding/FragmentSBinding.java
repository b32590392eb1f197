package com.dratara.speedometer.odometer.digihud.tripmeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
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
 * Holds direct references to the views of the fragment_s layout. mainX is the only field that may
 * be null; all others are guaranteed present once bind returns.
 */
public final class FragmentSBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton iconHistorian;

  @NonNull
  public final ImageButton iconStats;

  @NonNull
  public final ImageButton imgFlip;

  @NonNull
  public final ImageView imgForStep;

  @NonNull
  public final ImageButton imgRotate;

  @NonNull
  public final LinearLayout layer1;

  @NonNull
  public final LinearLayout layoutMAltitudeView;

  @NonNull
  public final LinearLayout layoutMChronometer;

  @NonNull
  public final LinearLayout layoutMDistanceView;

  @NonNull
  public final LinearLayout layoutSpeedView;

  @NonNull
  public final TextView mAltitudeView;

  @NonNull
  public final TextView mAltitudeViewUnit;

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

  /**
   * May be null, so callers must check it before use.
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

  private FragmentSBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton iconHistorian,
      @NonNull ImageButton iconStats, @NonNull ImageButton imgFlip, @NonNull ImageView imgForStep,
      @NonNull ImageButton imgRotate, @NonNull LinearLayout layer1,
      @NonNull LinearLayout layoutMAltitudeView, @NonNull LinearLayout layoutMChronometer,
      @NonNull LinearLayout layoutMDistanceView, @NonNull LinearLayout layoutSpeedView,
      @NonNull TextView mAltitudeView, @NonNull TextView mAltitudeViewUnit,
      @NonNull Chronometer mChronometer, @NonNull TextView mChronometerUnit,
      @NonNull TextView mDistanceView, @NonNull TextView mDistanceViewUnit,
      @NonNull TextView mSpeedView, @NonNull TextView mSpeedViewUnit, @Nullable ScrollView mainX,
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
    this.imgForStep = imgForStep;
    this.imgRotate = imgRotate;
    this.layer1 = layer1;
    this.layoutMAltitudeView = layoutMAltitudeView;
    this.layoutMChronometer = layoutMChronometer;
    this.layoutMDistanceView = layoutMDistanceView;
    this.layoutSpeedView = layoutSpeedView;
    this.mAltitudeView = mAltitudeView;
    this.mAltitudeViewUnit = mAltitudeViewUnit;
    this.mChronometer = mChronometer;
    this.mChronometerUnit = mChronometerUnit;
    this.mDistanceView = mDistanceView;
    this.mDistanceViewUnit = mDistanceViewUnit;
    this.mSpeedView = mSpeedView;
    this.mSpeedViewUnit = mSpeedViewUnit;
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
  public static FragmentSBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached from parent; the parent is used only for layout parameters, and attachment
    // is done separately below.
    View root = inflater.inflate(R.layout.fragment_s, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Views are checked in declaration order; the first null one breaks out with its ID left in id
    // for the error message.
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

      id = R.id.imgForStep;
      ImageView imgForStep = ViewBindings.findChildViewById(rootView, id);
      if (imgForStep == null) {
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

      id = R.id.layout_mAltitudeView;
      LinearLayout layoutMAltitudeView = ViewBindings.findChildViewById(rootView, id);
      if (layoutMAltitudeView == null) {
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

      id = R.id.layout_speedView;
      LinearLayout layoutSpeedView = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpeedView == null) {
        break missingId;
      }

      id = R.id.mAltitudeView;
      TextView mAltitudeView = ViewBindings.findChildViewById(rootView, id);
      if (mAltitudeView == null) {
        break missingId;
      }

      id = R.id.mAltitudeView_Unit;
      TextView mAltitudeViewUnit = ViewBindings.findChildViewById(rootView, id);
      if (mAltitudeViewUnit == null) {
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

      // Optional view: may be absent in some layout variants.
      ScrollView mainX = ViewBindings.findChildViewById(rootView, R.id.main_X);

      // The optional mainX lookup above leaves id untouched, so a failure here still reports this
      // view's ID.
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

      // The root is cast to RelativeLayout, so a layout with another root type fails here with
      // ClassCastException.
      return new FragmentSBinding((RelativeLayout) rootView, iconHistorian, iconStats, imgFlip,
          imgForStep, imgRotate, layer1, layoutMAltitudeView, layoutMChronometer,
          layoutMDistanceView, layoutSpeedView, mAltitudeView, mAltitudeViewUnit, mChronometer,
          mChronometerUnit, mDistanceView, mDistanceViewUnit, mSpeedView, mSpeedViewUnit, mainX,
          removeLocationUpdatesButton, removeLocationUpdatesButtonText,
          requestLocationUpdatesButton, requestLocationUpdatesButtonText, stopLocationUpdatesButton,
          stopLocationUpdatesButtonText, topActions, xBottom);
    }
    // Only required views reach this path; a missing mainX never does.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
