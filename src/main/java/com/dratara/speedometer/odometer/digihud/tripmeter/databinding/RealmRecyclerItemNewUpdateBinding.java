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
 * Binds realm_recycler_item_new_update: seven required child views, one of them a Chronometer that
 * shows the history time.
 */
public final class RealmRecyclerItemNewUpdateBinding implements ViewBinding {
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
  public final TextView txtHistDist;

  @NonNull
  public final Chronometer txtHistTime;

  @NonNull
  public final RelativeLayout xTop;

  private RealmRecyclerItemNewUpdateBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgDel, @NonNull LinearLayout middleX, @NonNull RelativeLayout topLayout,
      @NonNull TextView txtDateToday, @NonNull TextView txtHistDist,
      @NonNull Chronometer txtHistTime, @NonNull RelativeLayout xTop) {
    this.rootView = rootView;
    this.imgDel = imgDel;
    this.middleX = middleX;
    this.topLayout = topLayout;
    this.txtDateToday = txtDateToday;
    this.txtHistDist = txtHistDist;
    this.txtHistTime = txtHistTime;
    this.xTop = xTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RealmRecyclerItemNewUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RealmRecyclerItemNewUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for LayoutParams; attaching happens separately below.
    View root = inflater.inflate(R.layout.realm_recycler_item_new_update, parent, false);
    // Calling with attachToParent true and a null parent throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RealmRecyclerItemNewUpdateBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // The first absent id in this order ends the lookups and is the only one named in the thrown
    // message.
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

      id = R.id.txt_hist_dist;
      TextView txtHistDist = ViewBindings.findChildViewById(rootView, id);
      if (txtHistDist == null) {
        break missingId;
      }

      id = R.id.txt_hist_time;
      // txt_hist_time must be a Chronometer in the layout; a plain TextView under this id fails at
      // runtime despite its txt name.
      Chronometer txtHistTime = ViewBindings.findChildViewById(rootView, id);
      if (txtHistTime == null) {
        break missingId;
      }

      id = R.id.xTop;
      RelativeLayout xTop = ViewBindings.findChildViewById(rootView, id);
      if (xTop == null) {
        break missingId;
      }

      // The root element must be a RelativeLayout for this cast to succeed.
      return new RealmRecyclerItemNewUpdateBinding((RelativeLayout) rootView, imgDel, middleX,
          topLayout, txtDateToday, txtHistDist, txtHistTime, xTop);
    }
    // getResourceName turns the failing int id into its readable full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
