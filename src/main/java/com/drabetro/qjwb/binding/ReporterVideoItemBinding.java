/*
 * Binds the video item layout, whose root is a FrameLayout, to its single AutoFitImageView. bind
 * looks up that one child by id and throws with its resource name if it is absent; the inflate
 * methods inflate the layout and then delegate to bind.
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

/**
 * A view binding for layout file {@code reporter_video_item.xml}.
 */
public final class ReporterVideoItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AutoFitImageView ivImage;

  private ReporterVideoItemBinding(
      @NonNull FrameLayout rootView,
      @NonNull AutoFitImageView ivImage) {
    this.rootView = rootView;
    this.ivImage = ivImage;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReporterVideoItemBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
// With only one lookup, a break here always reports R.id.iv_image.
missingId: {
      id = R.id.iv_image;
      AutoFitImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      // The root is cast to FrameLayout after the image is found. A root of any other type throws
      // ClassCastException.
      return new ReporterVideoItemBinding((FrameLayout) rootView, ivImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ReporterVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReporterVideoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. attachToParent set to true requires a non-null
    // parent for addView below.
    View root = inflater.inflate(R.layout.reporter_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
