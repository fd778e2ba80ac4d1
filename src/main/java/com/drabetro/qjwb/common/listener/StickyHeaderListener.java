/*
 * Keeps a second RecyclerView, used as a tab strip, pinned just below the first item of a main
 * list, and highlights the tab for the list item currently under the strip. On each scroll, the
 * strip's top margin follows item 0's bottom and item 1's height is taken as the strip height. The
 * first visible item at position 2 or later that spans that height selects tab i - 2. Selection
 * flips TopicTagAdapter flags and updates either the visible tab view or the adapter.
 */
package com.drabetro.qjwb.common.listener;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.qjwb.domain.DraftTopicBean;

import app.detail.holder.TopicTagAdapter;

public class StickyHeaderListener extends RecyclerView.OnScrollListener {

    /**
     * Last measured height of list item 1; it stays 0 until that item has been laid out once.
     */
    private int headerHeight;
    private int selectedPosition = 0;
    private RecyclerView stickyHeader;

    public StickyHeaderListener(@NonNull RecyclerView recyclerView, @NonNull RecyclerView stickyHeader) {
        this.stickyHeader = stickyHeader;
        updateHeaderMargin(recyclerView);
    }

    private void updateHeaderMargin(RecyclerView recyclerView) {
        // When item 0 is not laid out because it has scrolled away, the margin drops to 0 and the
        // strip sits at the top.
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(0);
        int topMargin = 0;
        if (holder != null) {
            //通过topMargin让stickyHeader位于第一个条目下方
            topMargin = holder.itemView.getBottom();
        }
        stickyHeader.setVisibility(View.VISIBLE);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) stickyHeader.getLayoutParams();
        // Requests a layout only when the margin actually changes, because this runs on every
        // scroll.
        if (layoutParams.topMargin != topMargin) {
            layoutParams.topMargin = topMargin;
            stickyHeader.requestLayout();
        }
    }

    private void selectTab(int position) {
        if (selectedPosition != position) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) stickyHeader.getLayoutManager();
            // The visible range is read before the smooth scroll starts, so it reflects the strip
            // as it currently is.
            int firstPosition = layoutManager.findFirstVisibleItemPosition();
            int lastPosition = layoutManager.findLastVisibleItemPosition();
            stickyHeader.smoothScrollToPosition(position);
            TopicTagAdapter adapter = (TopicTagAdapter) stickyHeader.getAdapter();
            adapter.getData(selectedPosition).isSelected = false;
            adapter.getData(position).isSelected = true;
            // Visible tabs are toggled directly on their views; off-screen tabs are rebound
            // through notifyItemChanged instead.
            if (selectedPosition >= firstPosition && selectedPosition <= lastPosition) {
                stickyHeader.findViewHolderForAdapterPosition(selectedPosition).itemView.setSelected(false);
            } else {
                adapter.notifyItemChanged(selectedPosition);
            }
            if (position >= firstPosition && position <= lastPosition) {
                stickyHeader.findViewHolderForAdapterPosition(position).itemView.setSelected(true);
            } else {
                adapter.notifyItemChanged(position);
            }
            selectedPosition = position;
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        this.updateHeaderMargin(recyclerView);
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(1);
        if (holder != null) {
            headerHeight = holder.itemView.getMeasuredHeight();
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstPosition = layoutManager.findFirstVisibleItemPosition();
        int lastPosition = layoutManager.findLastVisibleItemPosition();
        for (int i = firstPosition; i <= lastPosition; i++) {
            // Positions 0 and 1 never select a tab, so list position i maps to tab i - 2.
            if (i >= 2) {
                View view = recyclerView.findViewHolderForAdapterPosition(i).itemView;
                int top = view.getTop();
                int bottom = view.getBottom();
                // Example: with a strip height of 120, item 3 with top 100 and bottom 400 spans
                // that line, so tab 1 is selected.
                if (bottom > headerHeight && top <= headerHeight) {
                    selectTab(i - 2);
                    break;
                }
            }
        }
    }

}
