/*
 * Wires the column item's views into a FeedColumnViewHolder and later releases them. bind creates
 * an InnerUnbinder whose constructor looks up the avatar, name and subscribe views in source and
 * assigns them to the holder's fields. It also attaches a debounced click listener to the
 * subscribe view that forwards to the holder's onClick. unbind clears those fields and removes
 * that listener, and it may run only once per binder.
 */
package com.miravik.zj24h.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

public class DaysFeedHoriColumnAdapter$FeedColumnViewHolder$$ViewBinder<T extends DaysFeedHoriColumnAdapter.FeedColumnViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends DaysFeedHoriColumnAdapter.FeedColumnViewHolder> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can detach the click listener; the holder's own field is nulled separately
     * and could not be used for that afterwards.
     */
    private View viewSubscribe;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.ivItemFeedColumnAvatar = finder.findRequiredViewAsType(source, R.id.iv_item_feed_column_avatar, "field 'ivItemFeedColumnAvatar'", ImageView.class);
      target.tvItemFeedColumnName = finder.findRequiredViewAsType(source, R.id.tv_item_feed_column_name, "field 'tvItemFeedColumnName'", TextView.class);
      view = finder.findRequiredView(source, R.id.tv_item_feed_subscribe, "field 'tvItemFeedSubscribe' and method 'onClick'");
      target.tvItemFeedSubscribe = finder.castView(view, R.id.tv_item_feed_subscribe, "field 'tvItemFeedSubscribe'");
      viewSubscribe = view;
      // DebouncingOnClickListener drops taps that arrive in quick succession before they reach
      // onClick, so a double tap does not fire two subscribe actions at once.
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
      // After the first unbind, target is null, so a second call throws instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivItemFeedColumnAvatar = null;
      target.tvItemFeedColumnName = null;
      target.tvItemFeedSubscribe = null;

      viewSubscribe.setOnClickListener(null);
      viewSubscribe = null;

      this.target = null;
    }
  }
}
