/*
 * Inflates the dialog_portrait_operation_layout resource and keeps typed references to its three
 * TextViews under a LinearLayout root. Both inflate overloads end in bind, which looks each child
 * up by id once, so callers read the public fields instead of repeating findViewById.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

public final class DialogPortraitOperationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvGallery;

  @NonNull
  public final TextView tvShot;

  /**
   * Private, so every instance comes from bind, after all three views have been found non-null.
   */
  private DialogPortraitOperationBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvGallery, @NonNull TextView tvShot) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvGallery = tvGallery;
    this.tvShot = tvShot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPortraitOperationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout attributes have no parent to build layout params
    // from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPortraitOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, even when attachToParent is true; the view is added afterwards
    // instead. The parent still supplies layout params, and it must be non-null whenever
    // attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.dialog_portrait_operation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPortraitOperationBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_gallery;
      TextView tvGallery = rootView.findViewById(id);
      if (tvGallery == null) {
        break missingId;
      }

      id = R.id.tv_shot;
      TextView tvShot = rootView.findViewById(id);
      if (tvShot == null) {
        break missingId;
      }

      // A root view that is not a LinearLayout fails this cast with ClassCastException.
      return new DialogPortraitOperationBinding((LinearLayout) rootView, tvCancel, tvGallery,
          tvShot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
