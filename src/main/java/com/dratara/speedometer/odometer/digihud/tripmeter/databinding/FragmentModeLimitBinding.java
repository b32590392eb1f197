package com.dratara.speedometer.odometer.digihud.tripmeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;
import com.dratara.speedometer.odometer.digihud.tripmeter.R;

/**
 * Holds the views of the fragment_mode_limit layout. Its root is a LinearLayout, unlike the detail
 * bindings, so getRoot() returns that type.
 */
public final class FragmentModeLimitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button prefLimitCancel;

  @NonNull
  public final Button prefLimitSave;

  @NonNull
  public final TextView sliderToText;

  @NonNull
  public final Slider xSlider;

  private FragmentModeLimitBinding(@NonNull LinearLayout rootView,
      @NonNull Button prefLimitCancel, @NonNull Button prefLimitSave,
      @NonNull TextView sliderToText, @NonNull Slider xSlider) {
    this.rootView = rootView;
    this.prefLimitCancel = prefLimitCancel;
    this.prefLimitSave = prefLimitSave;
    this.sliderToText = sliderToText;
    this.xSlider = xSlider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModeLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater so bind() receives the layout root; with attachToParent true the
   * parent must be non-null.
   */
  @NonNull
  public static FragmentModeLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mode_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds the two buttons, the text and xSlider in order and stops at the first one missing.
   */
  @NonNull
  public static FragmentModeLimitBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.prefLimitCancel;
      Button prefLimitCancel = ViewBindings.findChildViewById(rootView, id);
      if (prefLimitCancel == null) {
        break missingId;
      }

      id = R.id.prefLimitSave;
      Button prefLimitSave = ViewBindings.findChildViewById(rootView, id);
      if (prefLimitSave == null) {
        break missingId;
      }

      id = R.id.sliderToText;
      TextView sliderToText = ViewBindings.findChildViewById(rootView, id);
      if (sliderToText == null) {
        break missingId;
      }

      id = R.id.xSlider;
      Slider xSlider = ViewBindings.findChildViewById(rootView, id);
      if (xSlider == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentModeLimitBinding((LinearLayout) rootView, prefLimitCancel, prefLimitSave,
          sliderToText, xSlider);
    }
    // id names the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
