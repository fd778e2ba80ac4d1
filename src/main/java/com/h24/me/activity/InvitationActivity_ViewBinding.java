/*
 * Wires InvitationActivity's QR image, code text, tip text and its logged-in and logged-out panels
 * from the layout. Seven button clicks (login, copy and five share targets) all go to the
 * activity's single onClick. None of the seven buttons is an activity field; each lives only in
 * this binding, which uses them to remove the listeners in unbind. The activity therefore has to
 * identify the pressed button from the View passed to onClick.
 */
package com.h24.me.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;

public class InvitationActivity_ViewBinding implements Unbinder {
  private InvitationActivity target;

  /**
   * This field and the six below are kept only for unbind, and each is assigned once in the
   * constructor.
   */
  private View loginView;

  private View copyView;

  private View wechatSessionShareView;

  private View wechatSceneShareView;

  private View qqShareView;

  private View sinaShareView;

  private View dingShareView;

  @UiThread
  public InvitationActivity_ViewBinding(InvitationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitationActivity_ViewBinding(final InvitationActivity target, View source) {
    this.target = target;

    View view;
    target.ivInvitationQrcode = Utils.findRequiredViewAsType(source, R.id.iv_invitation_qrcode, "field 'ivInvitationQrcode'", ImageView.class);
    target.tvInvitationCode = Utils.findRequiredViewAsType(source, R.id.tv_invitation_code, "field 'tvInvitationCode'", TextView.class);
    // Both panels are bound at once. The binding sets no visibility, so choosing which panel shows
    // is left to the activity.
    target.panelInvitationUnlogin = Utils.findRequiredViewAsType(source, R.id.panel_invitation_unlogin, "field 'panelInvitationUnlogin'", LinearLayout.class);
    target.panelInvitationLogin = Utils.findRequiredViewAsType(source, R.id.panel_invitation_login, "field 'panelInvitationLogin'", LinearLayout.class);
    target.tvInvitationTip2 = Utils.findRequiredViewAsType(source, R.id.tv_invitation_tip2, "field 'tvInvitationTip2'", TextView.class);
    // Only the method is named in the description because this view has no activity field. A
    // missing id still throws with that text.
    view = Utils.findRequiredView(source, R.id.btn_invitation_login, "method 'onClick'");
    loginView = view;
    // Each button gets its own debounced listener, but all forward to onClick, so a tap on any of
    // them reaches the same handler once per debounce window.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_invitation_copy, "method 'onClick'");
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The share buttons differ only by id. Adding another target needs a new id, a new view field,
    // a listener here and a matching removal in unbind.
    view = Utils.findRequiredView(source, R.id.btn_invitation_share_wechat_session, "method 'onClick'");
    wechatSessionShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_invitation_share_wechat_scene, "method 'onClick'");
    wechatSceneShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_invitation_share_qq, "method 'onClick'");
    qqShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_invitation_share_sina, "method 'onClick'");
    sinaShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_invitation_share_ding, "method 'onClick'");
    dingShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The view fields are nulled first. The seven listener removals below rely on the stored
    // views, which are never null because the constructor would have thrown otherwise.
    target.ivInvitationQrcode = null;
    target.tvInvitationCode = null;
    target.panelInvitationUnlogin = null;
    target.panelInvitationLogin = null;
    target.tvInvitationTip2 = null;

    loginView.setOnClickListener(null);
    loginView = null;
    copyView.setOnClickListener(null);
    copyView = null;
    wechatSessionShareView.setOnClickListener(null);
    wechatSessionShareView = null;
    wechatSceneShareView.setOnClickListener(null);
    wechatSceneShareView = null;
    qqShareView.setOnClickListener(null);
    qqShareView = null;
    sinaShareView.setOnClickListener(null);
    sinaShareView = null;
    dingShareView.setOnClickListener(null);
    dingShareView = null;
  }
}
