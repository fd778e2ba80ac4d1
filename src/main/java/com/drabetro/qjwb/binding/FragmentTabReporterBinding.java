/*
 * Inflates fragment_tab_reporter and exposes its RecyclerView and RefreshLayout children beneath a
 * LinearLayout root. Callers either go through inflate, which always ends in bind, or call bind on
 * a view they already hold. bind looks up recycler_view before refresh_layout and stops at the
 * first one that is missing.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;
import com.welveria.refresh.RefreshLayout;

public final class FragmentTabReporterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RefreshLayout refreshLayout;

  private FragmentTabReporterBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull RefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabReporterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabReporterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. When attachToParent is true the root is added after inflation,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_tab_reporter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabReporterBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      RefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null. A root that is not a LinearLayout fails
      // the cast with ClassCastException.
      return new FragmentTabReporterBinding((LinearLayout) rootView, recyclerView, refreshLayout);
    }
    // Turns the numeric id of the missing view into its full resource name, such as
    // package:id/refresh_layout, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
