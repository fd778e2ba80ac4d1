package com.obribex.adapter.g;

import android.view.View;

/**
 * Listener for clicks on the data items of an adapter.
 */
public interface c_2 {
    /**
     * @param position position of the item in the adapter's data
     */
    void b(View view, int position);
}
