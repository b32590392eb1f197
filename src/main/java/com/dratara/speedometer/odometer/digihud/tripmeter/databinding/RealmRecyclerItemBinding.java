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
 * Binds the views of the realm_recycler_item layout; every field is looked up once in bind and is
 * never null afterwards.
 */
public final class RealmRecyclerItemBinding implements ViewBinding {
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
  public final TextView txtSpeedH;

  @NonNull
  public final TextView txtSpeedValue;

  @NonNull
  public final TextView txtTimeEnd;

  @NonNull
  public final TextView txtTimeH;

  @NonNull
  public final TextView txtTimeValue;

  private RealmRecyclerItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout distanceHeading, @NonNull RelativeLayout distanceRelative,
      @NonNull MaterialDivider divideRule, @NonNull ImageView imgDel,
      @NonNull ImageView imgDistance, @NonNull ImageView imgSpeed, @NonNull ImageView imgTime,
      @NonNull RelativeLayout speedHeading, @NonNull RelativeLayout speedRelative,
      @NonNull RelativeLayout timeHeading, @NonNull RelativeLayout timeRelative,
      @NonNull RelativeLayout topLayout, @NonNull TextView txtDateToday,
      @NonNull TextView txtDistanceH, @NonNull TextView txtDistanceValue,
      @NonNull TextView txtSpeedH, @NonNull TextView txtSpeedValue, @NonNull TextView txtTimeEnd,
      @NonNull TextView txtTimeH, @NonNull TextView txtTimeValue) {
    this.rootView = rootView;
    this.distanceHeading = distanceHeading;
    this.distanceRelative = distanceRelative;
    this.divideRule = divideRule;
    this.imgDel = imgDel;
    this.imgDistance = imgDistance;
    this.imgSpeed = imgSpeed;
    this.imgTime = imgTime;
    this.speedHeading = speedHeading;
    this.speedRelative = speedRelative;
    this.timeHeading = timeHeading;
    this.timeRelative = timeRelative;
    this.topLayout = topLayout;
    this.txtDateToday = txtDateToday;
    this.txtDistanceH = txtDistanceH;
    this.txtDistanceValue = txtDistanceValue;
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
  public static RealmRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root receives no parent LayoutParams; use the
    // three-argument overload inside lists.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RealmRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false but still passing parent lets the parent's LayoutParams be
    // applied to root without adding it yet.
    View root = inflater.inflate(R.layout.realm_recycler_item, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      // Adding only after inflation keeps the returned root the item itself rather than the parent
      // that inflate would return on attach.
      parent.addView(root);
    }
    // Every view from the inflated layout still goes through bind, so a layout missing an id fails
    // here just as for external callers.
    return bind(root);
  }

  @NonNull
  public static RealmRecyclerItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Lookups run in field order; the first absent id wins, so the error message names only one
    // missing view even when several are gone.
    missingId: {
      id = R.id.distance_heading;
      // findChildViewById searches beneath rootView, so rootView itself can never satisfy any of
      // these ids.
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

      // The cast requires the layout's root element to be a RelativeLayout; any other root type
      // throws ClassCastException after all lookups succeed.
      return new RealmRecyclerItemBinding((RelativeLayout) rootView, distanceHeading,
          distanceRelative, divideRule, imgDel, imgDistance, imgSpeed, imgTime, speedHeading,
          speedRelative, timeHeading, timeRelative, topLayout, txtDateToday, txtDistanceH,
          txtDistanceValue, txtSpeedH, txtSpeedValue, txtTimeEnd, txtTimeH, txtTimeValue);
    }
    // getResourceName gives the full "package:type/entry" form, so the message shows which layout
    // id is absent rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so callers catching other exception
    // types will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
