/*
 * Header row of the report list. It binds a banner of focus images and a horizontal list of groups
 * from a DataReportListBean, hiding each section when its list is empty. The holder is also the
 * banner's click listener: a click opens the chosen image's content through ContentRouter and
 * sends an analytics event. BannerAdapter inflates one page per image and loads the picture with
 * Glide.
 */
package com.h24.reporter;

import com.obribex.adapter.page.PageItem;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.daily.news.analytics.Analytics;

import com.obribex.view.banner.BannerPagerAdapter;
import com.obribex.view.banner.OnBannerClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.TabReporterHeaderBinding;
import com.drabetro.qjwb.utils.ListUtils;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.drabetro.qjwb.utils.biz.ContentRouter;
import com.drabetro.qjwb.utils.click.RateLimiter;
import com.h24.melrotix.bean.GroupBean;
import com.miravik.zj24h.domain.find.FocusImageBean;
import com.h24.reporter.activity.ReporterGroupListActivity;
import com.h24.reporter.bean.DataReportListBean;
import com.h24.reporter.list.ReporterGroupAdapter;
import com.h24.reporter.widget.LineIndicatorAdapter;

import java.util.List;

public class ReporterHeaderHolder extends PageItem implements OnBannerClickListener {
    private TabReporterHeaderBinding binding;
    /**
     * Set only when bindBanner gets a non-empty list, and read by onItemClick to map a banner
     * position to its image.
     */
    private List<FocusImageBean> focusImages;
    private DataReportListBean report;

    public ReporterHeaderHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.tab_reporter_header);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Rapid repeated clicks are dropped before any navigation or analytics.
        if (RateLimiter.isRapidClick()) return;
        // Positions outside the current image list are ignored. For example, position 3 with three
        // images returns here.
        if (position < 0 || position >= focusImages.size()) {
            return;
        }
        FocusImageBean focusImageBean = focusImages.get(position);
        ContentRouter.openFocusImageByType(view.getContext(), focusImageBean);
        Analytics.create(itemView.getContext(), "100003", "记者帮", false)
                .setEventName("点击焦点图")
                .setObjectID(focusImageBean.getId())
                .setObjectName(focusImageBean.getTitle())
                .build().send();
    }

    @Override
    public void onViewCreated(View itemView) {
        // The binding is created when the item view is created, and bindBanner and bindGroups
        // depend on it.
        binding = TabReporterHeaderBinding.bind(itemView);
    }

    /**
     * 绑定焦点图
     */
    public void bindBanner(List<FocusImageBean> focusImageList) {
        if (!ListUtils.isEmpty(focusImageList)) {
            binding.rfBanner.setVisibility(View.VISIBLE);
            // requestLayout applies the changed width.
            binding.bvBanner.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            binding.bvBanner.requestLayout();
            focusImages = focusImageList;
            // Each bind makes a new adapter and indicator setup, so a rebind replaces the previous
            // pages.
            BannerAdapter adapter = new BannerAdapter(focusImageList);
            adapter.setOnBannerClickListener(this);// 设置点击事件
            binding.bannerIndicator.setAdapter(new LineIndicatorAdapter(binding.bannerIndicator));
            binding.bannerIndicator.setupWithBanner(binding.bvBanner);
            binding.bvBanner.setAdapter(adapter);
        } else {
            binding.rfBanner.setVisibility(View.GONE);
        }
    }

    public void bindReport(DataReportListBean reportListBean) {
        this.report = reportListBean;
        // A null report stores null but leaves both sections as they were.
        if (report != null) {
            bindBanner(report.getFocusImageList());
            bindGroups(report.getGroupList());
        }
    }

    public void bindGroups(List<GroupBean> groups) {
        if (groups != null && !ListUtils.isEmpty(groups)) {
            binding.clReport.setVisibility(View.VISIBLE);
            // See more opens the full group list in ReporterGroupListActivity.
            binding.tvSeeMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 查看更多
                    v.getContext().startActivity(ReporterGroupListActivity.createIntent());
                }
            });
            ReporterGroupAdapter adapter = new ReporterGroupAdapter(groups, "记者帮");
            binding.rvReporter.setCanLoop(true);
            // Looping is turned on for both the list and its adapter only with three or more
            // groups. For example, two groups give false to both.
            binding.rvReporter.setCanLoop(groups.size() >= 3);
            adapter.setCanLoop(groups.size() >= 3);
            binding.rvReporter.setLayoutManager(new LinearLayoutManager(AppUtils.getContext(),
                    LinearLayoutManager.HORIZONTAL, false));
            binding.rvReporter.setAdapter(adapter);
        } else {
            binding.clReport.setVisibility(View.GONE);
        }
    }

    /**
     * Supplies banner pages from the focus image list. The base class is told whether there is
     * more than one image, so a single image or a null list passes false.
     */
    static class BannerAdapter extends BannerPagerAdapter {
        private List<FocusImageBean> images;

        BannerAdapter(List<FocusImageBean> focusImageList) {
            super(focusImageList != null && focusImageList.size() > 1);
            images = focusImageList;
        }

        @Override
        public int getRealCount() {
            // A null list counts as zero pages.
            return images == null ? 0 : images.size();
        }

        @Override
        protected View createItemView(ViewGroup parent, int position) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.reporter_main_banner_item_layout, parent, false);
            ImageView imageView = itemView.findViewById(R.id.iv);
            TextView titleView = itemView.findViewById(R.id.tv_title);
            // position is used directly as an index into images.
            FocusImageBean focusImageBean = images.get(position);
            titleView.setText(focusImageBean.getTitle());

            // The same drawable is used as the placeholder while loading and as the image on
            // error.
            RequestBuilder<Drawable> drawableGenericRequestBuilder = Glide.with(itemView.getContext())
                    .load(focusImageBean.getImageUrl())
                    .placeholder(R.drawable.ic_load_error)
                    .error(R.drawable.ic_load_error);
            drawableGenericRequestBuilder.centerCrop().into(imageView);
            return itemView;
        }
    }
}
