/*
 * Wraps the fragment_image_preview layout: a FrameLayout root containing a nested FrameLayout, a
 * failure ImageView, a PhotoView and a LoadingIndicatorView. inflate produces the view tree and
 * passes it to bind, which requires all four children by id before it builds the binding. Callers
 * read each view from its final field and attach the tree through getRoot().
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
import com.drabetro.qjwb.ui.widget.load.LoadingIndicatorView;
import com.drabetro.qjwb.ui.widget.photoview.PhotoView;

public final class FragmentImagePreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout containerImagePreview;

  @NonNull
  public final ImageView ivFailure;

  @NonNull
  public final PhotoView ivPreImage;

  @NonNull
  public final LoadingIndicatorView livLoading;

  private FragmentImagePreviewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout containerImagePreview, @NonNull ImageView ivFailure,
      @NonNull PhotoView ivPreImage, @NonNull LoadingIndicatorView livLoading) {
    this.rootView = rootView;
    this.containerImagePreview = containerImagePreview;
    this.ivFailure = ivFailure;
    this.ivPreImage = ivPreImage;
    this.livLoading = livLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, which always gets false; addView below
    // attaches on request. Passing true with a null parent therefore fails there with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImagePreviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    // The four lookups run in declaration order, and the first miss leaves id set to that
    // resource. For example, if both iv_failure and liv_loading are absent, the message names
    // iv_failure.
    missingId: {
      id = R.id.container_image_preview;
      FrameLayout containerImagePreview = rootView.findViewById(id);
      if (containerImagePreview == null) {
        break missingId;
      }

      id = R.id.iv_failure;
      ImageView ivFailure = rootView.findViewById(id);
      if (ivFailure == null) {
        break missingId;
      }

      id = R.id.iv_pre_image;
      // The generic findViewById result is cast on assignment. A view with this id that is not a
      // PhotoView raises ClassCastException instead of the missing-view error.
      PhotoView ivPreImage = rootView.findViewById(id);
      if (ivPreImage == null) {
        break missingId;
      }

      id = R.id.liv_loading;
      LoadingIndicatorView livLoading = rootView.findViewById(id);
      if (livLoading == null) {
        break missingId;
      }

      return new FragmentImagePreviewBinding((FrameLayout) rootView, containerImagePreview,
          ivFailure, ivPreImage, livLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
