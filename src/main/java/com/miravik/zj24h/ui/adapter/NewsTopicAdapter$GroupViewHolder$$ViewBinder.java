/*
 * Binds the single group-name text view into a NewsTopicAdapter.GroupViewHolder and releases it on
 * unbind. The view must exist under tv_group_name and be a TextView, or binding throws. unbind
 * clears the field and the stored target, so a second call throws because target is then null.
 */
package com.miravik.zj24h.ui.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

public class NewsTopicAdapter$GroupViewHolder$$ViewBinder<T extends NewsTopicAdapter.GroupViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends NewsTopicAdapter.GroupViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.tvGroupName = finder.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvGroupName = null;

      this.target = null;
    }
  }
}
