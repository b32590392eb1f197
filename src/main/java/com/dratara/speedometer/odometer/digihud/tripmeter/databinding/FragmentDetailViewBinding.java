package com.dratara.speedometer.odometer.digihud.tripmeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.dratara.speedometer.odometer.digihud.tripmeter.R;

/**
 * Holds the views of the fragment_detail_view layout. Every field is non-null because bind()
 * throws before construction if any one of them is absent.
 */
public final class FragmentDetailViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout addressRelative;

  @NonNull
  public final Chronometer chronoDuration;

  @NonNull
  public final MaterialCardView detailCard;

  @NonNull
  public final RelativeLayout detailTop;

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
  public final MaterialCardView mapCard;

  @NonNull
  public final ImageView shareDetail;

  @NonNull
  public final FragmentContainerView speedMap;

  @NonNull
  public final TextView txtAvgSpeed;

  @NonNull
  public final TextView txtDateToday;

  @NonNull
  public final TextView txtDest;

  @NonNull
  public final TextView txtDistance;

  @NonNull
  public final TextView txtOrigin;

  @NonNull
  public final TextView txtTopSpeed;

  private FragmentDetailViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addressRelative, @NonNull Chronometer chronoDuration,
      @NonNull MaterialCardView detailCard, @NonNull RelativeLayout detailTop,
      @NonNull MaterialDivider dividerMaterial, @NonNull ImageView idAvgSpeedImg,
      @NonNull ImageView idDistanceImg, @NonNull ImageView idDurationImg,
      @NonNull ImageView idFromImg, @NonNull ImageView idToImg, @NonNull ImageView idTopSpeedImg,
      @NonNull ProgressBar mProgressFrom, @NonNull ProgressBar mProgressTo,
      @NonNull MaterialCardView mapCard, @NonNull ImageView shareDetail,
      @NonNull FragmentContainerView speedMap, @NonNull TextView txtAvgSpeed,
      @NonNull TextView txtDateToday, @NonNull TextView txtDest, @NonNull TextView txtDistance,
      @NonNull TextView txtOrigin, @NonNull TextView txtTopSpeed) {
    this.rootView = rootView;
    this.addressRelative = addressRelative;
    this.chronoDuration = chronoDuration;
    this.detailCard = detailCard;
    this.detailTop = detailTop;
    this.dividerMaterial = dividerMaterial;
    this.idAvgSpeedImg = idAvgSpeedImg;
    this.idDistanceImg = idDistanceImg;
    this.idDurationImg = idDurationImg;
    this.idFromImg = idFromImg;
    this.idToImg = idToImg;
    this.idTopSpeedImg = idTopSpeedImg;
    this.mProgressFrom = mProgressFrom;
    this.mProgressTo = mProgressTo;
    this.mapCard = mapCard;
    this.shareDetail = shareDetail;
    this.speedMap = speedMap;
    this.txtAvgSpeed = txtAvgSpeed;
    this.txtDateToday = txtDateToday;
    this.txtDest = txtDest;
    this.txtDistance = txtDistance;
    this.txtOrigin = txtOrigin;
    this.txtTopSpeed = txtTopSpeed;
  }

  /**
   * Returns the same RelativeLayout passed to bind(), which is the inflated layout root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static FragmentDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching first, then adds the view by hand, so bind() always sees the
   * layout's own root rather than the parent.
   */
  @NonNull
  public static FragmentDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_detail_view, parent, false);
    // The parent is only used when attachToParent is true, so a null parent with attachToParent
    // true fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child by id in a fixed order and stops at the first one missing, so the
   * error names only that first id.
   */
  @NonNull
  public static FragmentDetailViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.addressRelative;
      LinearLayout addressRelative = ViewBindings.findChildViewById(rootView, id);
      if (addressRelative == null) {
        break missingId;
      }

      id = R.id.chrono_duration;
      Chronometer chronoDuration = ViewBindings.findChildViewById(rootView, id);
      if (chronoDuration == null) {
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

      id = R.id.mapCard;
      MaterialCardView mapCard = ViewBindings.findChildViewById(rootView, id);
      if (mapCard == null) {
        break missingId;
      }

      id = R.id.shareDetail;
      ImageView shareDetail = ViewBindings.findChildViewById(rootView, id);
      if (shareDetail == null) {
        break missingId;
      }

      id = R.id.speed_map;
      FragmentContainerView speedMap = ViewBindings.findChildViewById(rootView, id);
      if (speedMap == null) {
        break missingId;
      }

      id = R.id.txt_avg_speed;
      TextView txtAvgSpeed = ViewBindings.findChildViewById(rootView, id);
      if (txtAvgSpeed == null) {
        break missingId;
      }

      id = R.id.txt_date_today;
      TextView txtDateToday = ViewBindings.findChildViewById(rootView, id);
      if (txtDateToday == null) {
        break missingId;
      }

      id = R.id.txt_dest;
      TextView txtDest = ViewBindings.findChildViewById(rootView, id);
      if (txtDest == null) {
        break missingId;
      }

      id = R.id.txt_distance;
      TextView txtDistance = ViewBindings.findChildViewById(rootView, id);
      if (txtDistance == null) {
        break missingId;
      }

      id = R.id.txt_origin;
      TextView txtOrigin = ViewBindings.findChildViewById(rootView, id);
      if (txtOrigin == null) {
        break missingId;
      }

      id = R.id.txt_top_speed;
      TextView txtTopSpeed = ViewBindings.findChildViewById(rootView, id);
      if (txtTopSpeed == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; binding any other view type fails
      // here with a ClassCastException.
      return new FragmentDetailViewBinding((RelativeLayout) rootView, addressRelative,
          chronoDuration, detailCard, detailTop, dividerMaterial, idAvgSpeedImg, idDistanceImg,
          idDurationImg, idFromImg, idToImg, idTopSpeedImg, mProgressFrom, mProgressTo, mapCard,
          shareDetail, speedMap, txtAvgSpeed, txtDateToday, txtDest, txtDistance, txtOrigin,
          txtTopSpeed);
    }
    // The id left over from the last assignment names the missing view, for example R.id.txt_dest
    // if that lookup alone returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
