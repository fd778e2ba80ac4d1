/*
 * Binds the activity_zbtxz_verification_password layout, a RelativeLayout holding a TextView, a
 * DeleteEditText, a PinEntryView and a plain View. Both inflate overloads end in bind, which
 * resolves the four children in order and throws a NullPointerException naming the first one
 * missing, so any returned binding has all fields set.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.ui.widget.DeleteEditText;
import com.drabetro.qjwb.ui.widget.pinedit.PinEntryView;

public final class ZbtxzVerificationPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnGetValidationCode;

  @NonNull
  public final DeleteEditText inputMobile;

  @NonNull
  public final PinEntryView pinEntryBorderPassword;

  @NonNull
  public final View vLine;

  private ZbtxzVerificationPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnGetValidationCode, @NonNull DeleteEditText inputMobile,
      @NonNull PinEntryView pinEntryBorderPassword, @NonNull View vLine) {
    this.rootView = rootView;
    this.btnGetValidationCode = btnGetValidationCode;
    this.inputMobile = inputMobile;
    this.pinEntryBorderPassword = pinEntryBorderPassword;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZbtxzVerificationPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZbtxzVerificationPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; addView below does that on request. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_zbtxz_verification_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZbtxzVerificationPasswordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // btn_getValidationCode is bound as a TextView, so any TextView subclass at this id, Button
      // included, passes the assignment cast.
      id = R.id.btn_getValidationCode;
      TextView btnGetValidationCode = rootView.findViewById(id);
      if (btnGetValidationCode == null) {
        break missingId;
      }

      id = R.id.input_mobile;
      DeleteEditText inputMobile = rootView.findViewById(id);
      if (inputMobile == null) {
        break missingId;
      }

      id = R.id.pin_entry_border_password;
      PinEntryView pinEntryBorderPassword = rootView.findViewById(id);
      if (pinEntryBorderPassword == null) {
        break missingId;
      }

      id = R.id.v_line;
      // vLine is typed as plain View, so whatever class the layout uses for v_line is accepted,
      // and only its absence can fail.
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after all four lookups, so a root of another class fails
      // with ClassCastException only once every child is found.
      return new ZbtxzVerificationPasswordBinding((RelativeLayout) rootView, btnGetValidationCode,
          inputMobile, pinEntryBorderPassword, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
