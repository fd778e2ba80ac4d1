/*
 * Binds the activity_micro_guide layout, whose FrameLayout root holds a close button and a dim
 * background view. Both inflate overloads build the view tree and hand it to bind, which finds
 * both children by id and throws, naming the first one that is absent.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

public final class ActivityMicroGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button close;

  @NonNull
  public final View dim;

  @NonNull
  public final FrameLayout container;

  private ActivityMicroGuideBinding(@NonNull FrameLayout rootView, @NonNull Button close,
      @NonNull View dim, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.close = close;
    this.dim = dim;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMicroGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMicroGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true the root is added afterward, which requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_micro_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMicroGuideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    missingId: {
      // close is checked before dim, so it is the id named in the message when both are missing.
      Button close = rootView.findViewById(R.id.btn_guide_close);
      if (close == null) {
        id = R.id.btn_guide_close;
        break missingId;
      }

      View dim = rootView.findViewById(R.id.dim_background);
      if (dim == null) {
        id = R.id.dim_background;
        break missingId;
      }

      // container is the root itself rather than a looked-up child, so it needs no null check and
      // is the same object getRoot returns; a root that is not a FrameLayout fails here with a
      // ClassCastException.
      FrameLayout container = (FrameLayout) rootView;

      return new ActivityMicroGuideBinding((FrameLayout) rootView, close, dim, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
