/*
 * Inflates layout_toolbar_1 directly into a required parent and binds the Toolbar found there. The
 * binding's root is the parent itself, not the inflated view. bind throws a NullPointerException
 * naming id_tool_bar when no such view exists under the given root.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

public final class ToolbarBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final View rootView;

  @androidx.annotation.NonNull
  public final Toolbar toolbar;

  private ToolbarBinding(@androidx.annotation.NonNull View rootView, @androidx.annotation.NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @androidx.annotation.NonNull
  public View getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ToolbarBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this overload attaches the inflated views to parent, which is why bind
    // then searches parent.
    inflater.inflate(R.layout.layout_toolbar_1, parent);
    return bind(parent);
  }

  @androidx.annotation.NonNull
  public static ToolbarBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.id_tool_bar;
      // The search covers the whole parent, so if the parent already held another view with
      // id_tool_bar, this lookup may return that one.
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ToolbarBinding(rootView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
