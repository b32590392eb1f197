package com.dratara.speedometer.odometer.digihud.tripmeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;
import com.dratara.speedometer.odometer.digihud.tripmeter.R;

/**
 * Binds realm_recycler_item_copy, which repeats every view of the plain item and adds four
 * max-speed views; all must be present.
 */
public final class RealmRecyclerItemCopyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout distanceHeading;

  @NonNull
  public final RelativeLayout distanceRelative;

  @NonNull
  public final MaterialDivider divideRule;

  @NonNull
  public final ImageView imgDel;

  @NonNull
  public final ImageView imgDistance;

  @NonNull
  public final ImageView imgSpeed;

  @NonNull
  public final ImageView imgTime;

  @NonNull
  public final ImageView maxImgSpeed;

  @NonNull
  public final RelativeLayout maxSpeedHeading;

  @NonNull
  public final RelativeLayout maxSpeedRelative;

  @NonNull
  public final TextView maxTxtSpeedH;

  @NonNull
  public final RelativeLayout speedHeading;

  @NonNull
  public final RelativeLayout speedRelative;

  @NonNull
  public final RelativeLayout timeHeading;

  @NonNull
  public final RelativeLayout timeRelative;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView txtDateToday;

  @NonNull
  public final TextView txtDistanceH;

  @NonNull
  public final TextView txtDistanceValue;

  @NonNull
  public final TextView txtMaxSpeedValue;

  @NonNull
  public final TextView txtSpeedH;

  @NonNull
  public final TextView txtSpeedValue;

  @NonNull
  public final TextView txtTimeEnd;

  @NonNull
  public final TextView txtTimeH;

  @NonNull
  public final TextView txtTimeValue;

  private RealmRecyclerItemCopyBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout distanceHeading, @NonNull RelativeLayout distanceRelative,
      @NonNull MaterialDivider divideRule, @NonNull ImageView imgDel,
      @NonNull ImageView imgDistance, @NonNull ImageView imgSpeed, @NonNull ImageView imgTime,
      @NonNull ImageView maxImgSpeed, @NonNull RelativeLayout maxSpeedHeading,
      @NonNull RelativeLayout maxSpeedRelative, @NonNull TextView maxTxtSpeedH,
      @NonNull RelativeLayout speedHeading, @NonNull RelativeLayout speedRelative,
      @NonNull RelativeLayout timeHeading, @NonNull RelativeLayout timeRelative,
      @NonNull RelativeLayout topLayout, @NonNull TextView txtDateToday,
      @NonNull TextView txtDistanceH, @NonNull TextView txtDistanceValue,
      @NonNull TextView txtMaxSpeedValue, @NonNull TextView txtSpeedH,
      @NonNull TextView txtSpeedValue, @NonNull TextView txtTimeEnd, @NonNull TextView txtTimeH,
      @NonNull TextView txtTimeValue) {
    this.rootView = rootView;
    this.distanceHeading = distanceHeading;
    this.distanceRelative = distanceRelative;
    this.divideRule = divideRule;
    this.imgDel = imgDel;
    this.imgDistance = imgDistance;
    this.imgSpeed = imgSpeed;
    this.imgTime = imgTime;
    this.maxImgSpeed = maxImgSpeed;
    this.maxSpeedHeading = maxSpeedHeading;
    this.maxSpeedRelative = maxSpeedRelative;
    this.maxTxtSpeedH = maxTxtSpeedH;
    this.speedHeading = speedHeading;
    this.speedRelative = speedRelative;
    this.timeHeading = timeHeading;
    this.timeRelative = timeRelative;
    this.topLayout = topLayout;
    this.txtDateToday = txtDateToday;
    this.txtDistanceH = txtDistanceH;
    this.txtDistanceValue = txtDistanceValue;
    this.txtMaxSpeedValue = txtMaxSpeedValue;
    this.txtSpeedH = txtSpeedH;
    this.txtSpeedValue = txtSpeedValue;
    this.txtTimeEnd = txtTimeEnd;
    this.txtTimeH = txtTimeH;
    this.txtTimeValue = txtTimeValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RealmRecyclerItemCopyBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form never attaches, and the root gets no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RealmRecyclerItemCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false applies its LayoutParams to root without adding root to the
    // parent yet.
    View root = inflater.inflate(R.layout.realm_recycler_item_copy, parent, false);
    // A null parent with attachToParent true throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Views inflated here are checked by bind in the same way as views that callers supply.
    return bind(root);
  }

  @NonNull
  public static RealmRecyclerItemCopyBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Lookups run in constructor-argument order and stop at the first missing id, so only that one
    // id is reported.
    missingId: {
      id = R.id.distance_heading;
      RelativeLayout distanceHeading = ViewBindings.findChildViewById(rootView, id);
      if (distanceHeading == null) {
        break missingId;
      }

      id = R.id.distance_relative;
      RelativeLayout distanceRelative = ViewBindings.findChildViewById(rootView, id);
      if (distanceRelative == null) {
        break missingId;
      }

      id = R.id.divideRule;
      MaterialDivider divideRule = ViewBindings.findChildViewById(rootView, id);
      if (divideRule == null) {
        break missingId;
      }

      id = R.id.img_del;
      ImageView imgDel = ViewBindings.findChildViewById(rootView, id);
      if (imgDel == null) {
        break missingId;
      }

      id = R.id.img_distance;
      ImageView imgDistance = ViewBindings.findChildViewById(rootView, id);
      if (imgDistance == null) {
        break missingId;
      }

      id = R.id.img_speed;
      ImageView imgSpeed = ViewBindings.findChildViewById(rootView, id);
      if (imgSpeed == null) {
        break missingId;
      }

      id = R.id.img_time;
      ImageView imgTime = ViewBindings.findChildViewById(rootView, id);
      if (imgTime == null) {
        break missingId;
      }

      // The four max-speed lookups (max_img_speed, max_speed_heading, max_speed_relative,
      // max_txt_speed_h) are what this binding adds; a layout without them fails here even when
      // every shared view is present.
      id = R.id.max_img_speed;
      ImageView maxImgSpeed = ViewBindings.findChildViewById(rootView, id);
      if (maxImgSpeed == null) {
        break missingId;
      }

      id = R.id.max_speed_heading;
      RelativeLayout maxSpeedHeading = ViewBindings.findChildViewById(rootView, id);
      if (maxSpeedHeading == null) {
        break missingId;
      }

      id = R.id.max_speed_relative;
      RelativeLayout maxSpeedRelative = ViewBindings.findChildViewById(rootView, id);
      if (maxSpeedRelative == null) {
        break missingId;
      }

      id = R.id.max_txt_speed_h;
      TextView maxTxtSpeedH = ViewBindings.findChildViewById(rootView, id);
      if (maxTxtSpeedH == null) {
        break missingId;
      }

      id = R.id.speed_heading;
      RelativeLayout speedHeading = ViewBindings.findChildViewById(rootView, id);
      if (speedHeading == null) {
        break missingId;
      }

      id = R.id.speed_relative;
      RelativeLayout speedRelative = ViewBindings.findChildViewById(rootView, id);
      if (speedRelative == null) {
        break missingId;
      }

      id = R.id.time_heading;
      RelativeLayout timeHeading = ViewBindings.findChildViewById(rootView, id);
      if (timeHeading == null) {
        break missingId;
      }

      id = R.id.time_relative;
      RelativeLayout timeRelative = ViewBindings.findChildViewById(rootView, id);
      if (timeRelative == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.txt_date_today;
      TextView txtDateToday = ViewBindings.findChildViewById(rootView, id);
      if (txtDateToday == null) {
        break missingId;
      }

      id = R.id.txt_distance_h;
      TextView txtDistanceH = ViewBindings.findChildViewById(rootView, id);
      if (txtDistanceH == null) {
        break missingId;
      }

      id = R.id.txt_distance_value;
      TextView txtDistanceValue = ViewBindings.findChildViewById(rootView, id);
      if (txtDistanceValue == null) {
        break missingId;
      }

      // txt_max_speed_value is checked between txt_distance_value and txt_speed_h, keeping
      // alphabetical field order.
      id = R.id.txt_max_speed_value;
      TextView txtMaxSpeedValue = ViewBindings.findChildViewById(rootView, id);
      if (txtMaxSpeedValue == null) {
        break missingId;
      }

      id = R.id.txt_speed_h;
      TextView txtSpeedH = ViewBindings.findChildViewById(rootView, id);
      if (txtSpeedH == null) {
        break missingId;
      }

      id = R.id.txt_speed_value;
      TextView txtSpeedValue = ViewBindings.findChildViewById(rootView, id);
      if (txtSpeedValue == null) {
        break missingId;
      }

      id = R.id.txt_time_end;
      TextView txtTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeEnd == null) {
        break missingId;
      }

      id = R.id.txt_time_h;
      TextView txtTimeH = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeH == null) {
        break missingId;
      }

      id = R.id.txt_time_value;
      TextView txtTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeValue == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root element; changing the root tag breaks this binding
      // with ClassCastException.
      return new RealmRecyclerItemCopyBinding((RelativeLayout) rootView, distanceHeading,
          distanceRelative, divideRule, imgDel, imgDistance, imgSpeed, imgTime, maxImgSpeed,
          maxSpeedHeading, maxSpeedRelative, maxTxtSpeedH, speedHeading, speedRelative, timeHeading,
          timeRelative, topLayout, txtDateToday, txtDistanceH, txtDistanceValue, txtMaxSpeedValue,
          txtSpeedH, txtSpeedValue, txtTimeEnd, txtTimeH, txtTimeValue);
    }
    // The full resource name, such as "package:id/entry", is put into the message instead of the
    // bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // Absence is signalled by NullPointerException, not a checked exception, so it surfaces as a
    // crash unless caught.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
