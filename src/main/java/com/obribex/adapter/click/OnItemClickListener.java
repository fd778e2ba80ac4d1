package com.obribex.adapter.click;

import android.view.View;

/**
 * Listener for clicks on the data items of a {@link com.obribex.adapter.RecyclerAdapter}. A holder
 * that implements it handles the clicks on its own item view.
 */
public interface OnItemClickListener {
    /**
     * @param position position of the item in the adapter's data
     */
    void onItemClick(View view, int position);
}
