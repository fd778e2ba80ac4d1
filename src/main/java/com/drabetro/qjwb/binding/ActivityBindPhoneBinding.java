/*
 * Builds and wraps the bind-phone screen layout. inflate creates the view tree and passes its root
 * to bind. bind looks up five required child views by ID and stores them in final public fields
 * next to the ConstraintLayout root. It throws a NullPointerException naming the first ID it
 * cannot find, so any instance it returns holds only non-null references.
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

public final class ActivityBindPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView feedbackView;

  @NonNull
  public final TextView getCodeView;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final EditText mobileInput;

  @NonNull
  public final Button regButton;

  private ActivityBindPhoneBinding(@NonNull ConstraintLayout rootView, @NonNull TextView feedbackView,
      @NonNull TextView getCodeView, @NonNull EditText codeInput, @NonNull EditText mobileInput,
      @NonNull Button regButton) {
    this.rootView = rootView;
    this.feedbackView = feedbackView;
    this.getCodeView = getCodeView;
    this.codeInput = codeInput;
    this.mobileInput = mobileInput;
    this.regButton = regButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup records its ID and breaks out of this labeled block, skipping the
    // remaining lookups. Lookups run in the order below, so if both btn_feedback and input_code
    // are absent, the message names btn_feedback.
    missingId: {
      TextView feedbackView = rootView.findViewById(R.id.btn_feedback);
      if (feedbackView == null) {
        id = R.id.btn_feedback;
        break missingId;
      }

      TextView getCodeView = rootView.findViewById(R.id.btn_getValidationCode);
      if (getCodeView == null) {
        id = R.id.btn_getValidationCode;
        break missingId;
      }

      EditText codeInput = rootView.findViewById(R.id.input_code);
      if (codeInput == null) {
        id = R.id.input_code;
        break missingId;
      }

      EditText mobileInput = rootView.findViewById(R.id.input_mobile);
      if (mobileInput == null) {
        id = R.id.input_mobile;
        break missingId;
      }

      Button regButton = rootView.findViewById(R.id.reg_btn);
      if (regButton == null) {
        id = R.id.reg_btn;
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast throws ClassCastException if the view
      // passed in is not a ConstraintLayout.
      return new ActivityBindPhoneBinding((ConstraintLayout) rootView, feedbackView, getCodeView,
          codeInput, mobileInput, regButton);
    }
    // Converts the numeric ID recorded by the failed lookup into its resource name, so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can derive layout params from
    // it while still returning the layout's own root, which is what bind needs. Attaching happens
    // just below, before bind runs, so a bind failure leaves the view already added to the parent.
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
