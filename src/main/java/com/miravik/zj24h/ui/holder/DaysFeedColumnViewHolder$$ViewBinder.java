/*
 * Binds and releases the two views that DaysFeedColumnViewHolder needs. bind() builds a binding
 * whose constructor looks up the section title and the horizontal list by id and stores them in
 * the holder's fields, and unbind() nulls those fields again.
 */
package com.miravik.zj24h.ui.holder;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

public class DaysFeedColumnViewHolder$$ViewBinder<T extends DaysFeedColumnViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new DaysFeedColumnViewHolder$$ViewBinder.DaysFeedColumnViewBinding<>(target, finder, source);
  }

  protected static class DaysFeedColumnViewBinding<T extends DaysFeedColumnViewHolder> implements Unbinder {
    protected T target;

    protected DaysFeedColumnViewBinding(T target, Finder finder, Object source) {
      this.target = target;

      target.tvSectionName = finder.findRequiredViewAsType(source, R.id.tv_section_name, "field 'tvSectionName'", TextView.class);
      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.rv_column, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind() finds target already null and throws, so each binding can be released
      // only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvSectionName = null;
      target.mRecyclerView = null;

      this.target = null;
    }
  }
}
