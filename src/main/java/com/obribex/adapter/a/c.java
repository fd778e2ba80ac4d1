package com.obribex.adapter.a;

import android.view.View;

/**
 * {@link com.obribex.adapter.click.OnItemClickListener} under the name some lists use, with the
 * click in {@link #a(View, int)}.
 */
public interface c extends com.obribex.adapter.click.OnItemClickListener {
    void a(View view, int position);

    @Override
    default void onItemClick(View view, int position) {
        a(view, position);
    }
}
