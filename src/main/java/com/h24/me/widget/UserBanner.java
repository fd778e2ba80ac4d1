/*
 * Shows a row of ad images in a banner with a dot indicator. setData hides the whole view for a
 * null or empty list. Otherwise it builds a new pager adapter for the list, hooks this view in as
 * the click listener, and shows the indicator only for two or more ads. Clicks report the tapped
 * ad through ContentRouter. While pages scroll, the indicator adapter widens the incoming page's
 * dot toward 12dp, narrows the outgoing one toward 5dp, and holds every other dot at 5dp.
 */
package com.h24.me.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obribex.view.banner.BannerIndicatorLayout;
import com.obribex.view.banner.BannerView;
import com.obribex.view.banner.OnBannerClickListener;
import com.bumptech.glide.Glide;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.drabetro.qjwb.utils.biz.ContentRouter;
import com.miravik.zj24h.domain.ADBean;

import java.util.List;

/**
 * 广告栏
 */
public class UserBanner extends FrameLayout implements OnBannerClickListener {
    private BannerView bannerView;
    private BannerIndicatorLayout indicatorLayout;
    /**
     * Replaced on each non-empty setData and left unchanged for an empty list, so clicks read the
     * latest non-empty list.
     */
    private BannerPagerAdapter bannerAdapter;

    public UserBanner(@NonNull Context context) {
        this(context, null);
    }

    public UserBanner(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserBanner(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View rootView = View.inflate(context, R.layout.user_banner_advertisement, this);
        bannerView = rootView.findViewById(R.id.banner_view);
        indicatorLayout = rootView.findViewById(R.id.banner_indicator);
        // The indicator is tied to the banner once, here. setData only swaps the banner's adapter.
        indicatorLayout.setAdapter(new IndicatorAdapter());
        indicatorLayout.setupWithBanner(bannerView);
    }


    @Override
    public void onItemClick(View view, int position) {
        // No report is sent before a non-empty list has been set.
        if (bannerAdapter != null && bannerAdapter.advertisements != null && !bannerAdapter.advertisements.isEmpty()) {
            ContentRouter.reportAdClick(view.getContext(), bannerAdapter.advertisements.get(position));
        }
    }

    /**
     * Set data.
     *
     * @param datas the datas
     */
    public void setData(List<ADBean.AdvertisementsBean> datas) {
        if (datas == null || datas.isEmpty()) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            // A new adapter is built for every list rather than updating the old one.
            bannerAdapter = new BannerPagerAdapter(datas);
            bannerView.setAdapter(bannerAdapter);
            bannerAdapter.setOnBannerClickListener(this);
            // A single ad shows no dots, in line with the adapter passing false to its base for
            // one item.
            indicatorLayout.setVisibility(datas.size() > 1 ? VISIBLE : GONE);
        }
    }

    private class IndicatorAdapter implements BannerIndicatorLayout.IndicatorProvider {

        /**
         * Dot widths in pixels, converted once when the adapter is created.
         */
        int minWidth = AppUtils.dpToPx(5);
        int maxWidth = AppUtils.dpToPx(12);

        @Override
        public void onPageScrolled(int position, View leaveView, float leaveRatio, int enterPosition, View enterView, float enterRatio) {
            // Each dot that is neither entering nor leaving is reset to the small width, which
            // clears any width left from earlier scrolls.
            final int childCount = indicatorLayout.getChildCount();
            if (childCount > 0) {
                for (int i = 0; i < childCount; i++) {
                    final View child = indicatorLayout.getChildAt(i);
                    if (child != null && child != enterView && child != leaveView) {
                        child.getLayoutParams().width = minWidth;
                        child.requestLayout();
                        // A second layout request is posted to run later on the view's thread,
                        // after the current pass.
                        child.post(new Runnable() {
                            @Override
                            public void run() {
                                child.requestLayout();
                            }
                        });
                    }
                }
            }

            if (enterView != null) {
                // 需要大的
                ViewGroup.LayoutParams lp = enterView.getLayoutParams();
                // The two widths move along leaveRatio in opposite directions. At 0.5 both come to
                // 5 + 7 × 0.5 = 8.5dp, and the int cast then truncates the pixel value.
                lp.width = (int) (minWidth + (maxWidth - minWidth) * leaveRatio);
                enterView.requestLayout();
            }

            if (leaveView != null) {
                ViewGroup.LayoutParams lp = leaveView.getLayoutParams();
                lp.width = (int) (maxWidth - (maxWidth - minWidth) * leaveRatio);
                leaveView.requestLayout();
            }
        }

        @Override
        public View getView(int position, View cacheView, ViewGroup parent) {
            // A reused dot gets its scale put back to 1 before it is returned.
            if (cacheView != null) {
                cacheView.setScaleX(1f);
                cacheView.setScaleY(1f);
                return cacheView;
            }
            return LayoutInflater.from(getContext()).inflate(R.layout.user_banner_item_indicator, parent, false);
        }
    }

    private class BannerPagerAdapter extends com.obribex.view.banner.BannerPagerAdapter {

        private List<ADBean.AdvertisementsBean> advertisements;

        public BannerPagerAdapter(List<ADBean.AdvertisementsBean> datas) {
            // The base gets true only when there are two or more ads.
            super(datas != null && datas.size() > 1);
            advertisements = datas;
        }

        @Override
        protected View createItemView(ViewGroup container, final int position) {
            View inflate = LayoutInflater.from(getContext()).inflate(R.layout.user_banner_item_layout, container, false);
            ImageView imageView = inflate.findViewById(R.id.iv_picture);
            // The error image is shown both while loading and on failure.
            Glide.with(imageView.getContext())
                    .load(advertisements.get(position).getImageUrl())
                    .placeholder(R.drawable.ic_load_error)
                    .error(R.drawable.ic_load_error)
                    .into(imageView);
            return inflate;
        }

        @Override
        public int getRealCount() {
            // Counts only the given ads, and returns zero when the list is null.
            return advertisements == null ? 0 : advertisements.size();
        }
    }
}
