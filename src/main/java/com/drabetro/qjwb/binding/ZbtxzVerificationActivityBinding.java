/*
 * Binds activity_zbtxz_verification, a FrameLayout root holding mobile and code inputs, a pin
 * entry view, buttons, a checkbox view and content text, to typed fields. inflate builds the tree
 * and hands it to bind. bind looks up eleven children by id in a fixed order and leaves the
 * labelled block at the first one missing, so only a complete tree reaches the constructor. The
 * root is stored twice, as root and as layout.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.ui.widget.DeleteEditText;
import com.drabetro.qjwb.ui.widget.pinedit.PinEntryView;

public final class ZbtxzVerificationActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final TextView btnFeedback;

  @NonNull
  public final TextView btnGetValidationCode;

  /**
   * Typed as plain View: bind takes the checkbox element without a cast, so any view class with
   * that id is accepted.
   */
  @NonNull
  public final View checkbox;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final EditText inputCode;

  @NonNull
  public final DeleteEditText inputMobile;

  @NonNull
  public final FrameLayout passwordLayout;

  /**
   * Same object as root; bind casts the root view rather than finding a child.
   */
  @NonNull
  public final FrameLayout layout;

  @NonNull
  public final PinEntryView pinEntryBorder;

  @NonNull
  public final Button regBtn;

  @NonNull
  public final ImageView verificationCodeSeeBtn;

  private ZbtxzVerificationActivityBinding(@NonNull FrameLayout root,
      @NonNull TextView btnFeedback, @NonNull TextView btnGetValidationCode, @NonNull View checkbox,
      @NonNull LinearLayout container, @NonNull TextView contentView, @NonNull EditText inputCode,
      @NonNull DeleteEditText inputMobile, @NonNull FrameLayout passwordLayout,
      @NonNull FrameLayout layout, @NonNull PinEntryView pinEntryBorder, @NonNull Button regBtn,
      @NonNull ImageView verificationCodeSeeBtn) {
    this.root = root;
    this.btnFeedback = btnFeedback;
    this.btnGetValidationCode = btnGetValidationCode;
    this.checkbox = checkbox;
    this.container = container;
    this.contentView = contentView;
    this.inputCode = inputCode;
    this.inputMobile = inputMobile;
    this.passwordLayout = passwordLayout;
    this.layout = layout;
    this.pinEntryBorder = pinEntryBorder;
    this.regBtn = regBtn;
    this.verificationCodeSeeBtn = verificationCodeSeeBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ZbtxzVerificationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZbtxzVerificationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes parent supply layout params only; attachToParent true adds the root
    // below and then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_zbtxz_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZbtxzVerificationActivityBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with that view's id.
    int id;
    missingId: {
      // Lookups follow the order of the fields; e.g. with btn_feedback found but
      // btn_getValidationCode missing, the message names btn_getValidationCode.
      id = R.id.btn_feedback;
      TextView btnFeedback = (TextView) rootView.findViewById(id);
      if (btnFeedback == null) {
        break missingId;
      }

      id = R.id.btn_getValidationCode;
      TextView btnGetValidationCode = (TextView) rootView.findViewById(id);
      if (btnGetValidationCode == null) {
        break missingId;
      }

      id = R.id.checkbox;
      // No cast here, so this step only checks that some view with the checkbox id exists.
      View checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = (LinearLayout) rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.content;
      TextView contentView = (TextView) rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.input_code;
      EditText inputCode = (EditText) rootView.findViewById(id);
      if (inputCode == null) {
        break missingId;
      }

      id = R.id.input_mobile;
      // A view with the input_mobile id that is not a DeleteEditText fails the cast with
      // ClassCastException instead of the missing-view message.
      DeleteEditText inputMobile = (DeleteEditText) rootView.findViewById(id);
      if (inputMobile == null) {
        break missingId;
      }

      id = R.id.ly_password;
      FrameLayout passwordLayout = (FrameLayout) rootView.findViewById(id);
      if (passwordLayout == null) {
        break missingId;
      }

      // Set from the root without a lookup, so id keeps ly_password until the next step assigns
      // pin_entry_border.
      FrameLayout layout = (FrameLayout) rootView;

      id = R.id.pin_entry_border;
      PinEntryView pinEntryBorder = (PinEntryView) rootView.findViewById(id);
      if (pinEntryBorder == null) {
        break missingId;
      }

      id = R.id.reg_btn;
      Button regBtn = (Button) rootView.findViewById(id);
      if (regBtn == null) {
        break missingId;
      }

      id = R.id.verification_code_see_btn;
      ImageView verificationCodeSeeBtn = (ImageView) rootView.findViewById(id);
      if (verificationCodeSeeBtn == null) {
        break missingId;
      }

      return new ZbtxzVerificationActivityBinding((FrameLayout) rootView, btnFeedback,
          btnGetValidationCode, checkbox, container, contentView, inputCode, inputMobile,
          passwordLayout, layout, pinEntryBorder, regBtn, verificationCodeSeeBtn);
    }
    // id is whichever of the eleven ids was assigned last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
