package com.dratara.speedometer.odometer.digihud.tripmeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratara.speedometer.odometer.digihud.tripmeter.R;

/**
 * Holds typed references to the required child views of the realm_s_history_item layout, whose
 * root must be a RelativeLayout.
 */
public final class RealmSHistoryItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgDel;

  @NonNull
  public final LinearLayout middleX;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView txtDateToday;

  @NonNull
  public final Chronometer vTxtCalories;

  @NonNull
  public final TextView vTxtSteps;

  @NonNull
  public final RelativeLayout xTop;

  private RealmSHistoryItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgDel,
      @NonNull LinearLayout middleX, @NonNull RelativeLayout topLayout,
      @NonNull TextView txtDateToday, @NonNull Chronometer vTxtCalories,
      @NonNull TextView vTxtSteps, @NonNull RelativeLayout xTop) {
    this.rootView = rootView;
    this.imgDel = imgDel;
    this.middleX = middleX;
    this.topLayout = topLayout;
    this.txtDateToday = txtDateToday;
    this.vTxtCalories = vTxtCalories;
    this.vTxtSteps = vTxtSteps;
    this.xTop = xTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RealmSHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RealmSHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, even when the caller asked to attach, so the view
    // is not added twice.
    View root = inflater.inflate(R.layout.realm_s_history_item, parent, false);
    // If attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RealmSHistoryItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // Lookup order sets which id the error names when several are missing.
    missingId: {
      id = R.id.img_del;
      ImageView imgDel = ViewBindings.findChildViewById(rootView, id);
      if (imgDel == null) {
        break missingId;
      }

      id = R.id.middleX;
      LinearLayout middleX = ViewBindings.findChildViewById(rootView, id);
      if (middleX == null) {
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

      id = R.id.v_txt_calories;
      Chronometer vTxtCalories = ViewBindings.findChildViewById(rootView, id);
      if (vTxtCalories == null) {
        break missingId;
      }

      id = R.id.v_txt_steps;
      TextView vTxtSteps = ViewBindings.findChildViewById(rootView, id);
      if (vTxtSteps == null) {
        break missingId;
      }

      id = R.id.xTop;
      RelativeLayout xTop = ViewBindings.findChildViewById(rootView, id);
      if (xTop == null) {
        break missingId;
      }

      // The cast holds only for a RelativeLayout root; a layout change must keep that root type.
      return new RealmSHistoryItemBinding((RelativeLayout) rootView, imgDel, middleX, topLayout,
          txtDateToday, vTxtCalories, vTxtSteps, xTop);
    }
    // Turns the numeric id into its resource name, so the message points at the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
