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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.dratara.speedometer.odometer.digihud.tripmeter.R;

/**
 * Holds the views of the fragment_detail_view_sensor layout. All seventeen fields are non-null
 * once constructed, since bind() throws on the first absent one.
 */
public final class FragmentDetailViewSensorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Chronometer dChronometer;

  @NonNull
  public final MaterialCardView detailCard;

  @NonNull
  public final RelativeLayout detailTop;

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
  public final ImageView shareDetail;

  @NonNull
  public final TextView textCalBurn;

  @NonNull
  public final ImageView tripBurnImg;

  @NonNull
  public final ImageView tripStepsImg;

  @NonNull
  public final TextView txtAvgValSpeed;

  @NonNull
  public final TextView txtDateToday;

  @NonNull
  public final TextView txtDisValSpeed;

  @NonNull
  public final TextView txtTotalCount;

  private FragmentDetailViewSensorBinding(@NonNull RelativeLayout rootView,
      @NonNull Chronometer dChronometer, @NonNull MaterialCardView detailCard,
      @NonNull RelativeLayout detailTop, @NonNull MaterialDivider dividerMaterial,
      @NonNull LinearLayout headingTrip, @NonNull ImageView idAvgSpeedImg,
      @NonNull ImageView idDistanceImg, @NonNull ImageView idDurationImg,
      @NonNull ImageView shareDetail, @NonNull TextView textCalBurn,
      @NonNull ImageView tripBurnImg, @NonNull ImageView tripStepsImg,
      @NonNull TextView txtAvgValSpeed, @NonNull TextView txtDateToday,
      @NonNull TextView txtDisValSpeed, @NonNull TextView txtTotalCount) {
    this.rootView = rootView;
    this.dChronometer = dChronometer;
    this.detailCard = detailCard;
    this.detailTop = detailTop;
    this.dividerMaterial = dividerMaterial;
    this.headingTrip = headingTrip;
    this.idAvgSpeedImg = idAvgSpeedImg;
    this.idDistanceImg = idDistanceImg;
    this.idDurationImg = idDurationImg;
    this.shareDetail = shareDetail;
    this.textCalBurn = textCalBurn;
    this.tripBurnImg = tripBurnImg;
    this.tripStepsImg = tripStepsImg;
    this.txtAvgValSpeed = txtAvgValSpeed;
    this.txtDateToday = txtDateToday;
    this.txtDisValSpeed = txtDisValSpeed;
    this.txtTotalCount = txtTotalCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailViewSensorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent forced to false so that bind() receives the layout root;
   * attaching happens afterwards only when requested.
   */
  @NonNull
  public static FragmentDetailViewSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_detail_view_sensor, parent, false);
    // A null parent with attachToParent true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the required ids in declaration order and stops at the first missing one; later views
   * are not looked up at all.
   */
  @NonNull
  public static FragmentDetailViewSensorBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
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

      id = R.id.detailTop;
      RelativeLayout detailTop = ViewBindings.findChildViewById(rootView, id);
      if (detailTop == null) {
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

      id = R.id.shareDetail;
      ImageView shareDetail = ViewBindings.findChildViewById(rootView, id);
      if (shareDetail == null) {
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

      id = R.id.txt_date_today;
      TextView txtDateToday = ViewBindings.findChildViewById(rootView, id);
      if (txtDateToday == null) {
        break missingId;
      }

      id = R.id.txt_dis_val_speed;
      TextView txtDisValSpeed = ViewBindings.findChildViewById(rootView, id);
      if (txtDisValSpeed == null) {
        break missingId;
      }

      id = R.id.txt_total_count;
      TextView txtTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalCount == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new FragmentDetailViewSensorBinding((RelativeLayout) rootView, dChronometer,
          detailCard, detailTop, dividerMaterial, headingTrip, idAvgSpeedImg, idDistanceImg,
          idDurationImg, shareDetail, textCalBurn, tripBurnImg, tripStepsImg, txtAvgValSpeed,
          txtDateToday, txtDisValSpeed, txtTotalCount);
    }
    // id still holds the failed lookup's resource id, which getResourceName turns into the name
    // shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
