/*
 * Gives typed access to a layout whose root is a single TextView; inflate builds
 * collection_footer_layout and passes the view to bind, which checks it and casts it.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drabetro.qjwb.R;

public final class CollectionFooterBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull
  private final TextView root;

  private CollectionFooterBinding(@androidx.annotation.NonNull TextView rootView) {
    this.root = rootView;
  }

  @androidx.annotation.NonNull
  @Override
  public TextView getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static CollectionFooterBinding bind(@androidx.annotation.NonNull View rootView) {
    // Without this check a null root would pass the cast below, and the binding would wrap null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    
    // There are no child lookups; the root itself must be a TextView, or the cast throws
    // ClassCastException.
    return new CollectionFooterBinding((TextView) rootView);
  }

  @androidx.annotation.NonNull
  public static CollectionFooterBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static CollectionFooterBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.collection_footer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
