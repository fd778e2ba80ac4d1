/*
 * Wraps the baoliao_video_item layout, a FrameLayout root with one AutoFitImageView, in a binding
 * object. inflate creates the view, and bind resolves iv_image or throws an exception naming it.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;
import com.h24.reporter.widget.AutoFitImageView;

public final class BaoliaoVideoItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final AutoFitImageView ivImage;

  private BaoliaoVideoItemBinding(@NonNull FrameLayout root, @NonNull AutoFitImageView ivImage) {
    this.root = root;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static BaoliaoVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaoliaoVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; the view is added to parent afterwards if
    // asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.baoliao_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaoliaoVideoItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_image;
      // The declared type forces a cast. If iv_image exists but is not an AutoFitImageView, this
      // assignment throws ClassCastException instead of taking the missing-view path.
      AutoFitImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new BaoliaoVideoItemBinding((FrameLayout) rootView, ivImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
