/*
 * Binds the post selection item layout, whose root is a RatioFrameLayout, to its one ImageView.
 * bind finds the image by id or throws naming it, and the inflate methods inflate the layout
 * before calling bind.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obribex.view.ratio.RatioFrameLayout;
import com.drabetro.qjwb.R;

/**
 * A view binding for layout file {@code melrotix_item_post_select.xml}.
 */
public final class SelectPostItemBinding implements ViewBinding {
  @NonNull
  private final RatioFrameLayout rootView;

  @NonNull
  public final ImageView ivImage;

  private SelectPostItemBinding(
      @NonNull RatioFrameLayout rootView,
      @NonNull ImageView ivImage) {
    this.rootView = rootView;
    this.ivImage = ivImage;
  }

  @NonNull
  @Override
  public RatioFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectPostItemBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
// The single lookup either succeeds or breaks to the throw, which then names R.id.iv_image.
missingId: {
      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      // The root is cast to RatioFrameLayout only after the image is found. A root of another type
      // throws ClassCastException.
      return new SelectPostItemBinding((RatioFrameLayout) rootView, ivImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SelectPostItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectPostItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only provides layout params. attachToParent set to true requires it to
    // be non-null.
    View root = inflater.inflate(R.layout.melrotix_item_post_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
