package com.obribex.adapter.g;

import android.view.View;

/**
 * Implemented by a holder that handles the click on its own item view.
 */
public interface a {
    /**
     * @param position position of the item in the adapter's data
     */
    void b(View view, int position);
}
