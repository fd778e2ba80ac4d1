/*
 * Binds nine views of ThemeActivity, among them a background image, the list, the title, two back
 * buttons, two share buttons and the app bar. Only the nav back and nav share buttons get click
 * listeners, and both call the activity's onClick. The raw views of those two buttons are kept in
 * this object so unbind can detach their listeners after nulling the fields. unbind can run only
 * once.
 */
package com.h24.detail.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.appbar.AppBarLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;

public class ThemeActivity_ViewBinding implements Unbinder {
  private ThemeActivity target;

  /**
   * These fields keep the clickable views reachable during unbind, after target.ivNavBack and
   * target.ivNavShare have been set to null.
   */
  private View ivNavBackView;
  private View ivNavShareView;

  @UiThread
  public ThemeActivity_ViewBinding(ThemeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThemeActivity_ViewBinding(final ThemeActivity target, View source) {
    this.target = target;

    View view;
    target.bgImg = Utils.findRequiredViewAsType(source, R.id.bg_img, "field 'bgImg'", ImageView.class);
    target.rvTheme = Utils.findRequiredViewAsType(source, R.id.rv_theme, "field 'rvTheme'", RecyclerView.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    // ivBack and ivShare are bound without a listener. Clicks reach onClick only from iv_nav_back
    // and iv_nav_share.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.iv_nav_back, "field 'ivNavBack' and method 'onClick'");
    target.ivNavBack = Utils.castView(view, R.id.iv_nav_back, "field 'ivNavBack'", ImageButton.class);
    ivNavBackView = view;
    // Repeated clicks are filtered before doClick, so a quick double tap on back runs onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.iv_nav_share, "field 'ivNavShare' and method 'onClick'");
    target.ivNavShare = Utils.castView(view, R.id.iv_nav_share, "field 'ivNavShare'", ImageButton.class);
    ivNavShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The back and share buttons share one handler, so onClick must tell them apart by the
        // view it receives.
        target.onClick(v);
      }
    });
    // This lookup does no cast, so any View class under bg_view passes.
    target.bgView = Utils.findRequiredView(source, R.id.bg_view, "field 'bgView'");
    // AppBarLayout comes from the Material Components library, so the class under app_bar_theme
    // must be that type or a subclass of it.
    target.appBarTheme = Utils.findRequiredViewAsType(source, R.id.app_bar_theme, "field 'appBarTheme'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThemeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target cleared, a repeated unbind fails the check above.
    this.target = null;

    target.bgImg = null;
    target.rvTheme = null;
    target.tvTopTitle = null;
    target.ivBack = null;
    target.ivNavBack = null;
    target.ivShare = null;
    target.ivNavShare = null;
    target.bgView = null;
    target.appBarTheme = null;

    // The listeners must be removed through the saved views, because the matching fields of the
    // activity were nulled above.
    ivNavBackView.setOnClickListener(null);
    ivNavBackView = null;
    ivNavShareView.setOnClickListener(null);
    ivNavShareView = null;
  }
}
