/*
 * Inflates the red_bag layout and binds its root FrameLayout with two required children, an
 * ImageView and a TextView, found by ID. Both inflate overloads route through bind. bind checks
 * red_bag_icon first, then tv_count_down, and throws a NullPointerException naming the first one
 * missing. A binding it returns therefore has every field set.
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

public final class RedBagBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView redBagIcon;

  @NonNull
  public final TextView tvCountDown;

  private RedBagBinding(@NonNull FrameLayout rootView, @NonNull ImageView redBagIcon,
      @NonNull TextView tvCountDown) {
    this.rootView = rootView;
    this.redBagIcon = redBagIcon;
    this.tvCountDown = tvCountDown;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedBagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedBagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies LayoutParams; attaching is a separate addView, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.red_bag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedBagBinding bind(@NonNull View rootView) {
    // Tracks the lookup in progress. If red_bag_icon is found but tv_count_down is not, id ends as
    // R.id.tv_count_down and the message names that resource.
    int id;
    missingId: {
      id = R.id.red_bag_icon;
      ImageView redBagIcon = rootView.findViewById(id);
      if (redBagIcon == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = rootView.findViewById(id);
      if (tvCountDown == null) {
        break missingId;
      }

      // Requires the layout root to be a FrameLayout; otherwise the cast throws
      // ClassCastException.
      return new RedBagBinding((FrameLayout) rootView, redBagIcon, tvCountDown);
    }
    // Reached only through a break; the full resource name makes the failed ID readable in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
