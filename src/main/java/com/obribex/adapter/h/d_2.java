package com.obribex.adapter.h;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.obribex.adapter.divider.DividerBuilder;

/**
 * List divider builder as the news lists call it: j height, e colour resource, g side margins,
 * h left margin, f hide the last divider, a build.
 */
public class d_2 extends DividerBuilder {
    public d_2(Context context) {
        super(context);
    }

    public d_2 j(float dp) {
        setHeight(dp);
        return this;
    }

    public d_2 e(int colorRes) {
        setColorRes(colorRes);
        return this;
    }

    public d_2 g(float dp) {
        setMargin(dp);
        return this;
    }

    public d_2 h(float dp) {
        setLeftMargin(dp);
        return this;
    }

    public d_2 f(boolean hideLast) {
        setHideLast(hideLast);
        return this;
    }

    public RecyclerView.ItemDecoration a() {
        return build();
    }
}
