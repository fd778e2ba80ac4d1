/*
 * Fills the seven view fields of the activity header holder from the inflated header layout. Five
 * are looked up as typed views, and two, the bottom margin and the divider, are looked up as plain
 * View. The Unbinder sets every one of those fields to null and then drops its own target
 * reference, so the holder no longer points at the header views. Calling unbind twice throws
 * IllegalStateException because target is already null.
 */
package com.miravik.zj24h.ui.fragment;

import androidx.viewpager.widget.ViewPager;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.obribex.view.banner.BannerIndicatorLayout;
import com.obribex.view.banner.BannerView;
import com.miravik.zj24h.R;
import com.miravik.zj24h.ui.widget.ActivityIndicator;

public class TabActivityFragment$HeaderViewHolder$$ViewBinder<T extends TabActivityFragment.HeaderViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new HeaderViewHolderBinder<>(target, finder, source);
  }

  protected static class HeaderViewHolderBinder<T extends TabActivityFragment.HeaderViewHolder> implements Unbinder {
    protected T target;

    protected HeaderViewHolderBinder(T target, Finder finder, Object source) {
      this.target = target;

      target.tvBannerTitle = finder.findRequiredViewAsType(source, R.id.tv_banner_title, "field 'tvBannerTitle'", TextView.class);
      target.bannerIndicator = finder.findRequiredViewAsType(source, R.id.banner_indicator, "field 'bannerIndicator'", BannerIndicatorLayout.class);
      target.bvBanner = finder.findRequiredViewAsType(source, R.id.bv_banner, "field 'bvBanner'", BannerView.class);
      target.vpContent = finder.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
      target.indicator = finder.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", ActivityIndicator.class);
      // findRequiredView returns an untyped View, which matches the plain View type of these two
      // fields, so unlike the lookups above no type is checked.
      target.cloumMarginBot = finder.findRequiredView(source, R.id.cloum_margin_bot, "field 'cloumMarginBot'");
      target.diver = finder.findRequiredView(source, R.id.diver, "field 'diver'");
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvBannerTitle = null;
      target.bannerIndicator = null;
      target.bvBanner = null;
      target.vpContent = null;
      target.indicator = null;
      target.cloumMarginBot = null;
      target.diver = null;

      // Target is cleared last, so the null check above serves as the marker that unbind has
      // already run.
      this.target = null;
    }
  }
}
