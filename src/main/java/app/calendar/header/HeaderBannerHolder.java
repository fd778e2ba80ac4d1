/*
 * Fills a days-page header with a focus-image banner and a public-service pager of four services
 * per page. The banner adapter sends taps back to onItemClick, which opens the image by its type
 * and logs the click. bindPublicServices finds its FragmentManager through the activity that hosts
 * the item view, rather than taking one in the constructor.
 */
package app.calendar.header;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import cn.daily.news.analytics.Analytics;

import com.obribex.adapter.page.PageItem;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.DaysHeaderBannerBinding;
import com.drabetro.qjwb.utils.ListUtils;
import com.drabetro.qjwb.utils.biz.ContentRouter;
import com.drabetro.qjwb.utils.click.RateLimiter;
import com.h24.city_calendar.bean.CityCalendarHomePageBean;
import com.miravik.zj24h.domain.find.FocusImageBean;
import com.h24.common.compat.ActivityUtils;

import app.calendar.adapter.ServicePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the focus-image banner and the paged public-service grid. focusImages is assigned only
 * when bindBanner receives a non-empty list, and onItemClick reads it.
 */
public class HeaderBannerHolder extends PageItem implements com.obribex.view.banner.OnBannerClickListener {
    private DaysHeaderBannerBinding binding;
    private List<FocusImageBean> focusImages;

    public HeaderBannerHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.days_header_banner_layout);
    }

    /**
     * 将公共服务列表按每页4个切分成2维列表
     * @param services 公共服务列表
     * @return 按每页4个切分好的2维列表
     */
    private List<List<CityCalendarHomePageBean.PublicServicesListBean>> splitIntoPages(List<CityCalendarHomePageBean.PublicServicesListBean> services) {
        List<List<CityCalendarHomePageBean.PublicServicesListBean>> pages = new ArrayList<>();
        int size = services.size();
        int itemsPerPage = 4;
        // Example: 5 services give ceil(5/4)=2 pages holding 4 and 1; 0 services give no pages.
        int totalPages = (int) Math.ceil(size / (float) itemsPerPage);

        for (int i = 0; i < totalPages; i++) {
            List<CityCalendarHomePageBean.PublicServicesListBean> page = new ArrayList<>();
            for (int j = i * itemsPerPage; j < ((i + 1) * itemsPerPage) &&  j < size; j++) {
                page.add(services.get(j));
            }
            pages.add(page);
        }
        return pages;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Taps arriving too quickly after the previous one are dropped before any routing or
        // logging.
        if (RateLimiter.isRapidClick()) {
            return;
        }

        // Positions outside the current image list are ignored.
        if (position >= 0 && position < focusImages.size()) {
            FocusImageBean focusImage = focusImages.get(position);
            // Routing is chosen from the image's own type.
            ContentRouter.openFocusImageByType(view.getContext(),
                    focusImage);

            // Logged as event 5001 with the image's id and title.
            Analytics.AnalyticsBuilder builder = Analytics.create(itemView.getContext(), "5001", "城市日历", false)
                    .setEventName("服务焦点图")
                    .setArticleId(focusImage.getId())
                    .setObjectName(focusImage.getTitle())
                    .setObjectType("C41");

            // When both conditions hold, setUrl is called twice and the relevance value is passed last.
            if (4 == focusImage.getDocType() || 8 == focusImage.getDocType()) {
                builder.setUrl(focusImage.getLinkUrl());
            }

            if (1 == focusImage.getRelevanceType()) {
                builder.setUrl(focusImage.getRelevanceValue());
            }

            builder.build().send();
        }
    }

    @Override
    public void onViewCreated(View view) {
        // Every bind method uses binding, so it must not be called before this runs.
        binding = DaysHeaderBannerBinding.bind(view);
    }

    public void bindBanner(List<FocusImageBean> focusImages) {
        if (!ListUtils.isEmpty(focusImages)) {
            ViewGroup.LayoutParams lp = binding.bannerView.getLayoutParams();
            // Restores a wrap-content height after an empty bind collapsed the banner to 1 pixel;
            // the width is left alone.
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            binding.bannerView.requestLayout();
            this.focusImages = focusImages;
            FocusBannerAdapter adapter = new FocusBannerAdapter(focusImages);
            adapter.setOnBannerClickListener(this);
            binding.bannerView.setAdapter(adapter);
        } else {
            ViewGroup.LayoutParams lp = binding.bannerView.getLayoutParams();
            // Collapses the banner to 1 pixel and keeps the previous adapter and focusImages.
            lp.height = 1;
            binding.bannerView.requestLayout();
        }
    }

    public void bindPublicServices(List<CityCalendarHomePageBean.PublicServicesListBean> publicServices) {
        // The pager needs the support FragmentManager of a FragmentActivity. A context that
        // doesn't resolve to one hides the section, just like an empty list.
        Activity activity = ActivityUtils.getActivity(itemView.getContext());
        FragmentActivity fragmentActivity = null;
        if (activity instanceof FragmentActivity) {
            fragmentActivity = (FragmentActivity) activity;
        }

        if (ListUtils.isEmpty(publicServices) || fragmentActivity == null) {
            binding.viewPager.setVisibility(View.GONE);
            binding.divider.setVisibility(View.GONE);
            binding.indicator.setVisibility(View.GONE);
        } else {
            List<List<CityCalendarHomePageBean.PublicServicesListBean>> services = splitIntoPages(publicServices);
            ServicePagerAdapter adapter = new ServicePagerAdapter(fragmentActivity.getSupportFragmentManager(), services);
            // Keeps every service page alive, so swiping does not rebuild them.
            binding.viewPager.setOffscreenPageLimit(Integer.MAX_VALUE);
            binding.viewPager.setAdapter(adapter);
            binding.viewPager.setVisibility(View.VISIBLE);
            binding.divider.setVisibility(View.VISIBLE);
            binding.indicator.setViewPage(binding.viewPager);
        }
    }

    /**
     * Banner adapter over the focus images. The base adapter gets true only when there are two or
     * more images.
     */
    static class FocusBannerAdapter extends com.obribex.view.banner.BannerPagerAdapter {
        private List<FocusImageBean> images;

        FocusBannerAdapter(List<FocusImageBean> images) {
            super(images != null && images.size() > 1);
            this.images = images;
        }

        @Override
        protected View createItemView(ViewGroup container, int position) {
            View view = LayoutInflater.from(container.getContext()).inflate(R.layout.city_calendar_header_banner_item_layout, container, false);
            ImageView iv = view.findViewById(R.id.iv);
            TextView tvTitle = view.findViewById(R.id.tv_title);
            FocusImageBean focusImageBean = images.get(position);
            tvTitle.setText(focusImageBean.getTitle());
            com.bumptech.glide.Glide.with(view.getContext()).load(focusImageBean.getImageUrl())
                    .placeholder(R.drawable.ic_load_error)
                    .error(R.drawable.ic_load_error)
                    .circleCrop()
                    .into(iv);
            return view;
        }

        @Override
        public int getRealCount() {
            // A null list counts as zero pages.
            return images == null ? 0 : images.size();
        }
    }
}
