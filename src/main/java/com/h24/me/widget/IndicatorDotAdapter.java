/*
 * Supplies and sizes the dot indicators for a BannerIndicatorLayout. getView inflates a dot on
 * first use and reuses it afterwards. During scrolling, onPageScrolled first shrinks every dot
 * except the two taking part to smallSize. It then grows the incoming dot and shrinks the outgoing
 * dot in proportion to percent. With both sizes at 2dp, every dot ends up 2dp; the interpolation
 * only changes anything when the two sizes differ.
 */
package com.h24.me.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obribex.view.banner.BannerIndicatorLayout;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.utils.biz.AppUtils;

public class IndicatorDotAdapter implements BannerIndicatorLayout.IndicatorProvider {

    /**
     * Side length in pixels of a dot that is not current.
     */
    int smallSize = AppUtils.dpToPx(2.0F);
    /**
     * Side length in pixels of a fully shown dot.
     */
    int largeSize = AppUtils.dpToPx(2.0F);

    /**
     * Its children are walked on every scroll callback to reset stray sizes.
     */
    private BannerIndicatorLayout indicatorLayout;

    public IndicatorDotAdapter(BannerIndicatorLayout indicatorLayout) {
        this.indicatorLayout = indicatorLayout;
    }

    @Override
    public void onPageScrolled(int position, View indicatorFrom, float percent, int offsetPixel, View showIndicator, float alpha) {
        // Hack 修复一下可能出现的没有重置尺寸的指示器
        final int childCount = indicatorLayout.getChildCount();
        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                final View child = indicatorLayout.getChildAt(i);
                // Skips null children and the two dots that the interpolation below sizes, so
                // their sizes are not overwritten.
                if (child != null && child != showIndicator && child != indicatorFrom) {
                    // 重置尺寸为小
                    ViewGroup.LayoutParams params = child.getLayoutParams();
                    // Assumes each child already has layout params.
                    params.height = params.width = smallSize;
                    // 触发更新
                    child.requestLayout();
                    // Requests layout again on a later pass of the main loop, in addition to the
                    // immediate request.
                    child.post(new Runnable() {
                        @Override
                        public void run() {
                            child.requestLayout();
                        }
                    });
                }
            }
        }

        // 渐入的指示器尺寸变大
        if (showIndicator != null) {
            ViewGroup.LayoutParams showParams = showIndicator.getLayoutParams();
            // Example with small 10 and large 20: percent 0.5 gives 10 + 10 * 0.5 = 15; the int
            // cast truncates fractions.
            showParams.width = (int) (smallSize + (largeSize - smallSize) * percent);
            showParams.height = (int) (smallSize + (largeSize - smallSize) * percent);
            showIndicator.requestLayout();
        }
        // 渐隐的指示器尺寸变小
        if (indicatorFrom != null) {
            ViewGroup.LayoutParams fadeParams = indicatorFrom.getLayoutParams();
            // Mirrors the incoming dot: with 10 and 20, percent 0.25 gives 20 - 2.5 = 17 after
            // truncation.
            fadeParams.width = (int) (largeSize - (largeSize - smallSize) * percent);
            fadeParams.height = (int) (largeSize - (largeSize - smallSize) * percent);
            indicatorFrom.requestLayout();
        }
    }

    @Override
    public View getView(int index, View parent, ViewGroup viewGroup) {
        // Scale is reset to 1 before reuse so an earlier scale does not carry over.
        if (parent != null) {
            // 如果已经创建过，复用之前的 View
            parent.setScaleX(1);
            parent.setScaleY(1);
            return parent;
        }
        // 使用自定义 Dot 布局
        return LayoutInflater.from(AppUtils.getContext()).inflate(R.layout.user_banner_item_indicator_dot, viewGroup, false);
    }
}
