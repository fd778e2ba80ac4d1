/*
 * Binds a comment item layout whose FrameLayout root contains two LinearLayouts, ll_loading and
 * ll_show_floor. bind takes the root itself as the container field, then looks up the two children
 * in that order. The first one not found is reported by resource name in a NullPointerException,
 * and the binding is built only when both exist.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.drabetro.qjwb.R;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding for layout R.layout.item_comment_hidden_layout
 */
public final class ItemCommentHiddenBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final FrameLayout root;

  /**
   * Same object as root; getRoot() and container return one FrameLayout.
   */
  @androidx.annotation.NonNull
  public final FrameLayout container;

  @androidx.annotation.NonNull
  public final LinearLayout llLoading;

  @androidx.annotation.NonNull
  public final LinearLayout llShowFloor;

  private ItemCommentHiddenBinding(@androidx.annotation.NonNull FrameLayout root,
      @androidx.annotation.NonNull FrameLayout container, @androidx.annotation.NonNull LinearLayout llLoading,
      @androidx.annotation.NonNull LinearLayout llShowFloor) {
    this.root = root;
    this.container = container;
    this.llLoading = llLoading;
    this.llShowFloor = llShowFloor;
  }

  @Override
  @androidx.annotation.NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static ItemCommentHiddenBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ItemCommentHiddenBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_comment_hidden_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ItemCommentHiddenBinding bind(@androidx.annotation.NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      // Cast before the first id assignment, so a root of another type fails with
      // ClassCastException and never reaches the missing-view message.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.ll_loading;
      LinearLayout llLoading = rootView.findViewById(id);
      if (llLoading == null) {
        break missingId;
      }

      // Reached only when ll_loading was found; if both are absent, only ll_loading is named.
      id = R.id.ll_show_floor;
      LinearLayout llShowFloor = rootView.findViewById(id);
      if (llShowFloor == null) {
        break missingId;
      }

      return new ItemCommentHiddenBinding((FrameLayout) rootView, container, llLoading,
          llShowFloor);
    }
    // getResourceName yields the full package:type/entry name, so the message identifies the view
    // without a numeric lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
