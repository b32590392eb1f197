package com.dratara.speedometer.odometer.digihud.tripmeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratara.speedometer.odometer.digihud.tripmeter.R;

/**
 * Holds direct references to the views of the fragment_p layout; every field is required, so bind
 * fails rather than leave one null.
 */
public final class FragmentPBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomAgreement;

  @NonNull
  public final Button btnAgree;

  @NonNull
  public final Button btnAgreeDisabled;

  @NonNull
  public final CheckBox isAgreeBox;

  @NonNull
  public final TextView pp;

  private FragmentPBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bottomAgreement,
      @NonNull Button btnAgree, @NonNull Button btnAgreeDisabled, @NonNull CheckBox isAgreeBox,
      @NonNull TextView pp) {
    this.rootView = rootView;
    this.bottomAgreement = bottomAgreement;
    this.btnAgree = btnAgree;
    this.btnAgreeDisabled = btnAgreeDisabled;
    this.isAgreeBox = isAgreeBox;
    this.pp = pp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; attachment is done separately below so bind always receives the
    // inflated root.
    View root = inflater.inflate(R.layout.fragment_p, parent, false);
    // A true attachToParent with a null parent throws when addView is called.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in field order, and the first missing view stops the rest, so only one
    // missing ID is ever reported.
    missingId: {
      id = R.id.bottom_agreement;
      LinearLayout bottomAgreement = ViewBindings.findChildViewById(rootView, id);
      if (bottomAgreement == null) {
        break missingId;
      }

      id = R.id.btn_agree;
      Button btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btn_agree_disabled;
      Button btnAgreeDisabled = ViewBindings.findChildViewById(rootView, id);
      if (btnAgreeDisabled == null) {
        break missingId;
      }

      id = R.id.isAgreeBox;
      CheckBox isAgreeBox = ViewBindings.findChildViewById(rootView, id);
      if (isAgreeBox == null) {
        break missingId;
      }

      id = R.id.pp;
      TextView pp = ViewBindings.findChildViewById(rootView, id);
      if (pp == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new FragmentPBinding((RelativeLayout) rootView, bottomAgreement, btnAgree,
          btnAgreeDisabled, isAgreeBox, pp);
    }
    // id still holds the ID of the view that was not found when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
