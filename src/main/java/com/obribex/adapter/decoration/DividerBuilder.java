package com.obribex.adapter.decoration;

import android.content.Context;

/**
 * The list divider under the name some lists use; see
 * {@link com.obribex.adapter.divider.DividerBuilder}.
 */
public class DividerBuilder extends com.obribex.adapter.divider.DividerBuilder {
    public DividerBuilder(Context context) {
        super(context);
    }
}
