/*
 * Gives typed access to the views of the news_refresh_header layout, whose root is a FrameLayout.
 * The inflate overloads create the layout, optionally add it to a parent and delegate to bind.
 * bind finds hover_layout, indicator, tv_refresh_result and tv_refreshing in that order. It either
 * returns a binding holding all four or throws a NullPointerException naming the first id not
 * found. The binding holds no other state.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.drabetro.qjwb.R;

public final class NewsRefreshHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout hoverLayout;

  @NonNull
  public final ImageView indicatorImage;

  @NonNull
  public final TextView refreshResultText;

  @NonNull
  public final TextView refreshingText;

  private NewsRefreshHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout hoverLayout, @NonNull ImageView indicatorImage,
      @NonNull TextView refreshResultText, @NonNull TextView refreshingText) {
    this.rootView = rootView;
    this.hoverLayout = hoverLayout;
    this.indicatorImage = indicatorImage;
    this.refreshResultText = refreshResultText;
    this.refreshingText = refreshingText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets the parent supply layout params without attaching, leaving
    // addView below to attach only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.news_refresh_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsRefreshHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // findViewById matches the root itself or any descendant with the id. The first null result
    // breaks here, so if indicator is missing, id is R.id.indicator and tv_refresh_result and
    // tv_refreshing are never looked up.
    missingId: {
      id = R.id.hover_layout;
      RelativeLayout hoverLayout = rootView.findViewById(id);
      if (hoverLayout == null) {
        break missingId;
      }

      id = R.id.indicator;
      ImageView indicatorImage = rootView.findViewById(id);
      if (indicatorImage == null) {
        break missingId;
      }

      id = R.id.tv_refresh_result;
      TextView refreshResultText = rootView.findViewById(id);
      if (refreshResultText == null) {
        break missingId;
      }

      id = R.id.tv_refreshing;
      TextView refreshingText = rootView.findViewById(id);
      if (refreshingText == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root passed to bind is not a FrameLayout.
      return new NewsRefreshHeaderBinding((FrameLayout) rootView, hoverLayout, indicatorImage,
          refreshResultText, refreshingText);
    }
    // id still holds the failed lookup, so the message names the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
