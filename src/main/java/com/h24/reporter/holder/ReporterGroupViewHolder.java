/*
 * Shows one reporter group as a list row: the bound GroupBean supplies the icon, name and
 * description. A tap opens that group's detail screen and sends an analytics event tagged with the
 * page type given at construction.
 */
package com.h24.reporter.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cn.daily.news.analytics.Analytics;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.click.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.ItemReporterGroupBinding;
import com.drabetro.qjwb.utils.click.RateLimiter;
import com.h24.melrotix.bean.GroupBean;
import com.h24.reporter.ReporterGroupDetailActivity;

/**
 * 记者帮群组列表item
 */
public class ReporterGroupViewHolder extends BaseRecyclerViewHolder<GroupBean> implements OnItemClickListener {
    //需要将viewBinding进行初始化实例化，将数据变成view显示到页面上，以后的操作都在binding上完成
    ItemReporterGroupBinding binding;
    /**
     * Page label from the constructor; it is sent with the click event and also picks which of the
     * two event names is used.
     */
    String pageType;

    public ReporterGroupViewHolder(ViewGroup parent, String pageType) {
        super(parent, R.layout.item_reporter_group);
        binding = ItemReporterGroupBinding.bind(itemView);
        this.pageType = pageType;

    }

    @Override
    public void onItemClick(View view, int position) {
        // Taps inside the limiter's window are dropped, so a double tap cannot open the detail
        // screen twice.
        if (RateLimiter.isRapidClick()) return;
        view.getContext().startActivity(ReporterGroupDetailActivity.createIntent(String.valueOf(mData.getId())));
        // Only the exact page type "记者帮" gets the first event name; any other value, including
        // null, gets the second.
        Analytics.create(view.getContext(), "9060", pageType, false).setEventName(TextUtils.equals(pageType, "记者帮") ? "点击小时大咖推荐位群组" : "点击群组推荐位群组")
                .setRelatedIdString(String.valueOf(mData.getId())).setRelatedName(mData.getName())
                .build().send();
    }

    @Override
    public void bindView(GroupBean mData) {
        //判空处理
        if (mData == null) return;
        // The default avatar is shown both while the icon loads and when it fails to load.
        Glide.with(itemView.getContext()).load(mData.getIcon()).placeholder(R.mipmap.ic_avatar_user_default).error(R.mipmap.ic_avatar_user_default).into(binding.avatar);
        binding.name.setText(mData.getName());
        // A null or empty description falls back to a fixed prompt text, so the row never shows a
        // blank description.
        if (TextUtils.isEmpty(mData.getDescribtion())) {
            binding.desc.setText("有事想报料，这里找记者");
        } else {
            binding.desc.setText(mData.getDescribtion());
        }
    }
}
