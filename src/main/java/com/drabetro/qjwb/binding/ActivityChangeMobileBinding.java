/*
 * Holds typed references to the views of the activity_change_mobile layout: a ConstraintLayout
 * root with a TextView for requesting a code, two EditText inputs and a Button. Callers either
 * call inflate, which then calls bind, or pass an already inflated view straight to bind. Both
 * paths end in the private constructor, so every field is set once and is non-null afterwards.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

public final class ActivityChangeMobileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView getCodeText;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final EditText mobileInput;

  @NonNull
  public final Button registerButton;

  private ActivityChangeMobileBinding(@NonNull ConstraintLayout root, @NonNull TextView getCodeText,
      @NonNull EditText codeInput, @NonNull EditText mobileInput, @NonNull Button registerButton) {
    this.root = root;
    this.getCodeText = getCodeText;
    this.codeInput = codeInput;
    this.mobileInput = mobileInput;
    this.registerButton = registerButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityChangeMobileBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break out of this labelled block leaves id naming the
    // first view that was not found. Lookups run in declaration order, so if both input_code and
    // input_mobile are absent, input_code is the one reported.
    missingId: {
      id = R.id.btn_getValidationCode;
      TextView getCodeText = rootView.findViewById(R.id.btn_getValidationCode);
      if (getCodeText == null) {
        break missingId;
      }

      id = R.id.input_code;
      EditText codeInput = rootView.findViewById(R.id.input_code);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.input_mobile;
      EditText mobileInput = rootView.findViewById(R.id.input_mobile);
      if (mobileInput == null) {
        break missingId;
      }

      id = R.id.reg_btn;
      Button registerButton = rootView.findViewById(R.id.reg_btn);
      if (registerButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityChangeMobileBinding((ConstraintLayout) rootView, getCodeText, codeInput,
          mobileInput, registerButton);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityChangeMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_change_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
