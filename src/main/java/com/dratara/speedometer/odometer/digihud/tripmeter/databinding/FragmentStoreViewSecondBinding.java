package com.dratara.speedometer.odometer.digihud.tripmeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dratara.speedometer.odometer.digihud.tripmeter.R;

/**
 * Holds direct references to the views of the fragment_store_view_second layout, with
 * deleteAllPedometer in place of deleteAllSpeed; all four children are required.
 */
public final class FragmentStoreViewSecondBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton deleteAllPedometer;

  @NonNull
  public final TextView records;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final ProgressBar xProgressMain;

  private FragmentStoreViewSecondBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton deleteAllPedometer, @NonNull TextView records,
      @NonNull RecyclerView rvList, @NonNull ProgressBar xProgressMain) {
    this.rootView = rootView;
    this.deleteAllPedometer = deleteAllPedometer;
    this.records = records;
    this.rvList = rvList;
    this.xProgressMain = xProgressMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreViewSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreViewSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached from parent; attachment is done separately below.
    View root = inflater.inflate(R.layout.fragment_store_view_second, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreViewSecondBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first missing view, leaving its ID in id for the error message.
    missingId: {
      id = R.id.deleteAllPedometer;
      FloatingActionButton deleteAllPedometer = ViewBindings.findChildViewById(rootView, id);
      if (deleteAllPedometer == null) {
        break missingId;
      }

      id = R.id.records;
      TextView records = ViewBindings.findChildViewById(rootView, id);
      if (records == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.xProgressMain;
      ProgressBar xProgressMain = ViewBindings.findChildViewById(rootView, id);
      if (xProgressMain == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException.
      return new FragmentStoreViewSecondBinding((RelativeLayout) rootView, deleteAllPedometer,
          records, rvList, xProgressMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
