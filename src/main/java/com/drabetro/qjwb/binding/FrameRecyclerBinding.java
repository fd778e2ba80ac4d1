/*
 * Binds a layout whose FrameLayout root holds a RecyclerView with id recycler. bind reuses the
 * root as the container field, so root and container are the same object. It looks up only the
 * recycler and reports its resource name in a NullPointerException if it is absent.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.qjwb.R;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding for layout R.layout.frame_recycler_layout
 */
public final class FrameRecyclerBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final FrameLayout root;

  @androidx.annotation.NonNull
  public final FrameLayout container;

  @androidx.annotation.NonNull
  public final RecyclerView recycler;

  private FrameRecyclerBinding(@androidx.annotation.NonNull FrameLayout root,
      @androidx.annotation.NonNull FrameLayout container, @androidx.annotation.NonNull RecyclerView recycler) {
    this.root = root;
    this.container = container;
    this.recycler = recycler;
  }

  @Override
  @androidx.annotation.NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static FrameRecyclerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static FrameRecyclerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frame_recycler_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static FrameRecyclerBinding bind(@androidx.annotation.NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      // The cast comes before any id is set, so a wrong root type throws ClassCastException rather
      // than the missing-view error.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.recycler;
      // findViewById searches the root and its descendants, so the recycler may sit at any depth
      // below the frame.
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      return new FrameRecyclerBinding((FrameLayout) rootView, container, recycler);
    }
    // Reached only through the break, so id is always R.id.recycler here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
