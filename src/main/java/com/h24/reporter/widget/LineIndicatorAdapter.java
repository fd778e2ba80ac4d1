/*
 * Supplies line-shaped indicator views to BannerIndicatorLayout and refreshes their layout while
 * banner pages scroll. getView reuses a recycled view or inflates a new one. onPageScrolled
 * requests layout on every indicator child, and the idle dots get a second request after the
 * current pass.
 */
package com.h24.reporter.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obribex.view.banner.BannerIndicatorLayout;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.utils.biz.AppUtils;

public class LineIndicatorAdapter implements BannerIndicatorLayout.IndicatorProvider {
  private BannerIndicatorLayout indicatorLayout;

  public LineIndicatorAdapter(BannerIndicatorLayout indicatorLayout) {
    this.indicatorLayout = indicatorLayout;
  }

  @Override
  public void onPageScrolled(int position, View currentView, float positionOffset, int nextPosition, View nextView, float positionOffsetPixels) {
    // 其余指示点重新布局
    int childCount = indicatorLayout.getChildCount();
    if (childCount > 0) {
      for (int i = 0; i < childCount; i++) {
        View childAt = indicatorLayout.getChildAt(i);
        // Dots other than the two in motion get a layout request now and another one posted to the
        // view's message queue, which runs after the current pass.
        if (childAt != null && childAt != nextView && childAt != currentView) {
          childAt.requestLayout();
          childAt.post(() -> childAt.requestLayout());
        }
      }
    }
    if (nextView != null) {
      nextView.requestLayout();
    }
    if (currentView != null) {
      currentView.requestLayout();
    }
  }

  @Override
  public View getView(int index, View reusedView, ViewGroup container) {
    if (reusedView != null) {
      // A recycled view from the layout is returned unchanged.
      return reusedView;
    }
    // Inflated with the application context and not attached; the container only supplies layout
    // params, and the caller adds the returned view.
    LayoutInflater inflater = LayoutInflater.from(AppUtils.getContext());
    return inflater.inflate(R.layout.user_banner_item_indicator_line, container, false);
  }
}
