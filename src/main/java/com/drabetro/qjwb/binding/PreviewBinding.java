/*
 * Gives typed access to the preview layout, a FrameLayout root holding a HackyViewPager, a back
 * button, an index label and a delete button. The inflate overloads create the tree and delegate
 * to bind, which checks the four children in that order. A binding is returned only when all four
 * exist; otherwise a NullPointerException names the first missing ID.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.ui.widget.photoview.HackyViewPager;

public final class PreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HackyViewPager viewPager;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final ImageView btnDelete;

  private PreviewBinding(@NonNull FrameLayout rootView, @NonNull HackyViewPager viewPager, @NonNull ImageView btnBack, @NonNull TextView tvIndex, @NonNull ImageView btnDelete) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.btnBack = btnBack;
    this.tvIndex = tvIndex;
    this.btnDelete = btnDelete;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; a supplied parent only shapes its layout params, and
    // attachToParent true requires that parent to be non-null.
    View root = inflater.inflate(R.layout.preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.view_pager;
      // The generic lookup casts to HackyViewPager on assignment, so a view with this ID of
      // another type throws ClassCastException rather than reaching the null check.
      HackyViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = rootView.findViewById(id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      ImageView btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all four lookups passed; any other root type
      // throws ClassCastException here.
      return new PreviewBinding((FrameLayout) rootView, viewPager, btnBack, tvIndex, btnDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
