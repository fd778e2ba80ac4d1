/*
 * Connects a live-list row holder to its four views, which are an indicator ImageView, a picture
 * ImageView, a time TextView and a title TextView, and releases them on unbind. The outer binder
 * stores the inner binding produced by bind() and sends unbind() to it. No click handlers are
 * attached, so unbinding only nulls the four fields and the target, and calling it twice raises
 * IllegalStateException.
 */
package com.miravik.zj24h.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miravik.zj24h.R;

public class LiveAdapter$LiveViewHolder_ViewBinding<T extends LiveAdapter.LiveViewHolder> implements Unbinder {
    private final Unbinder unbinder;

    public LiveAdapter$LiveViewHolder_ViewBinding(T target, View source) {
        unbinder = bind(target, source);
    }

    @Override
    public void unbind() {
        unbinder.unbind();
    }

    public Unbinder bind(T target, View source) {
        return new LiveViewHolderBinding<>(target, source);
    }

    protected static class LiveViewHolderBinding<T extends LiveAdapter.LiveViewHolder> implements Unbinder {
        protected T target;

        protected LiveViewHolderBinding(T target, View source) {
            this.target = target;

            // Lookups run in order. If one throws because its id is absent or its view has another
            // type, the fields set before it stay assigned.
            target.ivItemLiveIndicator = Utils.findRequiredViewAsType(source, R.id.iv_item_live_indicator, "field 'ivItemLiveIndicator'", ImageView.class);
            target.tvItemLiveTime = Utils.findRequiredViewAsType(source, R.id.tv_item_live_time, "field 'tvItemLiveTime'", TextView.class);
            target.tvItemLiveTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_live_title, "field 'tvItemLiveTitle'", TextView.class);
            target.ivItemLivePic = Utils.findRequiredViewAsType(source, R.id.iv_item_live_pic, "field 'ivItemLivePic'", ImageView.class);
        }

        @Override public void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.ivItemLiveIndicator = null;
            target.tvItemLiveTime = null;
            target.tvItemLiveTitle = null;
            target.ivItemLivePic = null;

            this.target = null;
        }
    }
}
