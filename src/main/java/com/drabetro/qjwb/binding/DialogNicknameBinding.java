/*
 * Binds the nickname dialog layout: two buttons, an EditText and a title TextView inside a
 * LinearLayout root. inflate expands dialog_nickname_layout and passes it to bind. bind finds each
 * child by ID in a set order and throws a NullPointerException naming the first one that is
 * absent.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

public final class DialogNicknameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from btn_dialog_nickname_cancel. The field names drop the dialog_nickname part of their
   * layout IDs.
   */
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText inputNickname;

  @NonNull
  public final TextView tvInputTitle;

  private DialogNicknameBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnOk, @NonNull EditText inputNickname, @NonNull TextView tvInputTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.inputNickname = inputNickname;
    this.tvInputTitle = tvInputTitle;
  }

  @NonNull
  public static DialogNicknameBinding bind(@NonNull View rootView) {
    // Holds the ID currently being searched, so the message after the block can name the view
    // whose lookup returned null.
    int id;
    missingId: {
      id = R.id.btn_dialog_nickname_cancel;
      Button btnCancel = rootView.findViewById(R.id.btn_dialog_nickname_cancel);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_dialog_nickname_ok;
      Button btnOk = rootView.findViewById(R.id.btn_dialog_nickname_ok);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.input_dialog_nickname;
      EditText inputNickname = rootView.findViewById(R.id.input_dialog_nickname);
      if (inputNickname == null) {
        break missingId;
      }

      id = R.id.tv_input_title;
      TextView tvInputTitle = rootView.findViewById(R.id.tv_input_title);
      if (tvInputTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The root is cast to LinearLayout, which
      // throws if the layout root is some other type.
      return new DialogNicknameBinding((LinearLayout) rootView, btnCancel, btnOk, inputNickname,
          tvInputTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNicknameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so that attachment is decided below. With attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_nickname_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
