/*
 * Inflates or attaches the tab_header_layout layout and exposes its search button, two image views
 * and a FitWindowsLinearLayout container as non-null fields. Both inflate overloads end in bind.
 * bind looks up the five children in alphabetical ID order and throws on the first one missing,
 * naming it. Otherwise it casts the root to ConstraintLayout and builds the binding.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obribex.view.fitsys.FitWindowsLinearLayout;
import com.drabetro.qjwb.R;

public final class TabHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A LinearLayout, not a Button, so any click handling is set on the layout itself.
   */
  @NonNull
  public final LinearLayout btnSearch;

  @NonNull
  public final ImageView btnTopHour;

  /**
   * A view class from the com.obribex library. The typed lookup in bind fails with
   * ClassCastException if the layout declares another class for this ID.
   */
  @NonNull
  public final FitWindowsLinearLayout container;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivTopsFm;

  /**
   * Private, so only bind creates instances, after every child lookup has returned non-null.
   */
  private TabHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout btnSearch,
      @NonNull ImageView btnTopHour, @NonNull FitWindowsLinearLayout container,
      @NonNull ImageView ivBackground, @NonNull ImageView ivTopsFm) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.btnTopHour = btnTopHour;
    this.container = container;
    this.ivBackground = ivBackground;
    this.ivTopsFm = ivTopsFm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attachment is done by hand below rather than by the inflater. Passing true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.tab_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabHeaderBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so a break leaves the missing one here for the message.
    int id;
    missingId: {
      // Order matters only for reporting. If btn_search and iv_tops_fm are both absent, the
      // message names btn_search.
      id = R.id.btn_search;
      LinearLayout btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btn_top_hour;
      ImageView btnTopHour = rootView.findViewById(id);
      if (btnTopHour == null) {
        break missingId;
      }

      id = R.id.container;
      FitWindowsLinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_background;
      ImageView ivBackground = rootView.findViewById(id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_tops_fm;
      ImageView ivTopsFm = rootView.findViewById(id);
      if (ivTopsFm == null) {
        break missingId;
      }

      // The root cast happens last, so a layout whose root is not a ConstraintLayout fails with
      // ClassCastException only after all five lookups pass.
      return new TabHeaderBinding((ConstraintLayout) rootView, btnSearch, btnTopHour, container,
          ivBackground, ivTopsFm);
    }
    // Reached only through a break. getResourceName gives the readable name of the failing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
