/*
 * Holds typed references to the eight child views of the dialog_bind_mobile_layout layout, plus
 * its LinearLayout root. Both inflate methods inflate that layout and then call bind, and bind can
 * also be given a tree inflated elsewhere. bind looks up every child by id and either builds the
 * object or throws, naming the first id it could not find. Because the constructor is private and
 * only bind calls it, every field of a built instance is non-null.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

public final class DialogBindMobileBinding implements ViewBinding {
  /**
   * Top of the bound tree, returned by getRoot to meet the ViewBinding contract, and private so
   * the tree is reached only through that accessor.
   */
  @androidx.annotation.NonNull
  private final LinearLayout root;

  @androidx.annotation.NonNull
  public final Button btnCancel;

  @androidx.annotation.NonNull
  public final Button btnOk;

  @androidx.annotation.NonNull
  public final LinearLayout areaCode;

  @androidx.annotation.NonNull
  public final LinearLayout areaMobile;

  @androidx.annotation.NonNull
  public final TextView btnSendCode;

  @androidx.annotation.NonNull
  public final EditText inputCode;

  @androidx.annotation.NonNull
  public final EditText inputMobile;

  @androidx.annotation.NonNull
  public final TextView tvConfirmTitle;

  private DialogBindMobileBinding(@androidx.annotation.NonNull LinearLayout root,
      @androidx.annotation.NonNull Button btnCancel, @androidx.annotation.NonNull Button btnOk,
      @androidx.annotation.NonNull LinearLayout areaCode, @androidx.annotation.NonNull LinearLayout areaMobile,
      @androidx.annotation.NonNull TextView btnSendCode, @androidx.annotation.NonNull EditText inputCode,
      @androidx.annotation.NonNull EditText inputMobile, @androidx.annotation.NonNull TextView tvConfirmTitle) {
    this.root = root;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.areaCode = areaCode;
    this.areaMobile = areaMobile;
    this.btnSendCode = btnSendCode;
    this.inputCode = inputCode;
    this.inputMobile = inputMobile;
    this.tvConfirmTitle = tvConfirmTitle;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static DialogBindMobileBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // With a null parent the root's layout attributes are not turned into layout params, and the
    // caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static DialogBindMobileBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root, which bind needs, rather
    // than the parent; the parent still supplies layout params. Passing attachToParent as true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_bind_mobile_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static DialogBindMobileBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Checks run in a fixed order and the first null ends the block: if Button_OK and
      // tv_confirm_title were both absent, id would still be Button_OK, and only that name is
      // reported.
      id = R.id.Button_Cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.Button_OK;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.area_code;
      LinearLayout areaCode = rootView.findViewById(id);
      if (areaCode == null) {
        break missingId;
      }

      id = R.id.area_mobile;
      LinearLayout areaMobile = rootView.findViewById(id);
      if (areaMobile == null) {
        break missingId;
      }

      id = R.id.btn_dialog_bind_sendcode;
      TextView btnSendCode = rootView.findViewById(id);
      if (btnSendCode == null) {
        break missingId;
      }

      id = R.id.input_dialog_bind_code;
      EditText inputCode = rootView.findViewById(id);
      if (inputCode == null) {
        break missingId;
      }

      id = R.id.input_dialog_bind_mobile;
      EditText inputMobile = rootView.findViewById(id);
      if (inputMobile == null) {
        break missingId;
      }

      id = R.id.tv_confirm_title;
      TextView tvConfirmTitle = rootView.findViewById(id);
      if (tvConfirmTitle == null) {
        break missingId;
      }

      // The cast is reached only after all eight lookups succeed, and it throws ClassCastException
      // if the top view is not a LinearLayout.
      return new DialogBindMobileBinding((LinearLayout) rootView, btnCancel, btnOk, areaCode,
          areaMobile, btnSendCode, inputCode, inputMobile, tvConfirmTitle);
    }
    // Reached only by break; getResourceName turns the numeric id into its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
