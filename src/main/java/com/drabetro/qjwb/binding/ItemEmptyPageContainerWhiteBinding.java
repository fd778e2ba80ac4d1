/*
 * Binds item_empty_page_container_white, whose root is a FooterLinearLayout holding an empty-state
 * image and text. inflate creates the view tree, then bind looks up both children by id before
 * building the binding.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.ui.widget.recycler.FooterLinearLayout;

public final class ItemEmptyPageContainerWhiteBinding implements ViewBinding {
  @NonNull
  private final FooterLinearLayout root;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final TextView tvEmpty;

  private ItemEmptyPageContainerWhiteBinding(@NonNull FooterLinearLayout root,
      @NonNull ImageView ivEmpty, @NonNull TextView tvEmpty) {
    this.root = root;
    this.ivEmpty = ivEmpty;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public FooterLinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemEmptyPageContainerWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptyPageContainerWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent only contributes layout params; addView below attaches
    // the root, and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_empty_page_container_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyPageContainerWhiteBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_empty;
      ImageView ivEmpty = rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      // Reached only when iv_empty was found. If tv_empty is missing, id now holds tv_empty, and
      // that is the name in the exception.
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Casting to FooterLinearLayout ties the binding to that root class; a layout with any other
      // root type throws ClassCastException here.
      return new ItemEmptyPageContainerWhiteBinding((FooterLinearLayout) rootView, ivEmpty, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
