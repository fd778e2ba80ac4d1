/*
 * Binds the tip dialog layout's title, message and OK button under a LinearLayout root. Callers
 * get an instance either from inflate, which builds the tree, or from bind on an existing tree.
 * Both routes end in bind's ordered lookups, which throw with the resource name of the first
 * missing id.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

public final class TipDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button okButton;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final TextView titleView;

  private TipDialogBinding(@NonNull LinearLayout rootView, @NonNull Button okButton,
      @NonNull TextView messageView, @NonNull TextView titleView) {
    this.root = rootView;
    this.okButton = okButton;
    this.messageView = messageView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form leaves the root detached, with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attach is passed as false and handled by the addView below, so a true attachToParent with a
    // null parent throws there.
    View root = inflater.inflate(R.layout.dialog_tip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be named in the error.
    int id;
    missingId: {
      // The order is OK button, then message, then title; if both the button and the title are
      // missing, only the button's id is reported.
      id = R.id.btn_tip_ok;
      Button okButton = rootView.findViewById(id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.tv_tip_message;
      TextView messageView = rootView.findViewById(id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.tv_tip_title;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, or it throws ClassCastException.
      return new TipDialogBinding((LinearLayout) rootView, okButton, messageView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
