/*
 * Binds layout_privacy_dialog, a LinearLayout with agree and disagree buttons and a content text
 * view, into final fields. Both inflate overloads end in bind, which finds the three views in
 * order and throws NullPointerException naming the first one that is missing. Only when all three
 * are found is the private constructor called.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

public final class PrivacyDialogBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout root;

  @androidx.annotation.NonNull
  public final Button btnAgree;

  @androidx.annotation.NonNull
  public final Button btnDisagree;

  @androidx.annotation.NonNull
  public final TextView tvContent;

  private PrivacyDialogBinding(@androidx.annotation.NonNull LinearLayout root,
      @androidx.annotation.NonNull Button btnAgree, @androidx.annotation.NonNull Button btnDisagree,
      @androidx.annotation.NonNull TextView tvContent) {
    this.root = root;
    this.btnAgree = btnAgree;
    this.btnDisagree = btnDisagree;
    this.tvContent = tvContent;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static PrivacyDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Without a parent, the dialog root has no container LayoutParams until it is attached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static PrivacyDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the dialog root itself. A true attachToParent then adds it by
    // hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_privacy_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static PrivacyDialogBinding bind(@androidx.annotation.NonNull View rootView) {
    // The first missing view breaks out so its resource name can be reported.
    int id;
    missingId: {
      // If btn_agree is missing, id still holds it when the block is left, and neither later view
      // is looked up.
      id = R.id.btn_agree;
      Button btnAgree = rootView.findViewById(id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btn_disagree;
      Button btnDisagree = rootView.findViewById(id);
      if (btnDisagree == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all three lookups pass.
      return new PrivacyDialogBinding((LinearLayout) rootView, btnAgree, btnDisagree, tvContent);
    }
    // The exception text ends with the full package:type/entry name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
