package com.obribex.adapter.divider;

import android.content.Context;

/**
 * The list divider under the name some lists use; see {@link DividerBuilder}.
 */
public class RecyclerLineSpaceItemDecoration extends DividerBuilder {
    public RecyclerLineSpaceItemDecoration(Context context) {
        super(context);
    }
}
