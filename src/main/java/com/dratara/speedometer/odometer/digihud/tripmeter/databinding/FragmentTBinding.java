package com.dratara.speedometer.odometer.digihud.tripmeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.dratara.speedometer.odometer.digihud.tripmeter.R;

/**
 * Binds the views of R.layout.fragment_t, whose root is a ScrollView. Every field except the root
 * is a required view that bind() has already confirmed is present, so fields are never null once
 * an instance exists.
 */
public final class FragmentTBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btChangeLimit;

  @NonNull
  public final LinearLayout btMoreOfUS;

  @NonNull
  public final LinearLayout btRateUS;

  @NonNull
  public final LinearLayout btShareUS;

  @NonNull
  public final MaterialCardView cardFeedback;

  @NonNull
  public final MaterialCardView cardGeneral;

  @NonNull
  public final MaterialCardView cardUnits;

  @NonNull
  public final TextView feedbackHeading;

  @NonNull
  public final TextView generalHeading;

  @NonNull
  public final TextView hCurrentLimit;

  @NonNull
  public final LinearLayout limitLayout;

  @NonNull
  public final MaterialButtonToggleGroup prefDistanceUnitGroup;

  @NonNull
  public final MaterialButtonToggleGroup prefSpeedUnitGroup;

  @NonNull
  public final TextView settingsHeading;

  @NonNull
  public final MaterialSwitch switchLimit;

  @NonNull
  public final MaterialButton toggleDisKM;

  @NonNull
  public final MaterialButton toggleDisMI;

  @NonNull
  public final MaterialButton toggleKNOT;

  @NonNull
  public final MaterialButton toggleKPH;

  @NonNull
  public final MaterialButton toggleMPH;

  @NonNull
  public final TextView txtSpeedLimit;

  @NonNull
  public final TextView unitsHeading;

  /**
   * Private so that instances come only from bind(), which looks up and checks every view before
   * this runs.
   */
  private FragmentTBinding(@NonNull ScrollView rootView, @NonNull Button btChangeLimit,
      @NonNull LinearLayout btMoreOfUS, @NonNull LinearLayout btRateUS,
      @NonNull LinearLayout btShareUS, @NonNull MaterialCardView cardFeedback,
      @NonNull MaterialCardView cardGeneral, @NonNull MaterialCardView cardUnits,
      @NonNull TextView feedbackHeading, @NonNull TextView generalHeading,
      @NonNull TextView hCurrentLimit, @NonNull LinearLayout limitLayout,
      @NonNull MaterialButtonToggleGroup prefDistanceUnitGroup,
      @NonNull MaterialButtonToggleGroup prefSpeedUnitGroup, @NonNull TextView settingsHeading,
      @NonNull MaterialSwitch switchLimit, @NonNull MaterialButton toggleDisKM,
      @NonNull MaterialButton toggleDisMI, @NonNull MaterialButton toggleKNOT,
      @NonNull MaterialButton toggleKPH, @NonNull MaterialButton toggleMPH,
      @NonNull TextView txtSpeedLimit, @NonNull TextView unitsHeading) {
    this.rootView = rootView;
    this.btChangeLimit = btChangeLimit;
    this.btMoreOfUS = btMoreOfUS;
    this.btRateUS = btRateUS;
    this.btShareUS = btShareUS;
    this.cardFeedback = cardFeedback;
    this.cardGeneral = cardGeneral;
    this.cardUnits = cardUnits;
    this.feedbackHeading = feedbackHeading;
    this.generalHeading = generalHeading;
    this.hCurrentLimit = hCurrentLimit;
    this.limitLayout = limitLayout;
    this.prefDistanceUnitGroup = prefDistanceUnitGroup;
    this.prefSpeedUnitGroup = prefSpeedUnitGroup;
    this.settingsHeading = settingsHeading;
    this.switchLimit = switchLimit;
    this.toggleDisKM = toggleDisKM;
    this.toggleDisMI = toggleDisMI;
    this.toggleKNOT = toggleKNOT;
    this.toggleKPH = toggleKPH;
    this.toggleMPH = toggleMPH;
    this.txtSpeedLimit = txtSpeedLimit;
    this.unitsHeading = unitsHeading;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params from the XML are not applied until a
    // caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view by hand afterwards, so the
    // returned root is the inflated view itself and not the parent. Inflating with attach true
    // would return the parent and make the cast in bind() fail.
    View root = inflater.inflate(R.layout.fragment_t, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID that failed, which
    // the code after the block uses for the error message.
    missingId: {
      // Every lookup writes id before searching so that a break always reports the ID that was
      // being searched for.
      id = R.id.btChangeLimit;
      Button btChangeLimit = ViewBindings.findChildViewById(rootView, id);
      if (btChangeLimit == null) {
        break missingId;
      }

      id = R.id.btMoreOfUS;
      LinearLayout btMoreOfUS = ViewBindings.findChildViewById(rootView, id);
      if (btMoreOfUS == null) {
        break missingId;
      }

      id = R.id.btRateUS;
      LinearLayout btRateUS = ViewBindings.findChildViewById(rootView, id);
      if (btRateUS == null) {
        break missingId;
      }

      id = R.id.btShareUS;
      LinearLayout btShareUS = ViewBindings.findChildViewById(rootView, id);
      if (btShareUS == null) {
        break missingId;
      }

      id = R.id.card_feedback;
      MaterialCardView cardFeedback = ViewBindings.findChildViewById(rootView, id);
      if (cardFeedback == null) {
        break missingId;
      }

      id = R.id.card_general;
      MaterialCardView cardGeneral = ViewBindings.findChildViewById(rootView, id);
      if (cardGeneral == null) {
        break missingId;
      }

      id = R.id.card_units;
      MaterialCardView cardUnits = ViewBindings.findChildViewById(rootView, id);
      if (cardUnits == null) {
        break missingId;
      }

      id = R.id.feedback_heading;
      TextView feedbackHeading = ViewBindings.findChildViewById(rootView, id);
      if (feedbackHeading == null) {
        break missingId;
      }

      id = R.id.general_heading;
      TextView generalHeading = ViewBindings.findChildViewById(rootView, id);
      if (generalHeading == null) {
        break missingId;
      }

      id = R.id.hCurrentLimit;
      TextView hCurrentLimit = ViewBindings.findChildViewById(rootView, id);
      if (hCurrentLimit == null) {
        break missingId;
      }

      id = R.id.limitLayout;
      LinearLayout limitLayout = ViewBindings.findChildViewById(rootView, id);
      if (limitLayout == null) {
        break missingId;
      }

      id = R.id.prefDistanceUnitGroup;
      // The two toggle groups and the five unit buttons are all required, so a layout variant
      // without one of them fails here rather than producing a partial binding.
      MaterialButtonToggleGroup prefDistanceUnitGroup = ViewBindings.findChildViewById(rootView, id);
      if (prefDistanceUnitGroup == null) {
        break missingId;
      }

      id = R.id.prefSpeedUnitGroup;
      MaterialButtonToggleGroup prefSpeedUnitGroup = ViewBindings.findChildViewById(rootView, id);
      if (prefSpeedUnitGroup == null) {
        break missingId;
      }

      id = R.id.settings_heading;
      TextView settingsHeading = ViewBindings.findChildViewById(rootView, id);
      if (settingsHeading == null) {
        break missingId;
      }

      id = R.id.switchLimit;
      MaterialSwitch switchLimit = ViewBindings.findChildViewById(rootView, id);
      if (switchLimit == null) {
        break missingId;
      }

      id = R.id.toggleDisKM;
      MaterialButton toggleDisKM = ViewBindings.findChildViewById(rootView, id);
      if (toggleDisKM == null) {
        break missingId;
      }

      id = R.id.toggleDisMI;
      MaterialButton toggleDisMI = ViewBindings.findChildViewById(rootView, id);
      if (toggleDisMI == null) {
        break missingId;
      }

      id = R.id.toggleKNOT;
      MaterialButton toggleKNOT = ViewBindings.findChildViewById(rootView, id);
      if (toggleKNOT == null) {
        break missingId;
      }

      id = R.id.toggleKPH;
      MaterialButton toggleKPH = ViewBindings.findChildViewById(rootView, id);
      if (toggleKPH == null) {
        break missingId;
      }

      id = R.id.toggleMPH;
      MaterialButton toggleMPH = ViewBindings.findChildViewById(rootView, id);
      if (toggleMPH == null) {
        break missingId;
      }

      id = R.id.txtSpeedLimit;
      TextView txtSpeedLimit = ViewBindings.findChildViewById(rootView, id);
      if (txtSpeedLimit == null) {
        break missingId;
      }

      id = R.id.units_heading;
      TextView unitsHeading = ViewBindings.findChildViewById(rootView, id);
      if (unitsHeading == null) {
        break missingId;
      }

      // The cast is only reached once every required view has been found. A root of any other type
      // throws ClassCastException here instead of the missing-view error.
      return new FragmentTBinding((ScrollView) rootView, btChangeLimit, btMoreOfUS, btRateUS,
          btShareUS, cardFeedback, cardGeneral, cardUnits, feedbackHeading, generalHeading,
          hCurrentLimit, limitLayout, prefDistanceUnitGroup, prefSpeedUnitGroup, settingsHeading,
          switchLimit, toggleDisKM, toggleDisMI, toggleKNOT, toggleKPH, toggleMPH, txtSpeedLimit,
          unitsHeading);
    }
    // getResourceName turns the numeric ID back into its package:type/name form for the message;
    // it throws NotFoundException if id is not a resource in this package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
