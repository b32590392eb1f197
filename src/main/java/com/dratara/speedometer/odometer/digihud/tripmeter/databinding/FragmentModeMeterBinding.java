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
 * Holds the views of the fragment_mode_meter layout. It shares the prefLimitCancel, prefLimitSave
 * and sliderToText ids with the limit layout, but its slider is bound through R.id.slider.
 */
public final class FragmentModeMeterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button prefLimitCancel;

  @NonNull
  public final Button prefLimitSave;

  @NonNull
  public final Slider slider;

  @NonNull
  public final TextView sliderToText;

  private FragmentModeMeterBinding(@NonNull LinearLayout rootView,
      @NonNull Button prefLimitCancel, @NonNull Button prefLimitSave, @NonNull Slider slider,
      @NonNull TextView sliderToText) {
    this.rootView = rootView;
    this.prefLimitCancel = prefLimitCancel;
    this.prefLimitSave = prefLimitSave;
    this.slider = slider;
    this.sliderToText = sliderToText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModeMeterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached and adds the root to the parent only when requested; a null parent with
   * true throws.
   */
  @NonNull
  public static FragmentModeMeterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mode_meter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the four required views in order and reports only the first missing id.
   */
  @NonNull
  public static FragmentModeMeterBinding bind(@NonNull View rootView) {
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

      id = R.id.slider;
      Slider slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.sliderToText;
      TextView sliderToText = ViewBindings.findChildViewById(rootView, id);
      if (sliderToText == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast fails.
      return new FragmentModeMeterBinding((LinearLayout) rootView, prefLimitCancel, prefLimitSave,
          slider, sliderToText);
    }
    // Resolves the unresolved id to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
