/*
 * Wraps a layout whose root view is a RecyclerView, so the binding looks up no children and
 * exposes that same object twice, as getRoot() and as recyclerView. Both inflate overloads inflate
 * the layout and route the view through bind, which is also the entry point for a view inflated
 * elsewhere.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.qjwb.R;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding for layout R.layout.column_plaza_channel_layout
 */
public final class ColumnPlazaChannelBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RecyclerView root;

  @androidx.annotation.NonNull
  public final RecyclerView recyclerView;

  private ColumnPlazaChannelBinding(@androidx.annotation.NonNull RecyclerView root,
      @androidx.annotation.NonNull RecyclerView recyclerView) {
    this.root = root;
    this.recyclerView = recyclerView;
  }

  @Override
  @androidx.annotation.NonNull
  public RecyclerView getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static ColumnPlazaChannelBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ColumnPlazaChannelBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.column_plaza_channel_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ColumnPlazaChannelBinding bind(@androidx.annotation.NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would produce a binding
    // whose fields are null instead of failing here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    RecyclerView recyclerView = (RecyclerView) rootView;
    return new ColumnPlazaChannelBinding(recyclerView, recyclerView);
  }
}
