/*
 * Wraps the refresh header layout: a FrameLayout root holding an ImageView indicator and a
 * TextView for the refreshing text. bind resolves both children by ID in that order and fails with
 * a NullPointerException that names the first missing one. inflate builds the layout and passes
 * its root to bind, attaching it to a parent first when asked.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

public final class CommonRefreshHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView indicatorView;

  @NonNull
  public final TextView refreshingText;

  private CommonRefreshHeaderBinding(@NonNull FrameLayout rootView, @NonNull ImageView indicatorView,
      @NonNull TextView refreshingText) {
    this.rootView = rootView;
    this.indicatorView = indicatorView;
    this.refreshingText = refreshingText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonRefreshHeaderBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, the ID is recorded and the block is left, so the tv_refreshing lookup is
    // skipped when indicator is missing.
    missingId: {
      ImageView indicatorView = rootView.findViewById(R.id.indicator);
      if (indicatorView == null) {
        id = R.id.indicator;
        break missingId;
      }

      TextView refreshingText = rootView.findViewById(R.id.tv_refreshing);
      if (refreshingText == null) {
        id = R.id.tv_refreshing;
        break missingId;
      }

      // Throws ClassCastException if the supplied root is not a FrameLayout.
      return new CommonRefreshHeaderBinding((FrameLayout) rootView, indicatorView, refreshingText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CommonRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The root is attached separately so that bind
    // receives the layout root itself.
    View root = inflater.inflate(R.layout.common_refresh_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
