/*
 * Binds InvitationActivity's views and click handlers by resource id through ButterKnife, and
 * releases them again on unbind. bind hands all the work to the InvitationUnbinder constructor.
 * The constructor fills five view fields on the activity and looks up seven buttons, each routed
 * to the activity's single onClick through a debouncing listener. The unbinder keeps its own
 * references to those buttons so that unbind can detach their listeners and null every reference.
 * The target field doubles as a cleared flag, so unbind may run only once per bind.
 */
package com.miravik.zj24h.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

/**
 * Typed to InvitationActivity or a subclass, so the constructor can write the activity's
 * package-visible view fields and call its onClick directly.
 */
public class InvitationActivity$$ViewBinder<T extends InvitationActivity>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The returned Unbinder is the only handle for releasing these bindings; binding itself
    // happens entirely while it is constructed.
    return new InvitationUnbinder<>(target, finder, source);
  }

  protected static class InvitationUnbinder<T extends InvitationActivity> implements Unbinder {
    /**
     * Non-null from construction until the end of unbind; a null value means the bindings were
     * already released.
     */
    protected T target;

    /**
     * Each button reference is held only so unbind can remove its listener; the activity has no
     * field for these seven views.
     */
    private View loginButton;

    private View copyButton;

    private View wechatSessionButton;

    private View wechatSceneButton;

    private View qqButton;

    private View sinaButton;

    private View qqSpaceButton;

    protected InvitationUnbinder(final T target, Finder finder, Object source) {
      this.target = target;
      // findRequiredViewAsType fails with an error naming the quoted field if the id is absent
      // from the layout or the view has a different type, so a layout change surfaces at bind
      // time.
      target.ivInvitationQrcode = finder.findRequiredViewAsType(source, R.id.iv_invitation_qrcode, "field 'ivInvitationQrcode'", ImageView.class);
      target.tvInvitationCode = finder.findRequiredViewAsType(source, R.id.tv_invitation_code, "field 'tvInvitationCode'", TextView.class);
      target.panelInvitationUnlogin = finder.findRequiredViewAsType(source, R.id.panel_invitation_unlogin, "field 'panelInvitationUnlogin'", LinearLayout.class);
      target.panelInvitationLogin = finder.findRequiredViewAsType(source, R.id.panel_invitation_login, "field 'panelInvitationLogin'", LinearLayout.class);
      target.tvInvitationTip2 = finder.findRequiredViewAsType(source, R.id.tv_invitation_tip2, "field 'tvInvitationTip2'", TextView.class);
      // One local is reused for all seven buttons; each is also copied into its own field before
      // the next lookup overwrites it.
      View view;
      view = finder.findRequiredView(source, R.id.btn_invitation_login, "method 'onClick'");
      loginButton = view;
      // The debouncing listener drops clicks that follow another too closely, then forwards to
      // target.onClick, which tells the seven buttons apart by view id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_invitation_copy, "method 'onClick'");
      copyButton = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_invitation_share_wechat_session, "method 'onClick'");
      wechatSessionButton = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_invitation_share_wechat_scene, "method 'onClick'");
      wechatSceneButton = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_invitation_share_qq, "method 'onClick'");
      qqButton = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_invitation_share_sina, "method 'onClick'");
      sinaButton = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_invitation_share_qq_space, "method 'onClick'");
      qqSpaceButton = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind, or unbind after a failed construction, throws here instead of silently
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.ivInvitationQrcode = null;
      target.tvInvitationCode = null;
      target.panelInvitationUnlogin = null;
      target.panelInvitationLogin = null;
      target.tvInvitationTip2 = null;

      // Removing each listener drops the anonymous listener's reference to the activity, along
      // with the button reference itself.
      loginButton.setOnClickListener(null);
      loginButton = null;
      copyButton.setOnClickListener(null);
      copyButton = null;
      wechatSessionButton.setOnClickListener(null);
      wechatSessionButton = null;
      wechatSceneButton.setOnClickListener(null);
      wechatSceneButton = null;
      qqButton.setOnClickListener(null);
      qqButton = null;
      sinaButton.setOnClickListener(null);
      sinaButton = null;
      qqSpaceButton.setOnClickListener(null);
      qqSpaceButton = null;

      // Cleared last, so the guard above catches any later call.
      this.target = null;
    }
  }
}
