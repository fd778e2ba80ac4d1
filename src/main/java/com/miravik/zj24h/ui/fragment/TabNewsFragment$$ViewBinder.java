/*
 * Binds the banner title, indicator and banner view of a TabNewsFragment into its fields from
 * source, and clears those fields on unbind. TabNewsFragment binds against its list header view,
 * so these views are looked up there.
 */
package com.miravik.zj24h.ui.fragment;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.obribex.view.banner.BannerIndicatorLayout;
import com.obribex.view.banner.BannerView;
import com.miravik.zj24h.R;

public class TabNewsFragment$$ViewBinder<T extends TabNewsFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new TabNewsFragmentBinder<>(target, finder, source);
  }

  protected static class TabNewsFragmentBinder<T extends TabNewsFragment> implements Unbinder {
    protected T target;

    protected TabNewsFragmentBinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required, so a missing id or wrong view type fails here instead of leaving
      // a null field.
      target.mTvBannerTitle = finder.findRequiredViewAsType(source, R.id.tv_banner_title, "field 'mTvBannerTitle'", TextView.class);
      target.mBannerIndicator = finder.findRequiredViewAsType(source, R.id.banner_indicator, "field 'mBannerIndicator'", BannerIndicatorLayout.class);
      target.mBannerView = finder.findRequiredViewAsType(source, R.id.banner_view, "field 'mBannerView'", BannerView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target null and throws instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTvBannerTitle = null;
      target.mBannerIndicator = null;
      target.mBannerView = null;

      this.target = null;
    }
  }
}
