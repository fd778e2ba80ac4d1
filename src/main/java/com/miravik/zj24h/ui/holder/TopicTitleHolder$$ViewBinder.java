/*
 * Binds TopicTitleHolder's cover image, title and intro views by id from a source, and clears them
 * on unbind. bind returns an unbinder that performs the three lookups in its constructor. unbind
 * nulls the same three fields and then its target, so a second unbind throws
 * IllegalStateException.
 */
package com.miravik.zj24h.ui.holder;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

public class TopicTitleHolder$$ViewBinder<T extends TopicTitleHolder> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T holder, Object source) {
    return new TopicTitleUnbinder<>(holder, finder, source);
  }

  protected static class TopicTitleUnbinder<T extends TopicTitleHolder> implements Unbinder {
    protected T target;

    protected TopicTitleUnbinder(T holder, Finder finder, Object source) {
      this.target = holder;

      // Each required lookup fails at bind time if the id is absent or the view has another type,
      // and the quoted field name goes into the error.
      holder.ivFocus = finder.findRequiredViewAsType(source, R.id.iv_focus, "field 'ivFocus'", ImageView.class);
      holder.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      holder.tvIntro = finder.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    }

    @Override public void unbind() {
      T holder = this.target;
      if (holder == null) throw new IllegalStateException("Bindings already cleared.");

      holder.ivFocus = null;
      holder.tvTitle = null;
      holder.tvIntro = null;

      this.target = null;
    }
  }
}
