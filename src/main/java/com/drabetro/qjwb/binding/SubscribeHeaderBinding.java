/*
 * Binds the subscribe header layout: a FrameLayout root and one required TextView found under the
 * btn_subscribe_more id. inflate creates the tree from the layout resource, and bind performs the
 * single lookup. When the view is absent, bind throws with the id's resource name.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

public final class SubscribeHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final TextView subscribeMoreView;

  private SubscribeHeaderBinding(@NonNull FrameLayout rootView, @NonNull TextView subscribeMoreView) {
    this.root = rootView;
    this.subscribeMoreView = subscribeMoreView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static SubscribeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscribeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attachment happens through addView and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_fragment_subscribe_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscribeHeaderBinding bind(@NonNull View rootView) {
    // id holds the looked-up view, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.btn_subscribe_more;
      // Although the id's name mentions a button, the view is read as a TextView; a Button also
      // passes, since Button extends TextView.
      TextView subscribeMoreView = rootView.findViewById(id);
      if (subscribeMoreView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new SubscribeHeaderBinding((FrameLayout) rootView, subscribeMoreView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
