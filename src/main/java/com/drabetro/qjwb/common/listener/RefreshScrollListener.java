/*
 * On every scroll of a RecyclerView, decides whether the AudioFmStripHolder should be expanded. It
 * does nothing while the last item is laid out with its top at or above the list's bottom edge.
 * Otherwise it expands when the first item is not laid out or its bottom is less than 15dp from
 * the top, and collapses in every other case.
 */
package com.drabetro.qjwb.common.listener;

import androidx.recyclerview.widget.RecyclerView;

import app.detail.holder.AudioFmStripHolder;

import com.drabetro.qjwb.utils.biz.AppUtils;

public class RefreshScrollListener extends RecyclerView.OnScrollListener {

    private AudioFmStripHolder callback;

    public RefreshScrollListener(AudioFmStripHolder callback) {
        this.callback = callback;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        int itemCount = recyclerView.getAdapter().getItemCount();
        // With an empty adapter the holder keeps whatever state it had.
        if (itemCount <= 0) return;
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(itemCount - 1);
        if (holder != null && holder.itemView.getTop() <= recyclerView.getHeight())
            return;

        holder = recyclerView.findViewHolderForAdapterPosition(0);
        if (holder == null) {
            callback.setExpanded(true);
            return;
        }
        if (holder.itemView.getBottom() < AppUtils.dpToPx(15.0F)) {
            callback.setExpanded(true);
        } else {
            callback.setExpanded(false);
        }
    }

}
