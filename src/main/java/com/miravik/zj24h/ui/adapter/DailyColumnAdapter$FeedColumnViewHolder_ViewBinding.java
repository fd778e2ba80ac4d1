/*
 * Binds the three views of a feed-column row holder and sends taps on its subscribe text to the
 * holder's onClick. The outer binder builds an inner binding through bind() and forwards unbind()
 * to it. The inner binding writes the looked-up views into the holder's fields and keeps its own
 * reference to the clickable view. On unbind it clears those fields, removes the listener and
 * drops the holder, so a second unbind throws.
 */
package com.miravik.zj24h.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.miravik.zj24h.R;

public class DailyColumnAdapter$FeedColumnViewHolder_ViewBinding<T extends DailyColumnAdapter.FeedColumnViewHolder> implements Unbinder {
    /**
     * Set once from bind(), and every unbind() call goes through it, so a second call reaches the
     * inner binding's cleared-state check.
     */
    private final Unbinder unbinder;

    public DailyColumnAdapter$FeedColumnViewHolder_ViewBinding(T target, View source) {
        unbinder = bind(target, source);
    }

    @Override
    public void unbind() {
        unbinder.unbind();
    }

    public Unbinder bind(T target, View source) {
        return new FeedColumnViewHolder_ViewBinding<>(target, source);
    }

    protected static class FeedColumnViewHolder_ViewBinding<T extends DailyColumnAdapter.FeedColumnViewHolder>
            implements Unbinder {
        protected T target;

        /**
         * Kept apart from the holder's field because unbind nulls tvItemFeedSubscribe before it
         * removes the listener.
         */
        private View subscribeView;

        protected FeedColumnViewHolder_ViewBinding(final T target, View source) {
            this.target = target;

            View view;
            target.ivItemFeedColumnAvatar = Utils.findRequiredViewAsType(source, R.id.iv_item_feed_column_avatar, "field 'ivItemFeedColumnAvatar'", ImageView.class);
            target.tvItemFeedColumnName = Utils.findRequiredViewAsType(source, R.id.tv_item_feed_column_name, "field 'tvItemFeedColumnName'", TextView.class);
            view = Utils.findRequiredView(source, R.id.tv_item_feed_subscribe, "field 'tvItemFeedSubscribe' and method 'onClick'");
            target.tvItemFeedSubscribe = Utils.castView(view, R.id.tv_item_feed_subscribe, "field 'tvItemFeedSubscribe'", TextView.class);
            subscribeView = view;
            // Debounced, so a tap that arrives before an earlier debounced tap has been released
            // is dropped.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
        }

        @Override
        public void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.ivItemFeedColumnAvatar = null;
            target.tvItemFeedColumnName = null;
            target.tvItemFeedSubscribe = null;

            subscribeView.setOnClickListener(null);
            subscribeView = null;

            this.target = null;
        }
    }
}
