/*
 * Binds item_active_date_detail, a LinearLayout root with one TextView under R.id.tv_active_time.
 * bind keeps the labelled-block pattern even with a single child: on failure id still holds
 * tv_active_time, whose name becomes the exception message.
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

public final class ItemActiveDateDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView activeTime;

  private ItemActiveDateDetailBinding(@NonNull LinearLayout root, @NonNull TextView activeTime) {
    this.root = root;
    this.activeTime = activeTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemActiveDateDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_active_time;
      TextView activeTime = rootView.findViewById(R.id.tv_active_time);
      if (activeTime == null) {
        break missingId;
      }

      // Both the root cast here and the typed lookup above throw ClassCastException if the
      // layout's views are not a LinearLayout and a TextView.
      return new ItemActiveDateDetailBinding((LinearLayout) rootView, activeTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemActiveDateDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActiveDateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies layout params for the root. The view is attached only by the
    // addView call below.
    View root = inflater.inflate(R.layout.item_active_date_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
