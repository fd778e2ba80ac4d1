package com.obribex.adapter.g;

import android.view.View;

/**
 * Listener for long clicks on the data items of an adapter.
 */
public interface d_2 {
    /**
     * @param position position of the item in the adapter's data
     * @return true when the long click was consumed
     */
    boolean h(View view, int position);
}
