/*
 * Shows the home-page focus-image banner as one RecyclerView item. bindView keeps the image list
 * in images, builds a BannerAdapter over the same list and registers this holder as its click
 * listener. onItemClick later looks up the tapped index in that list, opens it through
 * ContentRouter and sends a focus-image analytics event. The event is tagged with the channel type
 * and name set in the constructor or the setters. An empty list collapses the item instead of
 * showing a banner.
 */
package app.news.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.daily.news.analytics.Analytics;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.view.banner.BannerPagerAdapter;
import com.obribex.view.banner.OnBannerClickListener;
import com.bumptech.glide.Glide;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.NewsHeaderBannerBinding;
import com.drabetro.qjwb.utils.ListUtils;
import com.drabetro.qjwb.utils.biz.ContentRouter;
import com.drabetro.qjwb.utils.click.RateLimiter;
import com.miravik.zj24h.domain.find.FocusImageBean;
import com.h24.news.bean.FocusImageWrapper;

import java.util.List;

/**
 * 首页顶部banner的holder
 */
public class BannerHolder extends BaseRecyclerViewHolder<FocusImageWrapper> implements OnBannerClickListener {

    private NewsHeaderBannerBinding binding;

    /**
     * Shared by bindView and onItemClick, and it is the same list object BannerAdapter draws from,
     * so a click index maps to the bean shown on that page.
     */
    private List<FocusImageBean> images;

    /**
     * Used only to label the analytics event; the setters let the owner update them on a reused
     * holder.
     */
    private int channelType;
    private String channelName;

    public BannerHolder(@NonNull ViewGroup parent, int channelType, String channelName) {
        super(parent, R.layout.news_header_banner_layout);
        binding = NewsHeaderBannerBinding.bind(itemView);
        this.channelType = channelType;
        this.channelName = channelName;
    }

    @Override
    public void onItemClick(View view, int i) {
        if (RateLimiter.isRapidClick())
            return;

        if (!ListUtils.isEmpty(images)) {
            // i must be a valid index into images; a value at or past its size makes get throw.
            FocusImageBean data = images.get(i);
            ContentRouter.openFocusImageByType(view.getContext(), data);
            // The object type is C01 when the bean's relevance type is 2 and an empty string for
            // any other value.
            Analytics.create(view.getContext(), "3017", "首页", false)
                    .setEventName("焦点图")
                    .setArticleId(data.getId())
                    .setObjectType(data.getRelevanceType() == 2 ? "C01" : "")
                    .setObjectName(data.getTitle())
                    .setColumnId(data.getColumnId())
                    .setColumnName(data.getColumnName())
                    .setChannelId(channelType)
                    .setChannelName(channelName)
                    .setUrl(data.getLinkUrl())
                    .build()
                    .send();
        }
    }

    @Override
    public void bindView(FocusImageWrapper data) {
        this.images = data.getFocusImages();

        if (!ListUtils.isEmpty(images)) {
            // Restores the normal height, which an earlier bind with no images may have set to 1.
            // Changing the LayoutParams field in place needs requestLayout to take effect.
            itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            itemView.requestLayout();

            // A new adapter is built on each bind, with this holder registered through setOnBannerClickListener for
            // clicks.
            BannerAdapter adapter = new BannerAdapter(images);
            adapter.setOnBannerClickListener(this);
            binding.bannerHeader.setAdapter(adapter);
        } else {
            // collapse the holder when there are no images
            itemView.getLayoutParams().height = 1;
            itemView.requestLayout();
        }
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    static class BannerAdapter extends BannerPagerAdapter {

        private List<FocusImageBean> images;

        BannerAdapter(List<FocusImageBean> images) {
            // The base constructor flag is true only for two or more images; null or a single
            // image passes false.
            super(images != null && images.size() > 1);
            this.images = images;
        }

        @Override
        protected View createItemView(ViewGroup container, int position) {
            // Inflated without attaching to container, because the view is returned to the base
            // adapter.
            View view = LayoutInflater.from(container.getContext()).inflate(R.layout.news_header_banner_item_layout, container, false);
            ImageView iv = view.findViewById(R.id.iv);
            TextView tvTitle = view.findViewById(R.id.tv_title);

            FocusImageBean bean = this.images.get(position);
            tvTitle.setText(bean.getTitle());
            Glide.with(container.getContext())
                    .load(bean.getImageUrl())
                    .placeholder(R.drawable.ic_load_error)
                    .error(R.drawable.ic_load_error)
                    .into(iv);
            return view;
        }

        @Override
        public int getRealCount() {
            // A null list counts as zero pages.
            return images != null ? images.size() : 0;
        }
    }
}
