/*
 * Binds a layout that needs no child lookups: inflate creates the tree, and bind only checks and
 * casts the root.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

/**
 * Binds melrotix_watch_hot_header_layout, which exposes no child views; only the LinearLayout root
 * is held.
 */
public final class WatchHotHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private WatchHotHeaderLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatchHotHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatchHotHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses attach set to false, so addView alone decides attachment. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.melrotix_watch_hot_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatchHotHeaderLayoutBinding bind(@NonNull View rootView) {
    // A null rootView is rejected up front with the message "rootView" instead of a resource name,
    // since there is no id to report.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException; no other check runs.
    return new WatchHotHeaderLayoutBinding((LinearLayout) rootView);
  }
}
