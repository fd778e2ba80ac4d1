/*
 * Binds the melrotix_item_post_image layout, whose root is a RatioFrameLayout holding a cancel
 * image, the image itself and a LoadingIndicatorView. bind looks up each one by id and throws
 * naming the first absent one. The inflate overloads inflate the layout and defer to bind, so
 * every route to an instance checks the same three ids.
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
import com.drabetro.qjwb.ui.widget.load.LoadingIndicatorView;

/**
 * Use the {@link PostImageItemBinding#inflate} static method to create a new instance of
 * this class.
 */
public final class PostImageItemBinding implements ViewBinding {
  @NonNull
  private final RatioFrameLayout rootView;

  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final ImageView imageView;

  /**
   * Typed by the lookup at view_loading, so a different view class there throws
   * ClassCastException.
   */
  @NonNull
  public final LoadingIndicatorView loadingView;

  private PostImageItemBinding(@NonNull RatioFrameLayout rootView, @NonNull ImageView cancelButton,
      @NonNull ImageView imageView, @NonNull LoadingIndicatorView loadingView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.imageView = imageView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public RatioFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The manual addView below attaches the root, and
    // throws if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.melrotix_item_post_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostImageItemBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      // Checks run in the order iv_cancel, iv_image, view_loading. A root missing iv_image but
      // holding the others yields a message naming iv_image.
      id = R.id.iv_cancel;
      ImageView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.view_loading;
      LoadingIndicatorView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      return new PostImageItemBinding((RatioFrameLayout) rootView, cancelButton, imageView,
          loadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
