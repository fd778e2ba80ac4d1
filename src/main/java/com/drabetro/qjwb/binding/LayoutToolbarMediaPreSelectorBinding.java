/*
 * Binds a media selector toolbar whose RelativeLayout root holds a back ImageView, a
 * CheckedTextView selector and a title TextView. inflate builds layout_toolbar_media_pre_selector
 * and passes it to bind. bind resolves the children by ID, throws naming the first missing one,
 * and stores the root a second time as the container field.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drabetro.qjwb.R;

public final class LayoutToolbarMediaPreSelectorBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull
  private final RelativeLayout root;

  @androidx.annotation.NonNull
  public final ImageView ivBack;

  /**
   * This is the same object as the root returned by getRoot(); bind passes rootView for both.
   */
  @androidx.annotation.NonNull
  public final RelativeLayout container;

  @androidx.annotation.NonNull
  public final CheckedTextView ctvSelect;

  @androidx.annotation.NonNull
  public final TextView tvTitle;

  private LayoutToolbarMediaPreSelectorBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull ImageView ivBack, @androidx.annotation.NonNull RelativeLayout container,
      @androidx.annotation.NonNull CheckedTextView ctvSelect, @androidx.annotation.NonNull TextView tvTitle) {
    this.root = rootView;
    this.ivBack = ivBack;
    this.container = container;
    this.ctvSelect = ctvSelect;
    this.tvTitle = tvTitle;
  }

  @androidx.annotation.NonNull
  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static LayoutToolbarMediaPreSelectorBinding bind(@androidx.annotation.NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The ctvSelect field comes from cb_selector, which is checked first, so it is the one named
      // in the error when several children are missing.
      id = R.id.cb_selector;
      CheckedTextView ctvSelect = rootView.findViewById(id);
      if (ctvSelect == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // This cast runs before the tvTitle lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException even if the tvTitle is also missing.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast again here; it already passed the same cast above, so this cast cannot
      // fail.
      return new LayoutToolbarMediaPreSelectorBinding((RelativeLayout) rootView, ivBack, container,
          ctvSelect, tvTitle);
    }
    // This is reached only through a break, when id holds the ID whose lookup returned null, for
    // example iv_back if cb_selector was found but iv_back was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @androidx.annotation.NonNull
  public static LayoutToolbarMediaPreSelectorBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static LayoutToolbarMediaPreSelectorBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToParent false lets the root take layout parameters from parent
    // without being attached; addView below attaches it only on request and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_toolbar_media_pre_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
