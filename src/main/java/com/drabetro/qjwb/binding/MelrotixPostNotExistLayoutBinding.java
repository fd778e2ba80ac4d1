/*
 * Wraps the root of melrotix_post_not_exist_layout so it can be created and passed around like the
 * other bindings, through inflate or bind.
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
 * Binds melrotix_post_not_exist_layout. No child views are looked up, so only the root FrameLayout
 * is exposed.
 */
public final class MelrotixPostNotExistLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  private MelrotixPostNotExistLayoutBinding(@NonNull FrameLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static MelrotixPostNotExistLayoutBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else would reject a null view: casting null succeeds, so this
    // check prevents a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a FrameLayout.
    return new MelrotixPostNotExistLayoutBinding((FrameLayout) rootView);
  }

  @NonNull
  public static MelrotixPostNotExistLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MelrotixPostNotExistLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. addView does when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.melrotix_post_not_exist_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
