/*
 * Wraps an inflated gallery item layout whose root is itself the only bound view, an ImageView.
 * Callers either use one of the two inflate overloads, which both end in bind, or pass an existing
 * view to bind. The resulting binding exposes that one view as both getRoot() and the image field.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.drabetro.qjwb.R;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding for layout R.layout.baoliao_item_gallery_layout
 */
public final class BaoliaoItemGalleryBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final ImageView root;

  @androidx.annotation.NonNull
  public final ImageView image;

  private BaoliaoItemGalleryBinding(@androidx.annotation.NonNull ImageView root,
      @androidx.annotation.NonNull ImageView image) {
    this.root = root;
    this.image = image;
  }

  @Override
  @androidx.annotation.NonNull
  public ImageView getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static BaoliaoItemGalleryBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static BaoliaoItemGalleryBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the new root without attaching it;
    // attaching is then done under attachToParent, and when that flag is true parent must be
    // non-null.
    View root = inflater.inflate(R.layout.baoliao_item_gallery_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static BaoliaoItemGalleryBinding bind(@androidx.annotation.NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    ImageView image = (ImageView) rootView;
    return new BaoliaoItemGalleryBinding(image, image);
  }
}
