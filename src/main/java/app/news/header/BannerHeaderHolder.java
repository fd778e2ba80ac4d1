/*
 * Shows a header row of focus images in a pager, and collapses the row to 1 pixel tall when there
 * are none. bindBanners stores the list, wraps it in a BannerPageAdapter and registers this holder
 * as that adapter's click listener. A tap opens the chosen item through ContentRouter and sends an
 * analytics event. That event carries the channel id and name given earlier through setChannelId
 * and setChannelName, so both setters should run before the user can tap.
 */
package app.news.header;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.daily.news.analytics.Analytics;

import com.obribex.adapter.page.PageItem;
import com.obribex.view.banner.BannerPagerAdapter;
import com.obribex.view.banner.OnBannerClickListener;
import com.bumptech.glide.Glide;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.NewsHeaderBannerBinding;
import com.drabetro.qjwb.utils.ListUtils;
import com.drabetro.qjwb.utils.biz.ContentRouter;
import com.drabetro.qjwb.utils.click.RateLimiter;
import com.miravik.zj24h.domain.find.FocusImageBean;

import java.util.List;

public class BannerHeaderHolder extends PageItem implements OnBannerClickListener {
    private NewsHeaderBannerBinding binding;
    /**
     * The same list the adapter displays, kept so onItemClick can look up the tapped item by its
     * pager position.
     */
    private List<FocusImageBean> banners;
    private String channelName;
    private int channelId;

    public BannerHeaderHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.news_header_banner_layout);
    }

    @Override
    public void onViewCreated(View view) {
        binding = NewsHeaderBannerBinding.bind(view);
    }

    public void bindBanners(List<FocusImageBean> banners) {
        this.banners = banners;
        if (!ListUtils.isEmpty(banners)) {
            // WAP_CONTENT restores a row that an earlier bind with no banners collapsed, which
            // matters when the header is recycled or rebound.
            itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            itemView.requestLayout();
            BannerPageAdapter adapter = new BannerPageAdapter(banners);
            adapter.setOnBannerClickListener(this);
            binding.bannerHeader.setAdapter(adapter);
        } else {
            // A height of 1 keeps the row in its parent while showing almost nothing, and no
            // adapter is set, so the pager keeps whatever adapter an earlier bind gave it.
            itemView.getLayoutParams().height = 1;
            itemView.requestLayout();
        }
    }

    @Override
    public void onItemClick(View v, int pos) {
        // Drops rapid repeated taps, and stops when no banners are bound so banners.get is never
        // called on an empty list.
        if (RateLimiter.isRapidClick() || ListUtils.isEmpty(banners)) {
            return;
        }
        FocusImageBean banner = banners.get(pos);
        ContentRouter.openFocusImageByType(v.getContext(), banner);
        // The object type is "C01" only when the banner's relevance type equals 2; for any other
        // type it is an empty string.
        Analytics.create(itemView.getContext(), "3017", "首页", false)
                .setEventName("焦点图") // 版块名称
                .setArticleId(banner.getId())
                .setObjectType(banner.getRelevanceType() == 2 ? "C01" : "")
                .setObjectName(banner.getTitle())
                .setColumnId(banner.getColumnId()) // 栏目id
                .setColumnName(banner.getColumnName()) // 栏目名
                .setChannelId(channelId) // 频道 id
                .setChannelName(channelName) // 频道名
                .setUrl(banner.getLinkUrl())
                .build().send();


    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    /**
     * Adapter that builds one page view per banner. The flag passed to the base constructor is
     * true only for two or more banners: false for a single image, true for three.
     */
    static class BannerPageAdapter extends BannerPagerAdapter {

        private List<FocusImageBean> banners;

        BannerPageAdapter(List<FocusImageBean> banners) {
            super(banners != null && banners.size() > 1);
            this.banners = banners;
        }

        @Override
        public int getRealCount() {
            // Yields 0 for a null list instead of throwing.
            return banners != null ? banners.size() : 0;
        }

        @Override
        protected View createItemView(ViewGroup parent, int position) {
            // Each call inflates a fresh item view. The same error drawable serves as the
            // placeholder while the image loads and as the image when the load fails.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_header_banner_item_layout, parent, false);
            ImageView ivImage = view.findViewById(R.id.iv);
            TextView tvTitle = view.findViewById(R.id.tv_title);
            FocusImageBean banner = banners.get(position);
            tvTitle.setText(banner.getTitle());
            Glide.with(parent.getContext())
                    .load(banner.getImageUrl())
                    .placeholder(R.drawable.ic_load_error)
                    .error(R.drawable.ic_load_error)
                    .into(ivImage);
            return view;
        }
    }
}
