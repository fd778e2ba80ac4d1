/*
 * Wraps the reporter_header_menu layout, a FrameLayout root holding a background ImageView and a
 * search LinearLayout, and provides them through a binding that bind creates only after both are
 * found by ID.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.drabetro.qjwb.R;

public final class ReporterHeaderMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final LinearLayout search;

  private ReporterHeaderMenuBinding(@NonNull FrameLayout rootView, @NonNull ImageView background, @NonNull LinearLayout search) {
    this.rootView = rootView;
    this.background = background;
    this.search = search;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReporterHeaderMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReporterHeaderMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root; a given parent only sets its layout params, and
    // attachToParent true then needs that parent to be non-null.
    View root = inflater.inflate(R.layout.reporter_header_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReporterHeaderMenuBinding bind(@NonNull View rootView) {
    int id;
    // When background is missing the block exits before search is looked up, so the reported ID is
    // always the first absent one in this order.
    missingId: {
      id = R.id.background;
      ImageView background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.search;
      LinearLayout search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      // The cast to FrameLayout runs after both lookups; a root of another type throws
      // ClassCastException here.
      return new ReporterHeaderMenuBinding((FrameLayout) rootView, background, search);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
