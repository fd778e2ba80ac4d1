/*
 * Binds the fragment_common_refresh layout, whose root is itself the RefreshLayout and which must
 * contain a RecyclerView with id recycler_view. Both inflate overloads lead to bind, which checks
 * the single child lookup and then builds the object.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.qjwb.R;
import com.welveria.refresh.RefreshLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentCommonRefreshBinding implements ViewBinding {
  @NonNull
  private final RefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Points at the same object as rootView, since bind takes it from the root rather than from a
   * child id lookup.
   */
  @NonNull
  public final RefreshLayout refreshLayout;

  private FragmentCommonRefreshBinding(@NonNull RefreshLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull RefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets it supply layout parameters for the root.
    View root = inflater.inflate(R.layout.fragment_common_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonRefreshBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // No id check is needed here because the root is used directly; if the root is not a
      // RefreshLayout, this cast throws ClassCastException instead of the missing-view exception.
      RefreshLayout refreshLayout = (RefreshLayout) rootView;

      return new FragmentCommonRefreshBinding((RefreshLayout) rootView, recyclerView, refreshLayout
      );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
