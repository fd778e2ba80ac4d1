package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drabetro.qjwb.R;

/**
 * Binding for a RelativeLayout toolbar root; container is the root itself, not a child, so root
 * and container always point at the same view.
 */
public final class LayoutToolbarMediaPreSelectorBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull
  private final RelativeLayout root;

  @androidx.annotation.NonNull
  public final ImageView back;

  @androidx.annotation.NonNull
  public final RelativeLayout container;

  @androidx.annotation.NonNull
  public final CheckedTextView selector;

  @androidx.annotation.NonNull
  public final TextView title;

  private LayoutToolbarMediaPreSelectorBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull ImageView back, @androidx.annotation.NonNull RelativeLayout container,
      @androidx.annotation.NonNull CheckedTextView selector, @androidx.annotation.NonNull TextView title) {
    this.root = rootView;
    this.back = back;
    this.container = container;
    this.selector = selector;
    this.title = title;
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
    // cb_selector is checked before iv_back and tv_title, so the exception names the first missing
    // view in that order.
    missingId: {
      id = R.id.cb_selector;
      // The result is cast to CheckedTextView on assignment; a view with this id but another type
      // throws ClassCastException before the null check.
      CheckedTextView selector = rootView.findViewById(id);
      if (selector == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      // This cast runs before the title lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException even if the title is also missing.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new LayoutToolbarMediaPreSelectorBinding((RelativeLayout) rootView, back, container,
          selector, title);
    }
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
    // Passing the parent with false lets it supply layout params while the inflated root is what
    // gets bound.
    View root = inflater.inflate(R.layout.layout_toolbar_media_pre_selector, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
