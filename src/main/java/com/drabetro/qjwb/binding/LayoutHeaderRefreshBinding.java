/*
 * Wraps the layout_header_refresh layout, exposing its container, icon and state text alongside
 * the FrameLayout root. inflate builds the layout and passes its root to bind, which finds the
 * three views by id, throws if any is absent, and otherwise hands them to the private constructor.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drabetro.qjwb.R;

public final class LayoutHeaderRefreshBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Private; reached through getRoot, which returns it as FrameLayout.
   */
  @androidx.annotation.NonNull
  private final FrameLayout root;

  @androidx.annotation.NonNull
  public final LinearLayout container;

  @androidx.annotation.NonNull
  public final ImageView ivIcon;

  @androidx.annotation.NonNull
  public final TextView tvState;

  private LayoutHeaderRefreshBinding(@androidx.annotation.NonNull FrameLayout root,
      @androidx.annotation.NonNull LinearLayout container, @androidx.annotation.NonNull ImageView ivIcon,
      @androidx.annotation.NonNull TextView tvState) {
    this.root = root;
    this.container = container;
    this.ivIcon = ivIcon;
    this.tvState = tvState;
  }

  @Override
  @androidx.annotation.NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static LayoutHeaderRefreshBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static LayoutHeaderRefreshBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the returned view is the header root itself; parent,
    // if given, only supplies layout params.
    View root = inflater.inflate(R.layout.layout_header_refresh, parent, false);
    // parent must be non-null whenever this flag is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static LayoutHeaderRefreshBinding bind(@androidx.annotation.NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run container, ivIcon, then tvState; the first null jumps past the return to the
    // exception below.
    missingId: {
      id = R.id.container;
      LinearLayout container = rootView.findViewById(R.id.container);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(R.id.iv_icon);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(R.id.tv_state);
      if (tvState == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a FrameLayout.
      return new LayoutHeaderRefreshBinding((FrameLayout) rootView, container, ivIcon, tvState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the failing id in package:type/entry form, for example one ending in
    // id/iv_icon.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
