package com.h24.news.channel.holder;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.obribex.adapter.f_2;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.NewsManagerChannelItemBinding;
import com.h24.news.bean.TabChannelBean;
import com.h24.news.channel.ManageChannelActivity;

public class ChannelItemHolder extends f_2<TabChannelBean> {
    private NewsManagerChannelItemBinding binding;
    private ManageChannelActivity.ChannelEditCallback listener;

    public ChannelItemHolder(@NonNull ViewGroup parent, ManageChannelActivity.ChannelEditCallback listener) {
        super(parent, R.layout.news_manager_channel_item);
        this.listener = listener;
        binding = NewsManagerChannelItemBinding.bind(itemView);
    }

    @Override
    public void g0(TabChannelBean item) {
        refreshState();
    }

    /**
     * This also runs on edit payload updates. Selected channels show a cross only in edit mode and
     * only when not fixed. Unselected ones get a "+" prefix and never a cross.
     */
    public void refreshState() {
        if (B1.isSelected()) {
            binding.text.setText(B1.getName());
            binding.crossIcon.setVisibility(listener.isEditMode() && !B1.isFixed() ? View.VISIBLE : View.GONE);
        } else {
            binding.text.setText("+" + B1.getName());
            binding.crossIcon.setVisibility(View.GONE);
        }
    }

}
