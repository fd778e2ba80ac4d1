/*
 * Inflates activity_zbtxz_login and exposes its root ConstraintLayout and eighteen required
 * children as final fields. Among them are the mobile and code inputs, the agreement CheckBox and
 * a StateButton. Both inflate overloads call bind, which resolves each ID in declaration order and
 * leaves its labeled block at the first ID not found. It then throws a NullPointerException
 * carrying that resource's name. The private constructor runs only once all eighteen lookups
 * succeed, so a returned binding never holds a null view.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.ui.widget.button.StateButton;

public final class ZbtxzLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnFeedback;

  @NonNull
  public final TextView btnGetValidationCode;

  @NonNull
  public final ImageView btnLoginClose;

  @NonNull
  public final ImageView btnLoginQq;

  @NonNull
  public final ImageView btnLoginWechat;

  @NonNull
  public final ImageView btnLoginWeibo;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final EditText inputCode;

  @NonNull
  public final EditText inputMobile;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llProtect;

  @NonNull
  public final LinearLayout llThird;

  @NonNull
  public final StateButton loginBtn;

  @NonNull
  public final LinearLayout lyLogin;

  @NonNull
  public final TextView tvLinkTip;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvProtocal;

  /**
   * Only bind calls this, after it has checked every argument for null.
   */
  private ZbtxzLoginBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnFeedback,
      @NonNull TextView btnGetValidationCode, @NonNull ImageView btnLoginClose,
      @NonNull ImageView btnLoginQq, @NonNull ImageView btnLoginWechat, @NonNull ImageView btnLoginWeibo,
      @NonNull CheckBox cbAgree, @NonNull EditText inputCode, @NonNull EditText inputMobile,
      @NonNull ImageView ivLogo, @NonNull LinearLayout llProtect, @NonNull LinearLayout llThird,
      @NonNull StateButton loginBtn, @NonNull LinearLayout lyLogin, @NonNull TextView tvLinkTip,
      @NonNull TextView tvOther, @NonNull TextView tvPrivacy, @NonNull TextView tvProtocal) {
    this.rootView = rootView;
    this.btnFeedback = btnFeedback;
    this.btnGetValidationCode = btnGetValidationCode;
    this.btnLoginClose = btnLoginClose;
    this.btnLoginQq = btnLoginQq;
    this.btnLoginWechat = btnLoginWechat;
    this.btnLoginWeibo = btnLoginWeibo;
    this.cbAgree = cbAgree;
    this.inputCode = inputCode;
    this.inputMobile = inputMobile;
    this.ivLogo = ivLogo;
    this.llProtect = llProtect;
    this.llThird = llThird;
    this.loginBtn = loginBtn;
    this.lyLogin = lyLogin;
    this.tvLinkTip = tvLinkTip;
    this.tvOther = tvOther;
    this.tvPrivacy = tvPrivacy;
    this.tvProtocal = tvProtocal;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZbtxzLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZbtxzLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies LayoutParams; attaching is a separate addView, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_zbtxz_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZbtxzLoginBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so the failure path after the block can report it.
    int id;
    // For example, if cb_agree is missing, the six lookups before it succeed and id is
    // R.id.cb_agree. The break then skips the other eleven checks and the return.
    missingId: {
      id = R.id.btn_feedback;
      TextView btnFeedback = rootView.findViewById(id);
      if (btnFeedback == null) {
        break missingId;
      }

      id = R.id.btn_getValidationCode;
      // findViewById is generic. A view of a class other than TextView under this ID throws
      // ClassCastException on assignment, not the missing-view error.
      TextView btnGetValidationCode = rootView.findViewById(id);
      if (btnGetValidationCode == null) {
        break missingId;
      }

      id = R.id.btn_login_close;
      ImageView btnLoginClose = rootView.findViewById(id);
      if (btnLoginClose == null) {
        break missingId;
      }

      id = R.id.btn_login_qq;
      ImageView btnLoginQq = rootView.findViewById(id);
      if (btnLoginQq == null) {
        break missingId;
      }

      id = R.id.btn_login_wechat;
      ImageView btnLoginWechat = rootView.findViewById(id);
      if (btnLoginWechat == null) {
        break missingId;
      }

      id = R.id.btn_login_weibo;
      ImageView btnLoginWeibo = rootView.findViewById(id);
      if (btnLoginWeibo == null) {
        break missingId;
      }

      id = R.id.cb_agree;
      CheckBox cbAgree = rootView.findViewById(id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.input_code;
      EditText inputCode = rootView.findViewById(id);
      if (inputCode == null) {
        break missingId;
      }

      id = R.id.input_mobile;
      EditText inputMobile = rootView.findViewById(id);
      if (inputMobile == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_protect;
      LinearLayout llProtect = rootView.findViewById(id);
      if (llProtect == null) {
        break missingId;
      }

      id = R.id.ll_third;
      LinearLayout llThird = rootView.findViewById(id);
      if (llThird == null) {
        break missingId;
      }

      id = R.id.login_btn;
      // The layout must declare this ID on a StateButton or a subclass of it; any other class
      // fails the assignment with ClassCastException.
      StateButton loginBtn = rootView.findViewById(id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.ly_login;
      LinearLayout lyLogin = rootView.findViewById(id);
      if (lyLogin == null) {
        break missingId;
      }

      id = R.id.tv_link_tip;
      TextView tvLinkTip = rootView.findViewById(id);
      if (tvLinkTip == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView tvOther = rootView.findViewById(id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = rootView.findViewById(id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_protocal;
      TextView tvProtocal = rootView.findViewById(id);
      if (tvProtocal == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ZbtxzLoginBinding((ConstraintLayout) rootView, btnFeedback, btnGetValidationCode,
          btnLoginClose, btnLoginQq, btnLoginWechat, btnLoginWeibo, cbAgree, inputCode, inputMobile,
          ivLogo, llProtect, llThird, loginBtn, lyLogin, tvLinkTip, tvOther, tvPrivacy,
          tvProtocal);
    }
    // Reached only after a break. getResourceName turns the failed ID into its full name so the
    // message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
