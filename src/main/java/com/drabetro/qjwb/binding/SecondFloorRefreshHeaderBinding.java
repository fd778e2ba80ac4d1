/*
 * Binds the second_floor_refresh_header layout, a FrameLayout root containing a fragment container
 * frame, an indicator image, a background image, a relative layout and a text view. Either inflate
 * overload creates the layout and hands its root to bind. bind looks up the five children by ID in
 * a fixed sequence, stopping at the first null result and throwing a NullPointerException with
 * that view's resource name. The built instance keeps each view in a public final field for
 * callers.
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

public final class SecondFloorRefreshHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  /**
   * Found by the fl_container_fragment ID, so it is a separate view inside the root and not the
   * root itself.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView indicator;

  @NonNull
  public final ImageView background;

  /**
   * bind assigns the ll_refresh view to a RelativeLayout, so that view must be a RelativeLayout or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout refresh;

  @NonNull
  public final TextView refreshing;

  private SecondFloorRefreshHeaderBinding(@NonNull FrameLayout root, @NonNull FrameLayout container,
      @NonNull ImageView indicator, @NonNull ImageView background, @NonNull RelativeLayout refresh,
      @NonNull TextView refreshing) {
    this.root = root;
    this.container = container;
    this.indicator = indicator;
    this.background = background;
    this.refresh = refresh;
    this.refreshing = refreshing;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static SecondFloorRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecondFloorRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.second_floor_refresh_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecondFloorRefreshHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.fl_container_fragment;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.indicator;
      ImageView indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_background;
      ImageView background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.ll_refresh;
      RelativeLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.tv_refreshing;
      TextView refreshing = rootView.findViewById(id);
      if (refreshing == null) {
        break missingId;
      }

      return new SecondFloorRefreshHeaderBinding((FrameLayout) rootView, container, indicator,
          background, refresh, refreshing);
    }
    // Reached only through a break, when id names the child whose lookup returned null. For
    // example, if indicator is found but iv_background is not, the message names iv_background.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
