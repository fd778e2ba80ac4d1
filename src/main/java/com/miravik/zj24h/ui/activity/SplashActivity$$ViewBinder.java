/*
 * Connects a SplashActivity to its layout through ButterKnife. The binding constructor looks up
 * the ad image, the skip label, the bottom slogan panel and the splash image, and assigns them to
 * the activity's fields. Clicks on the ad go to onAdClick, and clicks on the skip label go to
 * onSkipClick. The two clickable views are held so unbind() can remove their listeners before it
 * drops every reference.
 */
package com.miravik.zj24h.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

public class SplashActivity$$ViewBinder<T extends com.miravik.zj24h.ui.activity.SplashActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new SplashViewBinding<>(target, finder, source);
  }

  protected static class SplashViewBinding<T extends SplashActivity> implements Unbinder {
    protected T target;

    private View view2131755420;

    private View view2131755421;

    protected SplashViewBinding(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The ad and skip views are looked up by id once, and that one view serves both the field
      // cast and the click listener.
      view = finder.findRequiredView(source, R.id.iv_ad, "field 'mIvAD' and method 'onAdClick'");
      target.mIvAD = finder.castView(view, R.id.iv_ad, "field 'mIvAD'");
      view2131755420 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onAdClick();
        }
      });
      view = finder.findRequiredView(source, R.id.tv_skip, "field 'tvSkip' and method 'onSkipClick'");
      target.tvSkip = finder.castView(view, R.id.tv_skip, "field 'tvSkip'");
      view2131755421 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onSkipClick();
        }
      });
      // The slogan panel and the splash image have no click handler, so only their fields are set.
      target.panelBottomSlogan = finder.findRequiredViewAsType(source, R.id.panel_bottom_slogan, "field 'panelBottomSlogan'", FrameLayout.class);
      target.ivSplash = finder.findRequiredViewAsType(source, R.id.iv_splash, "field 'ivSplash'", ImageView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Throws on a second unbind, since target is already null by then.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mIvAD = null;
      target.tvSkip = null;
      target.panelBottomSlogan = null;
      target.ivSplash = null;

      view2131755420.setOnClickListener(null);
      view2131755420 = null;
      view2131755421.setOnClickListener(null);
      view2131755421 = null;

      this.target = null;
    }
  }
}
