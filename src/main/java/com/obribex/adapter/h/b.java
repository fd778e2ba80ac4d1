package com.obribex.adapter.h;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.obribex.adapter.divider.GridDividerBuilder;

/**
 * Grid spacing builder: h spacing in dp, a build.
 */
public class b extends GridDividerBuilder {
    public b(Context context) {
        super(context);
    }

    public b h(float dp) {
        setSpace(dp);
        return this;
    }

    public RecyclerView.ItemDecoration a() {
        return build();
    }
}
