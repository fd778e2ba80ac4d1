package com.obribex.adapter.g;

import android.view.View;

/**
 * {@link com.obribex.adapter.click.OnItemLongClickListener} under the name some lists use, with
 * the long click in {@link #h(View, int)}.
 */
public interface d_2 extends com.obribex.adapter.click.OnItemLongClickListener {
    boolean h(View view, int position);

    @Override
    default boolean onItemLongClick(View view, int position) {
        return h(view, position);
    }
}
