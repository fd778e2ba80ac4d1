/*
 * Both inflate overloads route into bind, which finds the empty-state image, message and login
 * views by id in that order. It throws NullPointerException naming the first missing one. The
 * binding holds only final references and never changes them.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.ui.widget.recycler.FooterLinearLayout;

/**
 * Typed references to the views of melrotix_item_empty_page_follow, whose root must be a
 * FooterLinearLayout. Every public field is non-null once bind returns.
 */
public final class EmptyPageFollowBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final FooterLinearLayout root;

  @androidx.annotation.NonNull
  public final ImageView ivEmpty;

  @androidx.annotation.NonNull
  public final TextView tvEmpty;

  @androidx.annotation.NonNull
  public final TextView tvLogin;

  private EmptyPageFollowBinding(@androidx.annotation.NonNull FooterLinearLayout root,
      @androidx.annotation.NonNull ImageView ivEmpty, @androidx.annotation.NonNull TextView tvEmpty,
      @androidx.annotation.NonNull TextView tvLogin) {
    this.root = root;
    this.ivEmpty = ivEmpty;
    this.tvEmpty = tvEmpty;
    this.tvLogin = tvLogin;
  }

  @Override
  @androidx.annotation.NonNull
  public FooterLinearLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static EmptyPageFollowBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root without container LayoutParams until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static EmptyPageFollowBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached makes inflate return the layout root rather than the parent, and addView
    // attaches it only on request. That request needs a non-null parent.
    View root = inflater.inflate(R.layout.melrotix_item_empty_page_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static EmptyPageFollowBinding bind(@androidx.annotation.NonNull View rootView) {
    // The first missing view breaks out so its resource name can be reported.
    int id;
    missingId: {
      // Each failed lookup leaves its id in id before breaking. For example, with tv_empty missing
      // the checks stop there and tv_login is never looked up.
      id = R.id.iv_empty;
      ImageView ivEmpty = rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      // This cast is the only check on the root's type, and it runs after all three lookups have
      // passed.
      return new EmptyPageFollowBinding((FooterLinearLayout) rootView, ivEmpty, tvEmpty, tvLogin);
    }
    // Converts the numeric id back to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
