/*
 * Binds the three views of a FeedColumnViewHolder from a source by id and routes taps on the
 * subscribe view to the holder's onClick through a debouncing listener. Unbind reverses each step,
 * so the holder keeps no view references afterwards.
 */
package com.miravik.zj24h.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

public class FeedColumnViewHolder$$ViewBinder<T extends FeedColumnViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new Binding<>(target, finder, source);
  }

  protected static class Binding<T extends FeedColumnViewHolder> implements Unbinder {
    private View subscribeView;

    protected T target;

    protected Binding(final T target, Finder finder, Object source) {
      this.target = target;

      target.ivItemFeedColumnAvatar = finder.findRequiredViewAsType(source, R.id.iv_item_feed_column_avatar, "field 'ivItemFeedColumnAvatar'", ImageView.class);
      target.tvItemFeedColumnName = finder.findRequiredViewAsType(source, R.id.tv_item_feed_column_name, "field 'tvItemFeedColumnName'", TextView.class);
      // The subscribe view is kept in a field because unbind must later remove its listener. Its
      // description names both the field and the method, since the one view serves both.
      subscribeView = finder.findRequiredView(source, R.id.tv_item_feed_subscribe, "field 'tvItemFeedSubscribe' and method 'onClick'");
      target.tvItemFeedSubscribe = finder.castView(subscribeView, R.id.tv_item_feed_subscribe, "field 'tvItemFeedSubscribe'");
      subscribeView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call fails here, because target is set to null at the end of the first.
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
