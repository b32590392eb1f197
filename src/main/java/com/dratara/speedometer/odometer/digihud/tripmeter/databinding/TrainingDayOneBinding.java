package com.dratara.speedometer.odometer.digihud.tripmeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.dratara.speedometer.odometer.digihud.tripmeter.R;

/**
 * Holds typed references to the required child views of the training_day_one layout, whose root
 * must be a ScrollView. Every field is non-null once bind succeeds.
 */
public final class TrainingDayOneBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final LinearLayout addressRelative;

  @NonNull
  public final ImageView btDiscard;

  @NonNull
  public final Button btSave;

  @NonNull
  public final Chronometer dChronometer;

  @NonNull
  public final MaterialCardView detailCard;

  @NonNull
  public final MaterialDivider dividerMaterial;

  @NonNull
  public final ImageView idAvgSpeedImg;

  @NonNull
  public final ImageView idDistanceImg;

  @NonNull
  public final ImageView idDurationImg;

  @NonNull
  public final ImageView idFromImg;

  @NonNull
  public final ImageView idToImg;

  @NonNull
  public final ImageView idTopSpeedImg;

  @NonNull
  public final ProgressBar mProgressFrom;

  @NonNull
  public final ProgressBar mProgressTo;

  @NonNull
  public final TextView txtAvgValSpeed;

  @NonNull
  public final TextView txtDest;

  @NonNull
  public final TextView txtDisValSpeed;

  @NonNull
  public final TextView txtOrigin;

  @NonNull
  public final TextView txtTopValSpeed;

  @NonNull
  public final ProgressBar xProgress;

  private TrainingDayOneBinding(@NonNull ScrollView rootView,
      @NonNull FrameLayout adViewContainer, @NonNull LinearLayout addressRelative,
      @NonNull ImageView btDiscard, @NonNull Button btSave, @NonNull Chronometer dChronometer,
      @NonNull MaterialCardView detailCard, @NonNull MaterialDivider dividerMaterial,
      @NonNull ImageView idAvgSpeedImg, @NonNull ImageView idDistanceImg,
      @NonNull ImageView idDurationImg, @NonNull ImageView idFromImg, @NonNull ImageView idToImg,
      @NonNull ImageView idTopSpeedImg, @NonNull ProgressBar mProgressFrom,
      @NonNull ProgressBar mProgressTo, @NonNull TextView txtAvgValSpeed,
      @NonNull TextView txtDest, @NonNull TextView txtDisValSpeed, @NonNull TextView txtOrigin,
      @NonNull TextView txtTopValSpeed, @NonNull ProgressBar xProgress) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.addressRelative = addressRelative;
    this.btDiscard = btDiscard;
    this.btSave = btSave;
    this.dChronometer = dChronometer;
    this.detailCard = detailCard;
    this.dividerMaterial = dividerMaterial;
    this.idAvgSpeedImg = idAvgSpeedImg;
    this.idDistanceImg = idDistanceImg;
    this.idDurationImg = idDurationImg;
    this.idFromImg = idFromImg;
    this.idToImg = idToImg;
    this.idTopSpeedImg = idTopSpeedImg;
    this.mProgressFrom = mProgressFrom;
    this.mProgressTo = mProgressTo;
    this.txtAvgValSpeed = txtAvgValSpeed;
    this.txtDest = txtDest;
    this.txtDisValSpeed = txtDisValSpeed;
    this.txtOrigin = txtOrigin;
    this.txtTopValSpeed = txtTopValSpeed;
    this.xProgress = xProgress;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainingDayOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainingDayOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false so the root is only attached by the explicit addView below, never twice.
    View root = inflater.inflate(R.layout.training_day_one, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainingDayOneBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // Breaking out of this block leaves id set to the failed lookup; the order of lookups decides
    // which id is reported when several are missing.
    missingId: {
      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.addressRelative;
      LinearLayout addressRelative = ViewBindings.findChildViewById(rootView, id);
      if (addressRelative == null) {
        break missingId;
      }

      id = R.id.bt_discard;
      ImageView btDiscard = ViewBindings.findChildViewById(rootView, id);
      if (btDiscard == null) {
        break missingId;
      }

      id = R.id.bt_save;
      Button btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.dChronometer;
      Chronometer dChronometer = ViewBindings.findChildViewById(rootView, id);
      if (dChronometer == null) {
        break missingId;
      }

      id = R.id.detailCard;
      MaterialCardView detailCard = ViewBindings.findChildViewById(rootView, id);
      if (detailCard == null) {
        break missingId;
      }

      id = R.id.dividerMaterial;
      MaterialDivider dividerMaterial = ViewBindings.findChildViewById(rootView, id);
      if (dividerMaterial == null) {
        break missingId;
      }

      id = R.id.idAvgSpeedImg;
      ImageView idAvgSpeedImg = ViewBindings.findChildViewById(rootView, id);
      if (idAvgSpeedImg == null) {
        break missingId;
      }

      id = R.id.idDistanceImg;
      ImageView idDistanceImg = ViewBindings.findChildViewById(rootView, id);
      if (idDistanceImg == null) {
        break missingId;
      }

      id = R.id.idDurationImg;
      ImageView idDurationImg = ViewBindings.findChildViewById(rootView, id);
      if (idDurationImg == null) {
        break missingId;
      }

      id = R.id.idFromImg;
      ImageView idFromImg = ViewBindings.findChildViewById(rootView, id);
      if (idFromImg == null) {
        break missingId;
      }

      id = R.id.idToImg;
      ImageView idToImg = ViewBindings.findChildViewById(rootView, id);
      if (idToImg == null) {
        break missingId;
      }

      id = R.id.idTopSpeedImg;
      ImageView idTopSpeedImg = ViewBindings.findChildViewById(rootView, id);
      if (idTopSpeedImg == null) {
        break missingId;
      }

      id = R.id.mProgressFrom;
      ProgressBar mProgressFrom = ViewBindings.findChildViewById(rootView, id);
      if (mProgressFrom == null) {
        break missingId;
      }

      id = R.id.mProgressTo;
      ProgressBar mProgressTo = ViewBindings.findChildViewById(rootView, id);
      if (mProgressTo == null) {
        break missingId;
      }

      id = R.id.txt_avg_val_speed;
      TextView txtAvgValSpeed = ViewBindings.findChildViewById(rootView, id);
      if (txtAvgValSpeed == null) {
        break missingId;
      }

      id = R.id.txt_dest;
      TextView txtDest = ViewBindings.findChildViewById(rootView, id);
      if (txtDest == null) {
        break missingId;
      }

      id = R.id.txt_dis_val_speed;
      TextView txtDisValSpeed = ViewBindings.findChildViewById(rootView, id);
      if (txtDisValSpeed == null) {
        break missingId;
      }

      id = R.id.txt_origin;
      TextView txtOrigin = ViewBindings.findChildViewById(rootView, id);
      if (txtOrigin == null) {
        break missingId;
      }

      id = R.id.txt_top_val_speed;
      TextView txtTopValSpeed = ViewBindings.findChildViewById(rootView, id);
      if (txtTopValSpeed == null) {
        break missingId;
      }

      id = R.id.xProgress;
      ProgressBar xProgress = ViewBindings.findChildViewById(rootView, id);
      if (xProgress == null) {
        break missingId;
      }

      // The ScrollView cast throws ClassCastException if the layout root type changes.
      return new TrainingDayOneBinding((ScrollView) rootView, adViewContainer, addressRelative,
          btDiscard, btSave, dChronometer, detailCard, dividerMaterial, idAvgSpeedImg,
          idDistanceImg, idDurationImg, idFromImg, idToImg, idTopSpeedImg, mProgressFrom,
          mProgressTo, txtAvgValSpeed, txtDest, txtDisValSpeed, txtOrigin, txtTopValSpeed,
          xProgress);
    }
    // Resolves the failed id to its resource name for the message; the id comes from R, so the
    // lookup should resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
