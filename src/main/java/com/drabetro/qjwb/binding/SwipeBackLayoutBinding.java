/*
 * Inflates swipeback_layout, whose root is a SwipeBackLayout, and binds only that root; there are
 * no child views to look up. inflate may add the root to the parent, then bind casts it.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;
import com.h24.common.base.swipeback.SwipeBackLayout;

public final class SwipeBackLayoutBinding implements ViewBinding {
  @NonNull
  private final SwipeBackLayout rootView;

  private SwipeBackLayoutBinding(@NonNull SwipeBackLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SwipeBackLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipeBackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwipeBackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, since the root is added by addView
    // after inflation.
    View root = inflater.inflate(R.layout.swipeback_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwipeBackLayoutBinding bind(@NonNull View rootView) {
    // With no ids to resolve, the only check is that rootView is non-null. A non-null view of
    // another type fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SwipeBackLayoutBinding((SwipeBackLayout) rootView);
  }
}
