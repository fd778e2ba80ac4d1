/*
 * Gives typed access to the share_card layout, a LinearLayout root with an image view and two
 * TextViews used as save and share buttons. The inflate overloads create the tree and delegate to
 * bind, which finds the three children by ID in that order. Callers get a binding only when all
 * three exist.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.drabetro.qjwb.R;

public final class ShareCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final TextView shareButton;

  private ShareCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView, @NonNull TextView saveButton, @NonNull TextView shareButton) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.saveButton = saveButton;
    this.shareButton = shareButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater does not attach; the parent only shapes layout params, and
    // attachToParent true requires it to be non-null.
    View root = inflater.inflate(R.layout.share_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareCardBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup exits the block with id naming that view; for example, a layout
    // lacking share_button fails on the third check.
    missingId: {
      id = R.id.image_view;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.save_button;
      TextView saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.share_button;
      TextView shareButton = rootView.findViewById(id);
      if (shareButton == null) {
        break missingId;
      }

      // The root is cast only after all three views were found; a root that is not a LinearLayout
      // throws ClassCastException.
      return new ShareCardBinding((LinearLayout) rootView, imageView, saveButton, shareButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
