/*
 * Inflates or wraps the activity_column_detail layout and gives callers typed references to its
 * RefreshLayout root and its RecyclerView. Both inflate overloads end in bind, which looks up the
 * one required child and fails fast if it is absent, so a returned binding never holds a null
 * view.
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

public final class ColumnDetailBinding implements ViewBinding {
  @NonNull
  private final RefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerColumnDetail;

  @NonNull
  public final RefreshLayout refreshLayout;

  private ColumnDetailBinding(@NonNull RefreshLayout rootView,
      @NonNull RecyclerView recyclerColumnDetail, @NonNull RefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerColumnDetail = recyclerColumnDetail;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColumnDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColumnDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout params while
    // attachment is decided separately below. If attachToParent is true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.activity_column_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColumnDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.recycler_column_detail;
      RecyclerView recyclerColumnDetail = rootView.findViewById(id);
      if (recyclerColumnDetail == null) {
        break missingId;
      }

      // The root itself serves as refreshLayout, so refreshLayout and getRoot() return the same
      // object. A root that is not a RefreshLayout throws ClassCastException here, but only after
      // the RecyclerView check has passed.
      RefreshLayout refreshLayout = (RefreshLayout) rootView;

      return new ColumnDetailBinding((RefreshLayout) rootView, recyclerColumnDetail, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
