package com.obribex.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.obribex.adapter.divider.DividerBuilder;
import com.obribex.adapter.divider.GridDividerBuilder;

/**
 * An adapter that adds its own items (headers, footers, the empty page) around its data, so that
 * item decorations can leave them out.
 */
public interface b {
    /**
     * Number of footers shown after the data.
     */
    int j();

    /**
     * True when the adapter position holds a header, footer or the empty page.
     */
    boolean h(int position);

    /**
     * Grid spacing builder of the older lists: a(float) spacing in dp, a() build.
     */
    class a extends GridDividerBuilder {
        public a(Context context) {
            super(context);
        }

        public a a(float dp) {
            setSpace(dp);
            return this;
        }

        public RecyclerView.ItemDecoration a() {
            return build();
        }
    }

    /**
     * List divider builder of the older lists: a(float) height, b colour resource, d side margins,
     * a(boolean) hide the last divider, a() build.
     */
    class c extends DividerBuilder {
        public c(Context context) {
            super(context);
        }

        public c a(float dp) {
            setHeight(dp);
            return this;
        }

        public c b(int colorRes) {
            setColorRes(colorRes);
            return this;
        }

        public c d(float dp) {
            setMargin(dp);
            return this;
        }

        public c a(boolean hideLast) {
            setHideLast(hideLast);
            return this;
        }

        public RecyclerView.ItemDecoration a() {
            return build();
        }
    }
}
