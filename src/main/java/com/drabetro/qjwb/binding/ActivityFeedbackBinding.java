/*
 * Binds the activity_feedback layout, exposing its feedback and mobile inputs, a count label, a
 * mobile error label and a purpose label under a LinearLayout root. Both inflate overloads inflate
 * the same layout and hand the result to bind, which resolves every child once and either returns
 * a complete binding or throws. The fields are final, so a binding stays tied to the view tree it
 * was created from.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final EditText inputFeedback;

  @NonNull
  public final EditText inputMobile;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvMobileError;

  @NonNull
  public final TextView tvPurpose;

  private ActivityFeedbackBinding(@NonNull LinearLayout root, @NonNull EditText inputFeedback,
      @NonNull EditText inputMobile, @NonNull TextView tvCount, @NonNull TextView tvMobileError,
      @NonNull TextView tvPurpose) {
    this.root = root;
    this.inputFeedback = inputFeedback;
    this.inputMobile = inputMobile;
    this.tvCount = tvCount;
    this.tvMobileError = tvMobileError;
    this.tvPurpose = tvPurpose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the returned root is detached and carries no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The parent only supplies layout params,
    // and addView below performs the attach, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // The five ids are checked in order. If both tv_count and tv_purpose were missing, only
    // tv_count would be named, because the break happens at the first null.
    missingId: {
      id = R.id.input_feedback;
      EditText inputFeedback = rootView.findViewById(id);
      if (inputFeedback == null) {
        break missingId;
      }

      id = R.id.input_mobile;
      EditText inputMobile = rootView.findViewById(id);
      if (inputMobile == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_mobile_error;
      TextView tvMobileError = rootView.findViewById(id);
      if (tvMobileError == null) {
        break missingId;
      }

      id = R.id.tv_purpose;
      TextView tvPurpose = rootView.findViewById(id);
      if (tvPurpose == null) {
        break missingId;
      }

      // The cast requires the root view itself to be a LinearLayout, or ClassCastException is
      // thrown here.
      return new ActivityFeedbackBinding((LinearLayout) rootView, inputFeedback, inputMobile,
          tvCount, tvMobileError, tvPurpose);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
