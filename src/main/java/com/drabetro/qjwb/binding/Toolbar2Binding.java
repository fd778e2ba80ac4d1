/*
 * Binds the layout_toolbar_2 layout, which is inflated straight into a given parent rather than
 * standing alone. inflateInto adds the layout to the parent and then binds with the parent as the
 * root, finding the toolbar by ID.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

public final class Toolbar2Binding implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final Toolbar toolBar;

  private Toolbar2Binding(@NonNull View root, @NonNull Toolbar toolBar) {
    this.root = root;
    this.toolBar = toolBar;
  }

  @NonNull
  @Override
  public View getRoot() {
    return root;
  }

  @NonNull
  public static Toolbar2Binding inflateInto(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent and no attach flag, the inflater attaches the layout to parent. The
    // bound root is therefore the parent, not the toolbar.
    inflater.inflate(R.layout.layout_toolbar_2, parent);
    return bind(parent);
  }

  @NonNull
  public static Toolbar2Binding bind(@NonNull View rootView) {
    int id = R.id.id_tool_bar;
    Toolbar toolBar = rootView.findViewById(id);
    if (toolBar == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new Toolbar2Binding(rootView, toolBar);
  }
}
