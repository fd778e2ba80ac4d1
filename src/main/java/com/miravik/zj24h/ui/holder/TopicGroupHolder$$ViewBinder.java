/*
 * Binds a TopicGroupHolder's title, article list and see-more row to views found by id in a
 * source, and clears them again on unbind. bind returns an unbinder whose constructor does the
 * lookups and routes a debounced click on the see-more row to the holder's onExpand. unbind nulls
 * the holder's fields, removes that click listener and then refuses a second call.
 */
package com.miravik.zj24h.ui.holder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

public class TopicGroupHolder$$ViewBinder<T extends TopicGroupHolder> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, final T holder, Object source) {
    return new TopicGroupUnbinder<>(holder, finder, source);
  }

  protected static class TopicGroupUnbinder<T extends TopicGroupHolder> implements Unbinder {
    protected T target;

    /**
     * Keeps the raw see-more view so unbind can still detach its click listener after the holder's
     * field has been nulled.
     */
    private View llSeeMore;

    protected TopicGroupUnbinder(final T holder, Finder finder, Object source) {
      this.target = holder;

      holder.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      holder.rvTopicGroup = finder.findRequiredViewAsType(source, R.id.rv_topic_group, "field 'rvTopicGroup'", RecyclerView.class);
      // One lookup serves both the field and the click handler, so the description names both
      // uses.
      View view = finder.findRequiredView(source, R.id.ll_see_more, "field 'llSeeMore' and method 'onExpand'");
      holder.llSeeMore = (LinearLayout) finder.castView(view, R.id.ll_see_more, "field 'llSeeMore'");
      llSeeMore = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          holder.onExpand();
        }
      });
    }

    @Override public void unbind() {
      T holder = this.target;
      // unbind works only once: target is nulled at the end, so a second call throws here.
      if (holder == null) throw new IllegalStateException("Bindings already cleared.");

      holder.tvTitle = null;
      holder.rvTopicGroup = null;
      holder.llSeeMore = null;

      llSeeMore.setOnClickListener(null);
      llSeeMore = null;

      this.target = null;
    }
  }
}
