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
 * Holds direct references to the views of the fragment_store_view layout; all four children are
 * required.
 */
public final class FragmentStoreViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton deleteAllSpeed;

  @NonNull
  public final TextView records;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final ProgressBar xProgressMain;

  private FragmentStoreViewBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton deleteAllSpeed, @NonNull TextView records,
      @NonNull RecyclerView rvList, @NonNull ProgressBar xProgressMain) {
    this.rootView = rootView;
    this.deleteAllSpeed = deleteAllSpeed;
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
  public static FragmentStoreViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached from parent; attachment, if asked for, is done separately just below.
    View root = inflater.inflate(R.layout.fragment_store_view, parent, false);
    // A null parent with attachToParent set to true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first view not found ends the lookups, and its ID, still in id, goes into the exception.
    missingId: {
      id = R.id.deleteAllSpeed;
      FloatingActionButton deleteAllSpeed = ViewBindings.findChildViewById(rootView, id);
      if (deleteAllSpeed == null) {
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

      // Requires the layout root to be a RelativeLayout.
      return new FragmentStoreViewBinding((RelativeLayout) rootView, deleteAllSpeed, records,
          rvList, xProgressMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
