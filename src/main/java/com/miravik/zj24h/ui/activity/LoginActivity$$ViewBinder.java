/*
 * Connects LoginActivity's layout views to its fields and its click handler. bind hands the
 * finder, activity and source to Binding, whose constructor looks up each view by id, stores four
 * of them in the activity's fields, and routes clicks from seven views to the activity's single
 * onClick. One of those seven is also a field. Binding keeps its own references to the seven
 * clickable views so that unbind, called once after bind, can detach each listener and drop both
 * the activity's fields and its own references.
 */
package com.miravik.zj24h.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;
import com.miravik.zj24h.ui.widget.BoxInputView;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new Binding<>(target, finder, source);
  }

  /**
   * Holds the target and the clickable views between construction and unbind; target becomes null
   * once unbind runs, which marks the binding as cleared.
   */
  protected static class Binding<T extends LoginActivity> implements Unbinder {
    protected T target;

    private View btnGetValidationCodeView;

    private View rapidLoginView;

    private View loginCloseView;

    private View loginWeiboView;

    private View loginWechatView;

    private View loginQqView;

    private View loginBianfengView;

    protected Binding(final T target, Finder finder, Object source) {
      this.target = target;

      // The findRequired lookups fail during construction if the id is absent from source, so
      // every view listed here must exist in the layout; the quoted text names the field or method
      // in that error.
      target.ivAvatar = finder.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
      target.inputMobile = finder.findRequiredViewAsType(source, R.id.input_mobile, "field 'inputMobile'", EditText.class);
      // This view is both a field and a click source, so it is looked up untyped once, cast for
      // the field, and kept for listener removal.
      View view = finder.findRequiredView(source, R.id.btn_getValidationCode, "field 'btnGetValidationCode' and method 'onClick'");
      target.btnGetValidationCode = finder.castView(view, R.id.btn_getValidationCode, "field 'btnGetValidationCode'");
      btnGetValidationCodeView = view;
      // Each listener is ButterKnife's debouncing wrapper and forwards the clicked view, whose id
      // onClick switches on.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.boxValidationCode = finder.findRequiredViewAsType(source, R.id.input_validationcode, "field 'boxValidationCode'", BoxInputView.class);
      // The remaining six ids are click sources only; the local view is reused for each, and each
      // is also recorded in its own field so unbind can reach it.
      view = finder.findRequiredView(source, R.id.btn_rapid_login, "method 'onClick'");
      rapidLoginView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_login_close, "method 'onClick'");
      loginCloseView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_login_weibo, "method 'onClick'");
      loginWeiboView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_login_wechat, "method 'onClick'");
      loginWechatView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_login_qq, "method 'onClick'");
      loginQqView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_login_bianfeng, "method 'onClick'");
      loginBianfengView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind fails here because the first one set target to null at its end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivAvatar = null;
      target.inputMobile = null;
      target.btnGetValidationCode = null;
      target.boxValidationCode = null;

      // Listeners are removed before each reference is dropped; otherwise the views would keep
      // listeners that point back at the activity.
      btnGetValidationCodeView.setOnClickListener(null);
      btnGetValidationCodeView = null;
      rapidLoginView.setOnClickListener(null);
      rapidLoginView = null;
      loginCloseView.setOnClickListener(null);
      loginCloseView = null;
      loginWeiboView.setOnClickListener(null);
      loginWeiboView = null;
      loginWechatView.setOnClickListener(null);
      loginWechatView = null;
      loginQqView.setOnClickListener(null);
      loginQqView = null;
      loginBianfengView.setOnClickListener(null);
      loginBianfengView = null;

      this.target = null;
    }
  }
}
