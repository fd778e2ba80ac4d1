/*
 * Binds one channel cell. A selected channel shows its name, plus a cross icon in edit mode unless
 * it is fixed. An unselected channel shows its name prefixed with '+' and no cross; edit mode is
 * read through ChannelEditCallback on each refresh.
 */
package com.h24.news.channel.holder;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.NewsManagerChannelItemBinding;
import com.h24.news.bean.TabChannelBean;
import com.h24.news.channel.ManageChannelActivity;

public class ChannelItemHolder extends BaseRecyclerViewHolder<TabChannelBean> {
    private NewsManagerChannelItemBinding binding;
    private ManageChannelActivity.ChannelEditCallback listener;

    public ChannelItemHolder(@NonNull ViewGroup parent, ManageChannelActivity.ChannelEditCallback listener) {
        super(parent, R.layout.news_manager_channel_item);
        this.listener = listener;
        binding = NewsManagerChannelItemBinding.bind(itemView);
    }

    @Override
    public void bindView(TabChannelBean item) {
        refreshState();
    }

    /**
     * Reads mData rather than a parameter, so the adapter can call it for EDIT_PAYLOAD refreshes
     * without a rebind.
     */
    public void refreshState() {
        if (mData.isSelected()) {
            binding.text.setText(mData.getName());
            binding.crossIcon.setVisibility(listener.isEditMode() && !mData.isFixed() ? View.VISIBLE : View.GONE);
        } else {
            binding.text.setText("+" + mData.getName());
            binding.crossIcon.setVisibility(View.GONE);
        }
    }

}
