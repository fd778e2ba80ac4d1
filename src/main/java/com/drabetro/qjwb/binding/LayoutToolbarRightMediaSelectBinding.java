/*
 * Gives typed access to the toolbar-right media-select layout: a FrameLayout root and one
 * ImageView, ivTakePicture. inflate builds the tree, and bind either finds iv_take_picture and
 * stores it or throws, so every instance holds a non-null ivTakePicture.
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

public final class LayoutToolbarRightMediaSelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivTakePicture;

  private LayoutToolbarRightMediaSelectBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivTakePicture) {
    this.rootView = rootView;
    this.ivTakePicture = ivTakePicture;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarRightMediaSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarRightMediaSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root; it is added to parent below only
    // when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.layout_toolbar_right_media_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarRightMediaSelectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the required view if it is missing.
    int id;
    missingId: {
      // Only one view is checked, so the error, when thrown, always names iv_take_picture.
      id = R.id.iv_take_picture;
      ImageView ivTakePicture = rootView.findViewById(id);
      if (ivTakePicture == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout, otherwise ClassCastException is thrown.
      return new LayoutToolbarRightMediaSelectBinding((FrameLayout) rootView, ivTakePicture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
