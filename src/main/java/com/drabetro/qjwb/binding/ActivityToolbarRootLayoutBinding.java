/*
 * Wraps a layout whose root FrameLayout is itself the toolbar root, so no child lookup is needed.
 * bind checks the view for null, casts it, and stores the same object in both rootView and
 * toolbarRoot. inflate builds the layout and passes its root to bind.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

public final class ActivityToolbarRootLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout toolbarRoot;

  private ActivityToolbarRootLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout toolbarRoot) {
    this.rootView = rootView;
    this.toolbarRoot = toolbarRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityToolbarRootLayoutBinding bind(@NonNull View rootView) {
    // Needed because a cast of null succeeds in Java. Without this check, a null view would yield
    // a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A cast, not a lookup: toolbarRoot and getRoot return the same instance.
    FrameLayout toolbarRoot = (FrameLayout) rootView;

    return new ActivityToolbarRootLayoutBinding((FrameLayout) rootView, toolbarRoot);
  }

  @NonNull
  public static ActivityToolbarRootLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToolbarRootLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached to keep the layout root as the result, then optionally adds it to the
    // parent.
    View root = inflater.inflate(R.layout.activity_toolbar_root_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
