package com.obribex.adapter.click;

import android.view.View;

/**
 * Listener for long clicks on the data items of a {@link com.obribex.adapter.RecyclerAdapter}.
 */
public interface OnItemLongClickListener {
    /**
     * @param position position of the item in the adapter's data
     * @return true when the long click was consumed
     */
    boolean onItemLongClick(View view, int position);
}
