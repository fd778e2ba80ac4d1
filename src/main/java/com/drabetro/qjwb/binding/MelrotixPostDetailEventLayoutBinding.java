/*
 * Wraps the inflated melrotix_post_detail_event_layout view in a binding. inflate builds the view
 * from the layout, and bind stores it. Callers reach the text view only through getRoot.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

/**
 * Binds melrotix_post_detail_event_layout, whose whole layout is a single TextView root. It exposes
 * no child views.
 */
public final class MelrotixPostDetailEventLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView root;

  private MelrotixPostDetailEventLayoutBinding(@NonNull TextView root) {
    this.root = root;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static MelrotixPostDetailEventLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MelrotixPostDetailEventLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params; attaching happens below when requested
    // and then needs parent to be non-null.
    View root = inflater.inflate(R.layout.melrotix_post_detail_event_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MelrotixPostDetailEventLayoutBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so without this check a null rootView would silently become a binding
    // with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast is the only type check; a root that is not a TextView throws ClassCastException
    // here.
    return new MelrotixPostDetailEventLayoutBinding((TextView) rootView);
  }
}
