package com.dratara.speedometer.odometer.digihud.tripmeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import com.dratara.speedometer.odometer.digihud.tripmeter.R;

/**
 * Holds typed references to the views of the activity_line layout, whose root is a LinearLayout.
 * Every field is required.
 */
public final class ActivityLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final MaterialCardView barCard;

  @NonNull
  public final BarChart barChart;

  @NonNull
  public final TextView barChartDown;

  @NonNull
  public final TextView barChartHeading;

  @NonNull
  public final TextView heading;

  @NonNull
  public final MaterialButtonToggleGroup prefDateRangeGroup;

  @NonNull
  public final MaterialButtonToggleGroup prefSpeedUnitGroup;

  @NonNull
  public final LinearLayout statControl;

  @NonNull
  public final LinearLayout statControlTop;

  @NonNull
  public final MaterialButton toggleDistance;

  @NonNull
  public final MaterialButton toggleMonth;

  @NonNull
  public final MaterialButton togglePrevious;

  @NonNull
  public final MaterialButton toggleSpeed;

  @NonNull
  public final MaterialButton toggleWeek;

  @NonNull
  public final ProgressBar xProgress;

  private ActivityLineBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adViewContainer,
      @NonNull MaterialCardView barCard, @NonNull BarChart barChart, @NonNull TextView barChartDown,
      @NonNull TextView barChartHeading, @NonNull TextView heading,
      @NonNull MaterialButtonToggleGroup prefDateRangeGroup,
      @NonNull MaterialButtonToggleGroup prefSpeedUnitGroup, @NonNull LinearLayout statControl,
      @NonNull LinearLayout statControlTop, @NonNull MaterialButton toggleDistance,
      @NonNull MaterialButton toggleMonth, @NonNull MaterialButton togglePrevious,
      @NonNull MaterialButton toggleSpeed, @NonNull MaterialButton toggleWeek,
      @NonNull ProgressBar xProgress) {
    // The constructor is private, so only bind creates instances, after all sixteen lookups
    // returned views. No public field is null.
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.barCard = barCard;
    this.barChart = barChart;
    this.barChartDown = barChartDown;
    this.barChartHeading = barChartHeading;
    this.heading = heading;
    this.prefDateRangeGroup = prefDateRangeGroup;
    this.prefSpeedUnitGroup = prefSpeedUnitGroup;
    this.statControl = statControl;
    this.statControlTop = statControlTop;
    this.toggleDistance = toggleDistance;
    this.toggleMonth = toggleMonth;
    this.togglePrevious = togglePrevious;
    this.toggleSpeed = toggleSpeed;
    this.toggleWeek = toggleWeek;
    this.xProgress = xProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLineBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens on the next line, so bind gets the
    // inflated root, not the parent.
    View root = inflater.inflate(R.layout.activity_line, parent, false);
    if (attachToParent) {
      // Passing true with a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLineBinding bind(@NonNull View rootView) {
    // The first view not found ends the lookups, and its ID, still in id, goes into the exception.
    int id;
    missingId: {
      // Lookups run in field order. If several views are missing, only the first one in this order
      // is reported.
      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.barCard;
      MaterialCardView barCard = ViewBindings.findChildViewById(rootView, id);
      if (barCard == null) {
        break missingId;
      }

      id = R.id.barChart;
      BarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.barChartDown;
      TextView barChartDown = ViewBindings.findChildViewById(rootView, id);
      if (barChartDown == null) {
        break missingId;
      }

      id = R.id.barChartHeading;
      TextView barChartHeading = ViewBindings.findChildViewById(rootView, id);
      if (barChartHeading == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      // Both toggle groups must be found, and so must each toggle button below.
      id = R.id.prefDateRangeGroup;
      MaterialButtonToggleGroup prefDateRangeGroup = ViewBindings.findChildViewById(rootView, id);
      if (prefDateRangeGroup == null) {
        break missingId;
      }

      id = R.id.prefSpeedUnitGroup;
      MaterialButtonToggleGroup prefSpeedUnitGroup = ViewBindings.findChildViewById(rootView, id);
      if (prefSpeedUnitGroup == null) {
        break missingId;
      }

      id = R.id.statControl;
      LinearLayout statControl = ViewBindings.findChildViewById(rootView, id);
      if (statControl == null) {
        break missingId;
      }

      id = R.id.statControlTop;
      LinearLayout statControlTop = ViewBindings.findChildViewById(rootView, id);
      if (statControlTop == null) {
        break missingId;
      }

      // Each button is searched under rootView wherever it sits, so it may be nested inside its
      // toggle group.
      id = R.id.toggleDistance;
      MaterialButton toggleDistance = ViewBindings.findChildViewById(rootView, id);
      if (toggleDistance == null) {
        break missingId;
      }

      id = R.id.toggleMonth;
      MaterialButton toggleMonth = ViewBindings.findChildViewById(rootView, id);
      if (toggleMonth == null) {
        break missingId;
      }

      id = R.id.togglePrevious;
      MaterialButton togglePrevious = ViewBindings.findChildViewById(rootView, id);
      if (togglePrevious == null) {
        break missingId;
      }

      id = R.id.toggleSpeed;
      MaterialButton toggleSpeed = ViewBindings.findChildViewById(rootView, id);
      if (toggleSpeed == null) {
        break missingId;
      }

      id = R.id.toggleWeek;
      MaterialButton toggleWeek = ViewBindings.findChildViewById(rootView, id);
      if (toggleWeek == null) {
        break missingId;
      }

      id = R.id.xProgress;
      ProgressBar xProgress = ViewBindings.findChildViewById(rootView, id);
      if (xProgress == null) {
        break missingId;
      }

      // The cast requires activity_line to have a LinearLayout root. Any other root throws
      // ClassCastException, not the missing-view exception.
      return new ActivityLineBinding((LinearLayout) rootView, adViewContainer, barCard, barChart,
          barChartDown, barChartHeading, heading, prefDateRangeGroup, prefSpeedUnitGroup,
          statControl, statControlTop, toggleDistance, toggleMonth, togglePrevious, toggleSpeed,
          toggleWeek, xProgress);
    }
    // This is reached only through a break, so id holds the view that failed. If barChart is
    // absent, for example, the message ends in "id/barChart".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
