/*
 * Binds TopicTagHolder's rvControl to the RecyclerView with id rv_control in the source, and
 * clears it on unbind. bind returns an unbinder that does the lookup in its constructor. unbind
 * nulls the field and then its own target, so calling it a second time throws.
 */
package com.miravik.zj24h.ui.holder;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

public class TopicTagHolder$$ViewBinder<T extends TopicTagHolder> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T holder, Object source) {
    return new TopicTagUnbinder<>(holder, finder, source);
  }

  protected static class TopicTagUnbinder<T extends TopicTagHolder> implements Unbinder {
    protected T target;

    protected TopicTagUnbinder(T holder, Finder finder, Object source) {
      this.target = holder;

      holder.rvControl = finder.findRequiredViewAsType(source, R.id.rv_control, "field 'rvControl'", RecyclerView.class);
    }

    @Override public void unbind() {
      T holder = this.target;
      if (holder == null) throw new IllegalStateException("Bindings already cleared.");

      holder.rvControl = null;

      this.target = null;
    }
  }
}
