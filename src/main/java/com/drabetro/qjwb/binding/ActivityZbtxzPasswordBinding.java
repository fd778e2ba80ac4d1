/*
 * Binds the activity_zbtxz_password layout, whose LinearLayout root holds an EditText, a Button
 * and an ImageView. bind resolves the three children in a fixed order and builds the binding only
 * when all are present. Otherwise it throws before any binding exists, so callers never see a
 * partly filled instance.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

public final class ActivityZbtxzPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final ImageView seeCodeButton;

  private ActivityZbtxzPasswordBinding(@NonNull LinearLayout root, @NonNull EditText codeInput,
      @NonNull Button loginButton, @NonNull ImageView seeCodeButton) {
    this.root = root;
    this.codeInput = codeInput;
    this.loginButton = loginButton;
    this.seeCodeButton = seeCodeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityZbtxzPasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.input_code;
      EditText codeInput = rootView.findViewById(R.id.input_code);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.login_btn;
      Button loginButton = rootView.findViewById(R.id.login_btn);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.verification_code_see_btn;
      // The ImageView is looked up last, so its id is reported only when the EditText and the
      // Button were both found.
      ImageView seeCodeButton = rootView.findViewById(R.id.verification_code_see_btn);
      if (seeCodeButton == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if the layout root is some other type.
      return new ActivityZbtxzPasswordBinding((LinearLayout) rootView, codeInput, loginButton,
          seeCodeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityZbtxzPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // unattached, so the caller must place it in a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZbtxzPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_zbtxz_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
