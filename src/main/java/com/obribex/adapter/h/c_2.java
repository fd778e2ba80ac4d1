package com.obribex.adapter.h;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.obribex.adapter.divider.DividerBuilder;

/**
 * List divider builder as the community lists call it: b colour resource, e height, a(boolean)
 * hide the last divider, a() build.
 */
public class c_2 extends DividerBuilder {
    public c_2(Context context) {
        super(context);
    }

    public c_2 b(int colorRes) {
        setColorRes(colorRes);
        return this;
    }

    public c_2 e(float dp) {
        setHeight(dp);
        return this;
    }

    public c_2 a(boolean hideLast) {
        setHideLast(hideLast);
        return this;
    }

    public RecyclerView.ItemDecoration a() {
        return build();
    }
}
