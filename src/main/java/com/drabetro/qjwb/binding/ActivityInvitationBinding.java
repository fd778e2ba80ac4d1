/*
 * Holds typed references to the twelve views of the activity_invitation layout under a
 * LinearLayout root. The inflate overloads create the tree and pass its root to bind, which looks
 * up each id in a fixed order and either builds the holder or throws, naming the first id it could
 * not find. Since the only constructor is private and called only from bind, every public field is
 * non-null once an instance exists.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.drabetro.qjwb.R;

public final class ActivityInvitationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final TextView tvInvitationStep;

  @NonNull
  public final LinearLayout llInvitationCode;

  @NonNull
  public final TextView tvInvitationCode;

  @NonNull
  public final TextView btnInvitationCopy;

  @NonNull
  public final LinearLayout llInvitationLogin;

  @NonNull
  public final TextView btnInvitationLogin;

  @NonNull
  public final TextView btnInvitationShareWechatSession;

  @NonNull
  public final TextView btnInvitationShareWechatScene;

  @NonNull
  public final TextView btnInvitationShareQq;

  @NonNull
  public final TextView btnInvitationShareSina;

  @NonNull
  public final TextView btnInvitationShareDing;

  private ActivityInvitationBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivQrCode, @NonNull TextView tvInvitationStep, @NonNull LinearLayout llInvitationCode, @NonNull TextView tvInvitationCode, @NonNull TextView btnInvitationCopy, @NonNull LinearLayout llInvitationLogin, @NonNull TextView btnInvitationLogin, @NonNull TextView btnInvitationShareWechatSession, @NonNull TextView btnInvitationShareWechatScene, @NonNull TextView btnInvitationShareQq, @NonNull TextView btnInvitationShareSina, @NonNull TextView btnInvitationShareDing) {
    this.rootView = rootView;
    this.ivQrCode = ivQrCode;
    this.tvInvitationStep = tvInvitationStep;
    this.llInvitationCode = llInvitationCode;
    this.tvInvitationCode = tvInvitationCode;
    this.btnInvitationCopy = btnInvitationCopy;
    this.llInvitationLogin = llInvitationLogin;
    this.btnInvitationLogin = btnInvitationLogin;
    this.btnInvitationShareWechatSession = btnInvitationShareWechatSession;
    this.btnInvitationShareWechatScene = btnInvitationShareWechatScene;
    this.btnInvitationShareQq = btnInvitationShareQq;
    this.btnInvitationShareSina = btnInvitationShareSina;
    this.btnInvitationShareDing = btnInvitationShareDing;
  }

  /**
   * getRoot narrows the ViewBinding return type to LinearLayout, so callers get the concrete root
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params for the root, so the
    // root's layout_ attributes are dropped until it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when parent is given: parent only supplies layout params, and the
    // root itself is returned for bind, with attaching done by hand below.
    View root = inflater.inflate(R.layout.activity_invitation, parent, false);
    // attachToParent true with a null parent throws at addView, so pass a parent whenever
    // attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvitationBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, and a null result breaks out of the labelled
    // block with id still set to that view. Because checks run in order, if both
    // tv_invitation_code and btn_invitation_login are absent, the error names tv_invitation_code.
    missingId: {
      id = R.id.iv_qr_code;
      // findViewById searches rootView and its descendants, and the result is cast to the declared
      // type on assignment, so a view with this id but a different class throws ClassCastException
      // instead of giving null.
      ImageView ivQrCode = rootView.findViewById(id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.tv_invitation_step;
      TextView tvInvitationStep = rootView.findViewById(id);
      if (tvInvitationStep == null) {
        break missingId;
      }

      id = R.id.ll_invitation_code;
      // Both LinearLayout groups, ll_invitation_code and ll_invitation_login, are required like
      // the leaf views; a layout without either cannot be bound.
      LinearLayout llInvitationCode = rootView.findViewById(id);
      if (llInvitationCode == null) {
        break missingId;
      }

      id = R.id.tv_invitation_code;
      TextView tvInvitationCode = rootView.findViewById(id);
      if (tvInvitationCode == null) {
        break missingId;
      }

      id = R.id.btn_invitation_copy;
      TextView btnInvitationCopy = rootView.findViewById(id);
      if (btnInvitationCopy == null) {
        break missingId;
      }

      id = R.id.ll_invitation_login;
      LinearLayout llInvitationLogin = rootView.findViewById(id);
      if (llInvitationLogin == null) {
        break missingId;
      }

      id = R.id.btn_invitation_login;
      TextView btnInvitationLogin = rootView.findViewById(id);
      if (btnInvitationLogin == null) {
        break missingId;
      }

      id = R.id.btn_invitation_share_wechat_session;
      TextView btnInvitationShareWechatSession = rootView.findViewById(id);
      if (btnInvitationShareWechatSession == null) {
        break missingId;
      }

      id = R.id.btn_invitation_share_wechat_scene;
      TextView btnInvitationShareWechatScene = rootView.findViewById(id);
      if (btnInvitationShareWechatScene == null) {
        break missingId;
      }

      id = R.id.btn_invitation_share_qq;
      TextView btnInvitationShareQq = rootView.findViewById(id);
      if (btnInvitationShareQq == null) {
        break missingId;
      }

      id = R.id.btn_invitation_share_sina;
      TextView btnInvitationShareSina = rootView.findViewById(id);
      if (btnInvitationShareSina == null) {
        break missingId;
      }

      id = R.id.btn_invitation_share_ding;
      TextView btnInvitationShareDing = rootView.findViewById(id);
      if (btnInvitationShareDing == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root class throws
      // ClassCastException here, after all lookups succeeded.
      return new ActivityInvitationBinding((LinearLayout) rootView, ivQrCode, tvInvitationStep, llInvitationCode, tvInvitationCode, btnInvitationCopy, llInvitationLogin, btnInvitationLogin, btnInvitationShareWechatSession, btnInvitationShareWechatScene, btnInvitationShareQq, btnInvitationShareSina, btnInvitationShareDing);
    }
    // getResourceName gives the package:type/entry form, so the message shows a readable name
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
