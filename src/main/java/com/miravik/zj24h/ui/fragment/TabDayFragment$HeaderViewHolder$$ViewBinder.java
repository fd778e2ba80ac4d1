/*
 * Fills a TabDayFragment.HeaderViewHolder with the banner title text, the indicator layout and the
 * banner view, each found by id in the source. It hands back an unbinder that keeps the holder
 * until unbind clears those fields. Unbind may run only once.
 */
package com.miravik.zj24h.ui.fragment;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.obribex.view.banner.BannerIndicatorLayout;
import com.obribex.view.banner.BannerView;
import com.miravik.zj24h.R;

public class TabDayFragment$HeaderViewHolder$$ViewBinder<T extends TabDayFragment.HeaderViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new HeaderViewHolderUnbinder<>(target, finder, source);
  }

  protected static class HeaderViewHolderUnbinder<T extends TabDayFragment.HeaderViewHolder> implements Unbinder {
    protected T target;

    /**
     * Each lookup is required, so a missing id or a view of another type fails here instead of
     * leaving a null field.
     */
    protected HeaderViewHolderUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mTvBannerTitle = finder.findRequiredViewAsType(source, R.id.tv_banner_title, "field 'mTvBannerTitle'", TextView.class);
      target.mBannerIndicator = finder.findRequiredViewAsType(source, R.id.banner_indicator, "field 'mBannerIndicator'", BannerIndicatorLayout.class);
      target.mBannerView = finder.findRequiredViewAsType(source, R.id.banner_view, "field 'mBannerView'", BannerView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTvBannerTitle = null;
      target.mBannerIndicator = null;
      target.mBannerView = null;

      // Dropping the holder reference both releases it and makes a later unbind hit the
      // already-cleared check.
      this.target = null;
    }
  }
}
