/*
 * Binds the column search fragment's empty-state panel and result list to views looked up by id,
 * and clears them again. bind returns a ColumnViewBinding whose constructor fills both fields from
 * the source; unbind nulls them and drops the target.
 */
package com.miravik.zj24h.ui.fragment;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

public class TabSearchColumnFragment$$ViewBinder<T extends TabSearchColumnFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new ColumnViewBinding<>(target, finder, source);
  }

  protected static class ColumnViewBinding<T extends TabSearchColumnFragment> implements Unbinder {
    protected T target;

    protected ColumnViewBinding(T target, Finder finder, Object source) {
      this.target = target;

      // A missing id or a view of another type makes findRequiredViewAsType fail, with the quoted
      // field name in the message.
      target.recyclerSearchResult = finder.findRequiredViewAsType(source, R.id.recycler_search_result, "field 'recyclerSearchResult'", RecyclerView.class);
      target.panelSearchEmpty = finder.findRequiredViewAsType(source, R.id.panel_search_empty, "field 'panelSearchEmpty'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      // target is set to null at the end of unbind, so a repeated unbind throws here rather than
      // clearing the fields twice.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

      this.target.recyclerSearchResult = null;
      this.target.panelSearchEmpty = null;

      this.target = null;
    }
  }
}
