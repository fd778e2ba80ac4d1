package com.obribex.adapter.click;

import android.view.View;

/**
 * {@link com.obribex.adapter.click.OnItemClickListener} under the name some lists use, with the
 * click in {@link #onItemChildClick(View, int)}.
 */
public interface OnItemChildClickListener extends com.obribex.adapter.click.OnItemClickListener {
    void onItemChildClick(View view, int position);

    @Override
    default void onItemClick(View view, int position) {
        onItemChildClick(view, position);
    }
}
