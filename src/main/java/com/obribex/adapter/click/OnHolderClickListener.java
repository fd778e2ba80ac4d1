package com.obribex.adapter.click;

import android.view.View;

/**
 * {@link com.obribex.adapter.click.OnItemClickListener} under the name some lists use, with the
 * click in {@link #onHolderClick(View, int)}.
 */
public interface OnHolderClickListener extends com.obribex.adapter.click.OnItemClickListener {
    void onHolderClick(View view, int position);

    @Override
    default void onItemClick(View view, int position) {
        onHolderClick(view, position);
    }
}
