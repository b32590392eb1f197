package com.dratara.speedometer.odometer.digihud.tripmeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratara.speedometer.odometer.digihud.tripmeter.R;

/**
 * Binds the views of R.layout.fragment_w. The root is kept as a plain View, so bind() needs no
 * cast and accepts any root type.
 */
public final class FragmentWBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RelativeLayout bottomDesc;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final ImageView thumbnailMain;

  @NonNull
  public final RelativeLayout topLayout;

  private FragmentWBinding(@NonNull View rootView, @NonNull RelativeLayout bottomDesc,
      @NonNull TextView description, @NonNull ImageView thumbnail,
      @NonNull ImageView thumbnailMain, @NonNull RelativeLayout topLayout) {
    this.rootView = rootView;
    this.bottomDesc = bottomDesc;
    this.description = description;
    this.thumbnail = thumbnail;
    this.thumbnailMain = thumbnailMain;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is always inflated detached and then added by hand; with attachToParent true and a
   * null parent this throws NullPointerException.
   */
  @NonNull
  public static FragmentWBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_w, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id set to the ID whose lookup returned null.
    missingId: {
      id = R.id.bottomDesc;
      RelativeLayout bottomDesc = ViewBindings.findChildViewById(rootView, id);
      if (bottomDesc == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.thumbnail_main;
      ImageView thumbnailMain = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailMain == null) {
        break missingId;
      }

      id = R.id.topLayout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      return new FragmentWBinding(rootView, bottomDesc, description, thumbnail, thumbnailMain,
          topLayout);
    }
    // Only reached through a break, so id always names a view that was searched for and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
