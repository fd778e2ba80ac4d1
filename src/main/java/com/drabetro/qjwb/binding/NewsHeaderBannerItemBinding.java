/*
 * Wraps a banner item layout: a RatioFrameLayout root with an ImageView under iv and a TextView
 * under tv_title. bind resolves both children in that order and stops at the first missing one,
 * throwing a NullPointerException that carries its resource name. inflate builds the item,
 * optionally adds it to a parent, and binds its root.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obribex.view.ratio.RatioFrameLayout;
import com.drabetro.qjwb.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class NewsHeaderBannerItemBinding implements ViewBinding {
  @NonNull
  private final RatioFrameLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleView;

  private NewsHeaderBannerItemBinding(@NonNull RatioFrameLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RatioFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsHeaderBannerItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup stores its ID and exits the block. If iv is missing, tv_title is not
    // searched and only iv is reported.
    missingId: {
      ImageView imageView = rootView.findViewById(R.id.iv);
      if (imageView == null) {
        id = R.id.iv;
        break missingId;
      }

      TextView titleView = rootView.findViewById(R.id.tv_title);
      if (titleView == null) {
        id = R.id.tv_title;
        break missingId;
      }

      // Only reached with both views found. The cast throws ClassCastException unless the root is
      // a RatioFrameLayout.
      return new NewsHeaderBannerItemBinding((RatioFrameLayout) rootView, imageView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static NewsHeaderBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsHeaderBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; the returned root is what bind expects.
    View root = inflater.inflate(R.layout.news_header_banner_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
