/*
 * Wraps the layout_toolbar_style_3 layout, a RelativeLayout root with an ImageButton ibtnRight and
 * a TextView tvTitle. inflate creates the views and delegates to bind, which requires both ids to
 * resolve before it builds the binding.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drabetro.qjwb.R;

public final class LayoutToolbarStyle3Binding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout root;

  @androidx.annotation.NonNull
  public final ImageButton ibtnRight;

  @androidx.annotation.NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after confirming both views exist.
   */
  private LayoutToolbarStyle3Binding(@androidx.annotation.NonNull RelativeLayout root,
      @androidx.annotation.NonNull ImageButton ibtnRight, @androidx.annotation.NonNull TextView tvTitle) {
    this.root = root;
    this.ibtnRight = ibtnRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static LayoutToolbarStyle3Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static LayoutToolbarStyle3Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so the returned view is the toolbar root; attaching,
    // if asked for, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_toolbar_style_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static LayoutToolbarStyle3Binding bind(@androidx.annotation.NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // If ibtn_right is missing, the error names it and tv_title is never looked up.
    missingId: {
      id = R.id.ibtn_right;
      ImageButton ibtnRight = rootView.findViewById(R.id.ibtn_right);
      if (ibtnRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout; any other type fails this cast.
      return new LayoutToolbarStyle3Binding((RelativeLayout) rootView, ibtnRight, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException propagates out of bind and out of both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
