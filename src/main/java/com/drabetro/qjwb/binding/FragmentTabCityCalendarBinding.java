/*
 * Binds fragment_tab_city_calendar, a LinearLayout root holding a RefreshLayout and a
 * RecyclerView. inflate produces the tree and bind then looks up refresh_layout first and
 * rv_activity second. bind returns the binding when both are present and otherwise throws a
 * NullPointerException naming the first missing id.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;
import com.welveria.refresh.RefreshLayout;

public final class FragmentTabCityCalendarBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final RefreshLayout refreshLayout;

  @androidx.annotation.NonNull
  public final RecyclerView rvActivity;

  /**
   * Called only from bind, once both children are known to be non-null.
   */
  private FragmentTabCityCalendarBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull RefreshLayout refreshLayout,
      @androidx.annotation.NonNull RecyclerView rvActivity) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvActivity = rvActivity;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static FragmentTabCityCalendarBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // Passes no parent, so the root comes back detached and without container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static FragmentTabCityCalendarBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater uses parent only to create layout params. The root is added afterwards and only
    // on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tab_city_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static FragmentTabCityCalendarBinding bind(@androidx.annotation.NonNull View rootView) {
    // id holds the child being looked up, so a missing one can be reported by name.
    int id;
    // Order matters for the message: if both children are missing, only refresh_layout is
    // reported, because the block breaks before rv_activity is checked.
    missingId: {
      id = R.id.refresh_layout;
      RefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_activity;
      RecyclerView rvActivity = rootView.findViewById(id);
      if (rvActivity == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new FragmentTabCityCalendarBinding((LinearLayout) rootView, refreshLayout, rvActivity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
