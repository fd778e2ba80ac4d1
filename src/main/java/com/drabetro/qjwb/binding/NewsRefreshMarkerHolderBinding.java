/*
 * Wraps the root FrameLayout of news_refresh_marker_holder_layout. No child views are bound, so
 * bind only checks and casts the root. The inflate overloads inflate the layout detached, attach
 * it when asked, and pass it to bind.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

public final class NewsRefreshMarkerHolderBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final FrameLayout rootView;

  private NewsRefreshMarkerHolderBinding(@androidx.annotation.NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @androidx.annotation.NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static NewsRefreshMarkerHolderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static NewsRefreshMarkerHolderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_refresh_marker_holder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static NewsRefreshMarkerHolderBinding bind(@androidx.annotation.NonNull View rootView) {
    // Without this check a null root would get through the cast, since casting null succeeds, and
    // yield a binding whose getRoot() returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException here.
    return new NewsRefreshMarkerHolderBinding((FrameLayout) rootView);
  }
}
