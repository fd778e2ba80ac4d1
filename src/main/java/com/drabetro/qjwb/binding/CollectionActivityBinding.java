/*
 * Binds the activity_collection layout to typed fields. inflate builds the view tree and passes it
 * to bind, while bind alone wraps a tree that already exists. bind looks up the RecyclerView child
 * and fails fast if it is absent. It reuses the root, which must be a RefreshLayout, for both root
 * fields.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;
import com.welveria.refresh.RefreshLayout;

public final class CollectionActivityBinding implements ViewBinding {
  @NonNull
  private final RefreshLayout root;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as root, since bind casts the root view rather than finding a child by id.
   */
  @NonNull
  public final RefreshLayout refreshLayout;

  private CollectionActivityBinding(@NonNull RefreshLayout root,
      @NonNull RecyclerView recyclerView, @NonNull RefreshLayout refreshLayout) {
    this.root = root;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RefreshLayout getRoot() {
    return root;
  }

  @NonNull
  public static CollectionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout params; attachToParent true then needs
    // a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectionActivityBinding bind(@NonNull View rootView) {
    RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
    if (recyclerView == null) {
      // Reports the full resource name of recycler_view, so a layout without it fails with a
      // readable message.
      String missingId = rootView.getResources().getResourceName(R.id.recycler_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    RefreshLayout refreshLayout = (RefreshLayout) rootView;

    return new CollectionActivityBinding((RefreshLayout) rootView, recyclerView, refreshLayout);
  }
}
