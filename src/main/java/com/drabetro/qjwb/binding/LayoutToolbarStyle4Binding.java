/*
 * Binds the layout_toolbar_style_4 view tree. inflate builds it from the layout and passes the
 * root to bind. bind finds the right_layout and tv_title views below that root and wraps them,
 * together with the RelativeLayout root, in a binding whose fields never change. A missing view
 * ends in an exception naming its id, so a binding with null fields is never built.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

public final class LayoutToolbarStyle4Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout rightLayout;

  @NonNull
  public final TextView tvTitle;

  private LayoutToolbarStyle4Binding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout rightLayout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rightLayout = rightLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarStyle4Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarStyle4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done on the next lines, so the
    // inflater always returns the layout's own root.
    View root = inflater.inflate(R.layout.layout_toolbar_style_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarStyle4Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.right_layout;
      FrameLayout rightLayout = rootView.findViewById(id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reaching here means both lookups succeeded; the cast fails with ClassCastException if the
      // layout root is not a RelativeLayout.
      return new LayoutToolbarStyle4Binding((RelativeLayout) rootView, rightLayout, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
