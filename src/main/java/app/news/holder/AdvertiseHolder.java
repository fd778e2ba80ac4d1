/*
 * Shows one advertisement in a list row with its name, image and optional tag. On click it reports
 * the ad click through ContentRouter and then sends an analytics event describing the ad and the
 * row's place in the list. bindView fills the views from the item, while onItemClick reads the
 * same ad through mData.
 */
package app.news.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import cn.daily.news.analytics.Analytics;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.bumptech.glide.Glide;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.NewsAdvertiseHolderBinding;
import com.drabetro.qjwb.utils.biz.ContentRouter;
import com.h24.common.RecyclerItemUtils;
import com.miravik.zj24h.domain.ADBean;

public class AdvertiseHolder extends BaseRecyclerViewHolder<ADBean.AdvertisementsBean> implements com.obribex.adapter.click.OnItemClickListener {
    private NewsAdvertiseHolderBinding binding;

    public AdvertiseHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.news_advertise_holder_layout);
        binding = NewsAdvertiseHolderBinding.bind(itemView);
    }

    @Override
    public void onItemClick(View view, int position) {
        // The click is reported first; the analytics event then carries the ad's id, article id,
        // name and link URL, with the holder's item index and item key from RecyclerItemUtils
        // placed in the channel id and channel name fields.
        ContentRouter.reportAdClick(view.getContext(), mData);
        Analytics.create(view.getContext(), "3068", "首页", false)
                .setEventName("进入广告页")
                .setObjectId(mData.getId())
                .setArticleId(mData.getArticleId())
                .setObjectName(mData.getAdName())
                .setObjectType("C01")
                .setChannelId(RecyclerItemUtils.getItemIndex(this))
                .setChannelName(RecyclerItemUtils.getItemKey(this))
                .setUrl(mData.getLinkUrl())
                .build()
                .send();
    }

    @Override
    public void bindView(ADBean.AdvertisementsBean item) {
        // An empty or null ad name removes the title from the layout (GONE); the text is still set
        // so the view always holds the current value.
        binding.titleView.setVisibility(TextUtils.isEmpty(item.getAdName()) ? View.GONE : View.VISIBLE);
        binding.titleView.setText(item.getAdName());
        Glide.with(itemView.getContext())
                .load(item.getImageUrl())
                .placeholder(R.drawable.ic_load_error)
                .error(R.drawable.ic_load_error)
                .into(binding.iconView);
        // Both branches set visibility because holders are recycled; without the VISIBLE call a
        // row that once hid its tag would stay hidden after rebinding.
        if (TextUtils.isEmpty(item.getTag())) {
            binding.tagView.setVisibility(View.GONE);
        } else {
            binding.tagView.setText(item.getTag());
            binding.tagView.setVisibility(View.VISIBLE);
        }
    }
}
