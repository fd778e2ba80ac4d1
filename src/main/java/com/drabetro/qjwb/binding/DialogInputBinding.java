/*
 * Inflates or wraps the input dialog layout and keeps final references to its close image, OK
 * button, text field and title view. Both inflate overloads finish in bind, which looks up the
 * four views under the root in a fixed order, casts the root to LinearLayout and returns the
 * binding only when all are present; otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drabetro.qjwb.R;
import androidx.viewbinding.ViewBinding;

public final class DialogInputBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final ImageView closeButton;

  @androidx.annotation.NonNull
  public final Button okButton;

  @androidx.annotation.NonNull
  public final EditText mobileInput;

  @androidx.annotation.NonNull
  public final TextView titleText;

  private DialogInputBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull ImageView closeButton, @androidx.annotation.NonNull Button okButton,
      @androidx.annotation.NonNull EditText mobileInput, @androidx.annotation.NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.okButton = okButton;
    this.mobileInput = mobileInput;
    this.titleText = titleText;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static DialogInputBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the parent only supplies layout parameters, then adds the view
   * when attachToParent is true; that path calls addView on the parent, so the parent must not be
   * null there.
   */
  @androidx.annotation.NonNull
  public static DialogInputBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static DialogInputBinding bind(@androidx.annotation.NonNull View rootView) {
    // On the first missing view, leave the block and report its resource name.
    int id;
    missingId: {
      // Assigning id before each lookup keeps it pointing at the view that failed; if btn_input_ok
      // were absent, the break leaves id at R.id.btn_input_ok and the message names it.
      id = R.id.btn_dialog_close;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.btn_input_ok;
      Button okButton = rootView.findViewById(id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.et_input_mobile;
      // The generic lookup casts to EditText here, so a view of another class under
      // et_input_mobile throws ClassCastException rather than returning null.
      EditText mobileInput = rootView.findViewById(id);
      if (mobileInput == null) {
        break missingId;
      }

      id = R.id.tv_input_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Only reached when all four views were found; the root cast throws ClassCastException if
      // the dialog layout's top view is not a LinearLayout.
      return new DialogInputBinding((LinearLayout) rootView, closeButton, okButton, mobileInput,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
