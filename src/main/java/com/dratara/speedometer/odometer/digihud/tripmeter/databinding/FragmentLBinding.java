package com.dratara.speedometer.odometer.digihud.tripmeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratara.speedometer.odometer.digihud.tripmeter.R;

/**
 * Holds the views of the fragment_l layout, including the two buttons GoWithThePlan and
 * MissionAbort.
 */
public final class FragmentLBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button GoWithThePlan;

  @NonNull
  public final Button MissionAbort;

  @NonNull
  public final ImageView imgLoc;

  @NonNull
  public final TextView permitD;

  @NonNull
  public final TextView permitH;

  private FragmentLBinding(@NonNull RelativeLayout rootView, @NonNull Button GoWithThePlan,
      @NonNull Button MissionAbort, @NonNull ImageView imgLoc, @NonNull TextView permitD,
      @NonNull TextView permitH) {
    this.rootView = rootView;
    this.GoWithThePlan = GoWithThePlan;
    this.MissionAbort = MissionAbort;
    this.imgLoc = imgLoc;
    this.permitD = permitD;
    this.permitH = permitH;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly; the root is added to the parent afterwards only when
   * attachToParent is true, and a null parent then throws.
   */
  @NonNull
  public static FragmentLBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_l, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any one of the five ids missing makes this throw NullPointerException naming the first missing
   * one.
   */
  @NonNull
  public static FragmentLBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.GoWithThePlan;
      Button GoWithThePlan = ViewBindings.findChildViewById(rootView, id);
      if (GoWithThePlan == null) {
        break missingId;
      }

      id = R.id.MissionAbort;
      Button MissionAbort = ViewBindings.findChildViewById(rootView, id);
      if (MissionAbort == null) {
        break missingId;
      }

      id = R.id.img_loc;
      ImageView imgLoc = ViewBindings.findChildViewById(rootView, id);
      if (imgLoc == null) {
        break missingId;
      }

      id = R.id.permit_d;
      TextView permitD = ViewBindings.findChildViewById(rootView, id);
      if (permitD == null) {
        break missingId;
      }

      id = R.id.permit_h;
      TextView permitH = ViewBindings.findChildViewById(rootView, id);
      if (permitH == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new FragmentLBinding((RelativeLayout) rootView, GoWithThePlan, MissionAbort, imgLoc,
          permitD, permitH);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
