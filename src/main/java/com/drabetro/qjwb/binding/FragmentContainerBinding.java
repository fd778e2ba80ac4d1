/*
 * Inflates the melrotix_fragment_container layout and wraps its root FrameLayout, which is stored
 * in both fields. bind does no child lookups. Its only checks are the null test on the view and
 * the FrameLayout cast.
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

/**
 * Binding for R.layout.melrotix_fragment_container, whose root FrameLayout is itself the container.
 */
public final class FragmentContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  private FragmentContainerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; attaching is a separate addView, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.melrotix_fragment_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContainerBinding bind(@NonNull View rootView) {
    // Without this check, a null view would pass the cast without error and produce a binding
    // whose fields are null despite their @NonNull markings.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields receive the same root object; a root that is not a FrameLayout throws
    // ClassCastException.
    FrameLayout container = (FrameLayout) rootView;
    return new FragmentContainerBinding((FrameLayout) rootView, container);
  }
}
