/*
 * Binds melrotix_plaza_header_banner_item, giving direct access to its image view and title text.
 * inflate creates the tree and bind finds image_view and then tv_title. bind returns the binding
 * only when both are present and otherwise throws a NullPointerException that names the first
 * missing id.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obribex.view.ratio.RatioFrameLayout;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

/**
 * Binding for melrotix_plaza_header_banner_item. Its root is a RatioFrameLayout, so getRoot returns
 * that type.
 */
public final class MelrotixPlazaHeaderBannerItemBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RatioFrameLayout rootView;

  @androidx.annotation.NonNull
  public final ImageView imageView;

  @androidx.annotation.NonNull
  public final TextView tvTitle;

  /**
   * Private, so callers go through bind, which checks both children first.
   */
  private MelrotixPlazaHeaderBannerItemBinding(@androidx.annotation.NonNull RatioFrameLayout rootView,
      @androidx.annotation.NonNull ImageView imageView, @androidx.annotation.NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.tvTitle = tvTitle;
  }

  @Override
  @androidx.annotation.NonNull
  public RatioFrameLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static MelrotixPlazaHeaderBannerItemBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached and its layout params come from the
    // layout alone.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static MelrotixPlazaHeaderBannerItemBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, if any, supplies layout params during inflation. It is added to only when
    // attachToParent is true, which then needs it to be non-null.
    View root = inflater.inflate(R.layout.melrotix_plaza_header_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static MelrotixPlazaHeaderBannerItemBinding bind(@androidx.annotation.NonNull View rootView) {
    // id holds the child being looked up, so a missing one can be reported by name.
    int id;
    // A break here skips the return and leaves id set to the lookup that failed, for the message
    // below.
    missingId: {
      id = R.id.image_view;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RatioFrameLayout, or this cast throws ClassCastException.
      return new MelrotixPlazaHeaderBannerItemBinding((RatioFrameLayout) rootView, imageView,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
