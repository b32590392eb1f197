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
 * Holds typed references to the required child views of the training_day_for_s layout, whose root
 * must be a ScrollView. Every field is non-null once bind succeeds.
 */
public final class TrainingDayForSBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FrameLayout adViewContainer;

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
  public final LinearLayout headingTrip;

  @NonNull
  public final ImageView idAvgSpeedImg;

  @NonNull
  public final ImageView idDistanceImg;

  @NonNull
  public final ImageView idDurationImg;

  @NonNull
  public final ImageView idTopSpeedImg;

  @NonNull
  public final TextView textCalBurn;

  @NonNull
  public final ImageView tripBurnImg;

  @NonNull
  public final ImageView tripStepsImg;

  @NonNull
  public final TextView txtAvgValSpeed;

  @NonNull
  public final TextView txtDisValSpeed;

  @NonNull
  public final TextView txtTopValSpeed;

  @NonNull
  public final TextView txtTotalCount;

  @NonNull
  public final ProgressBar xProgress;

  private TrainingDayForSBinding(@NonNull ScrollView rootView,
      @NonNull FrameLayout adViewContainer, @NonNull ImageView btDiscard, @NonNull Button btSave,
      @NonNull Chronometer dChronometer, @NonNull MaterialCardView detailCard,
      @NonNull MaterialDivider dividerMaterial, @NonNull LinearLayout headingTrip,
      @NonNull ImageView idAvgSpeedImg, @NonNull ImageView idDistanceImg,
      @NonNull ImageView idDurationImg, @NonNull ImageView idTopSpeedImg,
      @NonNull TextView textCalBurn, @NonNull ImageView tripBurnImg, @NonNull ImageView tripStepsImg,
      @NonNull TextView txtAvgValSpeed, @NonNull TextView txtDisValSpeed,
      @NonNull TextView txtTopValSpeed, @NonNull TextView txtTotalCount,
      @NonNull ProgressBar xProgress) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.btDiscard = btDiscard;
    this.btSave = btSave;
    this.dChronometer = dChronometer;
    this.detailCard = detailCard;
    this.dividerMaterial = dividerMaterial;
    this.headingTrip = headingTrip;
    this.idAvgSpeedImg = idAvgSpeedImg;
    this.idDistanceImg = idDistanceImg;
    this.idDurationImg = idDurationImg;
    this.idTopSpeedImg = idTopSpeedImg;
    this.textCalBurn = textCalBurn;
    this.tripBurnImg = tripBurnImg;
    this.tripStepsImg = tripStepsImg;
    this.txtAvgValSpeed = txtAvgValSpeed;
    this.txtDisValSpeed = txtDisValSpeed;
    this.txtTopValSpeed = txtTopValSpeed;
    this.txtTotalCount = txtTotalCount;
    this.xProgress = xProgress;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainingDayForSBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainingDayForSBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here whatever the caller asked; attaching is done by hand below, so the root is
    // added to parent at most once.
    View root = inflater.inflate(R.layout.training_day_for_s, parent, false);
    // Needs a non-null parent when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainingDayForSBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // The labeled block lets each failed lookup jump straight to the error with id still holding
    // the id that failed; the order below decides which id is reported when several are gone.
    missingId: {
      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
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

      id = R.id.heading_trip;
      LinearLayout headingTrip = ViewBindings.findChildViewById(rootView, id);
      if (headingTrip == null) {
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

      id = R.id.idTopSpeedImg;
      ImageView idTopSpeedImg = ViewBindings.findChildViewById(rootView, id);
      if (idTopSpeedImg == null) {
        break missingId;
      }

      id = R.id.textCalBurn;
      TextView textCalBurn = ViewBindings.findChildViewById(rootView, id);
      if (textCalBurn == null) {
        break missingId;
      }

      id = R.id.tripBurnImg;
      ImageView tripBurnImg = ViewBindings.findChildViewById(rootView, id);
      if (tripBurnImg == null) {
        break missingId;
      }

      id = R.id.tripStepsImg;
      ImageView tripStepsImg = ViewBindings.findChildViewById(rootView, id);
      if (tripStepsImg == null) {
        break missingId;
      }

      id = R.id.txt_avg_val_speed;
      TextView txtAvgValSpeed = ViewBindings.findChildViewById(rootView, id);
      if (txtAvgValSpeed == null) {
        break missingId;
      }

      id = R.id.txt_dis_val_speed;
      TextView txtDisValSpeed = ViewBindings.findChildViewById(rootView, id);
      if (txtDisValSpeed == null) {
        break missingId;
      }

      id = R.id.txt_top_val_speed;
      TextView txtTopValSpeed = ViewBindings.findChildViewById(rootView, id);
      if (txtTopValSpeed == null) {
        break missingId;
      }

      id = R.id.txt_total_count;
      TextView txtTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalCount == null) {
        break missingId;
      }

      id = R.id.xProgress;
      ProgressBar xProgress = ViewBindings.findChildViewById(rootView, id);
      if (xProgress == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is ever changed from a ScrollView.
      return new TrainingDayForSBinding((ScrollView) rootView, adViewContainer, btDiscard, btSave,
          dChronometer, detailCard, dividerMaterial, headingTrip, idAvgSpeedImg, idDistanceImg,
          idDurationImg, idTopSpeedImg, textCalBurn, tripBurnImg, tripStepsImg, txtAvgValSpeed,
          txtDisValSpeed, txtTopValSpeed, txtTotalCount, xProgress);
    }
    // getResourceName gives the full name of the failed id, for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
