/*
 * Inflates or wraps the preview select-image item and keeps a final reference to its one image
 * view. Both inflate overloads pass the new view to bind, which requires that image to be present
 * and the root to be a FrameLayout.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.drabetro.qjwb.R;
import androidx.viewbinding.ViewBinding;

public final class PreviewSelectImageBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final FrameLayout rootView;

  @androidx.annotation.NonNull
  public final ImageView selectImage;

  private PreviewSelectImageBinding(@androidx.annotation.NonNull FrameLayout rootView,
      @androidx.annotation.NonNull ImageView selectImage) {
    this.rootView = rootView;
    this.selectImage = selectImage;
  }

  @Override
  @androidx.annotation.NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static PreviewSelectImageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so the parent only gives layout parameters; addView is called
   * when attachToParent is true, which then needs a non-null parent.
   */
  @androidx.annotation.NonNull
  public static PreviewSelectImageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_preview_select_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static PreviewSelectImageBinding bind(@androidx.annotation.NonNull View rootView) {
    // With a single required view, a plain if/else replaces the labeled block; id is still kept so
    // the error can name it.
    int id = R.id.item_preview_select_image;
    ImageView selectImage = rootView.findViewById(id);
    if (selectImage != null) {
      // The cast throws ClassCastException when the layout's top view is not a FrameLayout.
      return new PreviewSelectImageBinding((FrameLayout) rootView, selectImage);
    }
    else {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
}
