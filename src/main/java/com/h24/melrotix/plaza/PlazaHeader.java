/*
 * Provides the banner header row of the plaza list. Its owner calls bindBanner with each response.
 * The header adds itself to the list adapter when banner images first appear, replaces the banner
 * adapter on later non-empty data, and removes itself when the data is null or empty. A banner tap
 * opens the matching focus image through ContentRouter and records two tracking events.
 */
package com.h24.melrotix.plaza;

import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obribex.adapter.RecyclerAdapter;
import com.obribex.adapter.page.PageItem;
import com.obribex.view.banner.BannerPagerAdapter;
import com.obribex.view.banner.BannerView;
import com.obribex.view.banner.OnBannerClickListener;
import com.bumptech.glide.Glide;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.utils.biz.ContentRouter;
import com.h24.melrotix.constant.PostConstants;
import com.h24.melrotix.StatisticsConstants;
import com.miravik.zj24h.domain.find.FocusImageBean;
import com.h24.statistics.sc.ScEventBuilder;
import com.h24.statistics.sc.ScStatistics;
import com.h24.statistics.wm.WmStatistics;
import com.h24.statistics.wm.entity.WmEvent;

import java.util.List;

/**
 * 帮帮团广场列表 Header View
 */

public class PlazaHeader extends PageItem implements OnBannerClickListener {

    @BindView(R.id.banner_view)
    BannerView mBannerView;

    /**
     * Non-null exactly while this header is attached to the list adapter, which is how bindBanner
     * avoids adding or removing it twice.
     */
    BannerAdapter bannerAdapter;

    public PlazaHeader(@NonNull ViewGroup parent) {
        super(parent, R.layout.melrotix_plaza_header_layout);
    }

    @Override
    public void onViewCreated(View view) {
        ButterKnife.bind(this, view);
    }

    /**
     * 绑定 Banner 数据
     */
    public void bindBanner(List<FocusImageBean> data, RecyclerAdapter adapter) {
        if (data != null && !data.isEmpty()) {
            if (bannerAdapter == null) {
                adapter.addHeader(this);
            }
            // The banner adapter is rebuilt for each non-empty list rather than updated, so the
            // click listener is set again each time.
            bannerAdapter = new BannerAdapter(data);
            bannerAdapter.setOnBannerClickListener(this);
            mBannerView.setAdapter(bannerAdapter);
        } else if (bannerAdapter != null) {
            bannerAdapter = null;
            adapter.removeHeader(this);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes the current banner adapter's list; bannerAdapter is non-null whenever
        // banners are shown.
        ContentRouter.jump(view.getContext(), bannerAdapter.images.get(position));
        ScStatistics.track(ScEventBuilder.create("AppContentClick")
                .setPageType(PostConstants.pageName).setClickName("广场焦点图"));
        WmStatistics.track(new WmEvent().setEventCode("9004")
                .setEventName("帮帮团广场-焦点图").setPageType(StatisticsConstants.PAGE_PLAZA));
    }

    static class BannerAdapter extends BannerPagerAdapter {

        List<FocusImageBean> images;

        public BannerAdapter(List<FocusImageBean> images) {
            this.images = images;
        }

        @Override
        public int getTotalCount() {
            // A null list counts as zero banners.
            return images != null ? images.size() : 0;
        }

        @Override
        protected View getItemView(ViewGroup container, int position) {
            View imageView = LayoutInflater.from(container.getContext())
                    .inflate(R.layout.melrotix_plaza_header_banner_item, container, false);
            ImageView appRoundImageView = imageView.findViewById(R.id.image_view);
            // A null entry still produces a view, just with no image loaded, and the entry, null
            // or not, is stored as the view's tag.
            FocusImageBean item = images.get(position);
            if (item != null) {
                Glide.with(container.getContext())
                        .load(item.getImageUrl())
                        .placeholder(R.drawable.ic_load_error)
                        .error(R.drawable.ic_load_error)
                        .into(appRoundImageView);
            }
            imageView.setTag(item);
            return imageView;
        }
    }
}
