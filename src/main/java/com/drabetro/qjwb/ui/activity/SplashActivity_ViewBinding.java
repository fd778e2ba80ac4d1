/*
 * Wires a SplashActivity to its layout. It stores the ad image, skip text, bottom Group and splash
 * image in the activity's fields, and hooks the ad and skip views to separate no-argument
 * handlers. unbind nulls the four fields and detaches both listeners.
 */
package com.drabetro.qjwb.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  /**
   * The clickable views are held here only so unbind can remove their listeners.
   */
  private View ivAdView;

  private View tvSkipView;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    // iv_ad is found once and used as both the mIvAD field and the source of onAdClick.
    view = Utils.findRequiredView(source, R.id.iv_ad, "field 'mIvAD' and method 'onAdClick'");
    target.mIvAD = Utils.castView(view, R.id.iv_ad, "field 'mIvAD'", ImageView.class);
    ivAdView = view;
    // The debouncing wrapper filters rapid repeat taps. onAdClick takes no View, so the handler
    // never learns which view fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAdClick();
      }
    });
    // tv_skip likewise becomes the tvSkip field and triggers onSkipClick.
    view = Utils.findRequiredView(source, R.id.tv_skip, "field 'tvSkip' and method 'onSkipClick'");
    target.tvSkip = Utils.castView(view, R.id.tv_skip, "field 'tvSkip'", TextView.class);
    tvSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSkipClick();
      }
    });
    // group_bottom is a ConstraintLayout Group, which is bound like any other view through
    // findRequiredViewAsType.
    target.groupBottom = Utils.findRequiredViewAsType(source, R.id.group_bottom, "field 'groupBottom'", Group.class);
    target.ivSplash = Utils.findRequiredViewAsType(source, R.id.iv_splash, "field 'ivSplash'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated unbind throws instead of touching the views again.
    this.target = null;

    target.mIvAD = null;
    target.tvSkip = null;
    target.groupBottom = null;
    target.ivSplash = null;

    // Removing the listeners drops their captured reference to the activity.
    ivAdView.setOnClickListener(null);
    ivAdView = null;
    tvSkipView.setOnClickListener(null);
    tvSkipView = null;
  }
}
