/*
 * Holds a post detail layout made of one ImageView. bind rejects null, then casts the given view
 * to ImageView and stores it twice, with no ID lookups. inflate creates the layout, adds it to a
 * parent when requested, and binds its root.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

/**
 * Binding for melrotix_post_detail_image_layout, whose root is a single ImageView. getRoot and
 * imageView return the same instance.
 */
public final class MelrotixPostDetailImageLayoutBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView imageView;

  private MelrotixPostDetailImageLayoutBinding(@NonNull ImageView rootView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static MelrotixPostDetailImageLayoutBinding bind(@NonNull View rootView) {
    // Null must be caught here, since casting null succeeds and would leave both fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated or supplied view is not an ImageView.
    ImageView imageView = (ImageView) rootView;

    return new MelrotixPostDetailImageLayoutBinding((ImageView) rootView, imageView);
  }

  @NonNull
  public static MelrotixPostDetailImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MelrotixPostDetailImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation makes the ImageView the return value rather than the parent.
    View root = inflater.inflate(R.layout.melrotix_post_detail_image_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
