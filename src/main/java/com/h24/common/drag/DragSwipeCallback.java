/*
 * Supports long-press drag reordering of RecyclerView items, with swiping turned off.
 * ItemTouchHelper asks getMovementFlags for the allowed directions, calls onSelectedChanged when a
 * drag starts, onMove as the item passes others, and clearView on release. Each move goes to an
 * optional listener as two adapter positions, and the listener does the reordering.
 */
package com.h24.common.drag;

import android.os.Build;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 拖动，滑动Callback
 */
public class DragSwipeCallback extends ItemTouchHelper.Callback {

    /**
     * May be null; every callback checks it, and with no listener every move is refused.
     */
    private ItemTouchListener listener;

    public DragSwipeCallback(ItemTouchListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        if (listener != null) {
            // The listener's answer is returned unchanged: true tells ItemTouchHelper the item
            // moved, so it goes on from the new position.
            return listener.onMove(source.getAdapterPosition(), target.getAdapterPosition());
        }
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // On the idle state ItemTouchHelper passes a null holder, so only the drag state may touch
        // the view.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            viewHolder.itemView.setScaleX(1.05f);
            viewHolder.itemView.setScaleY(1.05f);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                viewHolder.itemView.setTranslationZ(10f);
            }
        }
    }

    /**
     * Hands the swiped holder's adapter position to the listener; nothing happens without a listener.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        if (listener != null) {
            listener.onSwiped(viewHolder.getAdapterPosition());
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // These reset the 5% enlargement and raised elevation from drag start, so a recycled
        // holder is not left enlarged.
        viewHolder.itemView.setScaleX(1.0f);
        viewHolder.itemView.setScaleY(1.0f);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            viewHolder.itemView.setTranslationZ(0f);
        }
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlag, swipeFlag;
        //表格布局
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            dragFlag = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        }
        //线性布局
        else {
            dragFlag = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        }
        swipeFlag = 0;
        return ItemTouchHelper.Callback.makeMovementFlags(dragFlag, swipeFlag);
    }
}
