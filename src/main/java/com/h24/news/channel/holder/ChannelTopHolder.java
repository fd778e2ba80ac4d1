/*
 * Binds the header row, whose text shows a label for the current mode and toggles edit mode
 * through ChannelEditCallback.
 */
package com.h24.news.channel.holder;

import android.view.ViewGroup;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.ChannelTopBinding;
import com.h24.news.channel.ManageChannelActivity;

public class ChannelTopHolder extends BaseRecyclerViewHolder<Object> {

    /**
     * Runs after the super constructor has inflated itemView, so binding can use it.
     */
    private final ChannelTopBinding binding = ChannelTopBinding.bind(itemView);

    private ManageChannelActivity.ChannelEditCallback listener;

    public ChannelTopHolder(ViewGroup parent, final ManageChannelActivity.ChannelEditCallback listener) {
        super(parent, R.layout.news_manager_channel_top_layout);
        // The lambda uses the constructor parameter, so it works even though the field is assigned
        // below.
        binding.editText.setOnClickListener(v -> {
            listener.setSwipeGestureEnabled(!listener.isEditMode());
            refreshState();
        });
        this.listener = listener;
    }

    @Override
    public void bindView(Object item) {
        // Only the edit text responds to taps; the row itself is made non-clickable.
        itemView.setClickable(false);
        refreshState();
    }

    public void refreshState() {
        binding.editText.setText(listener.isEditMode() ? "完成" : "编辑");
    }

}
