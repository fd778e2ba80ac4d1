/*
 * Wraps the item_group_all_empty layout, whose root is a FooterLinearLayout. None of its children
 * are exposed, so the binding holds just the root.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.ui.widget.recycler.FooterLinearLayout;

public final class EmptyGroupBinding implements ViewBinding {
  @NonNull
  private final FooterLinearLayout rootView;

  private EmptyGroupBinding(@NonNull FooterLinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FooterLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_group_all_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyGroupBinding bind(@NonNull View rootView) {
    // There are no child lookups here, so the only check is on the argument itself. A null root
    // gives a NullPointerException naming rootView, and a root that is not a FooterLinearLayout
    // fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new EmptyGroupBinding((FooterLinearLayout) rootView);
  }
}
