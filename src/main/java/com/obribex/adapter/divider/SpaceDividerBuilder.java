package com.obribex.adapter.divider;

import android.content.Context;

/**
 * Grid spacing under the name some lists use; see {@link GridDividerBuilder}.
 */
public class SpaceDividerBuilder extends GridDividerBuilder {
    public SpaceDividerBuilder(Context context) {
        super(context);
    }
}
