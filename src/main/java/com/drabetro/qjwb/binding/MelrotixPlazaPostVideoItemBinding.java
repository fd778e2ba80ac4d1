/*
 * Wraps an inflated item view so callers reach its image through a field instead of a lookup each
 * time. inflate builds the view tree and passes it to bind, which returns a binding only when the
 * image is present.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

/**
 * Binding for melrotix_plaza_post_video_item. Its only required child is iv_image, under a
 * FrameLayout root.
 */
public final class MelrotixPlazaPostVideoItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageView ivImage;

  private MelrotixPlazaPostVideoItemBinding(@NonNull FrameLayout root, @NonNull ImageView ivImage) {
    this.root = root;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static MelrotixPlazaPostVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MelrotixPlazaPostVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. addView below does the attach, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.melrotix_plaza_post_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MelrotixPlazaPostVideoItemBinding bind(@NonNull View rootView) {
    // With a single child there is no labeled block; the lookup, null check and error message all
    // use R.id.iv_image directly.
    ImageView ivImage = rootView.findViewById(R.id.iv_image);
    if (ivImage == null) {
      String missingId = rootView.getResources().getResourceName(R.id.iv_image);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root view itself must be a FrameLayout or this cast throws ClassCastException.
    return new MelrotixPlazaPostVideoItemBinding((FrameLayout) rootView, ivImage);
  }
}
