/*
 * Binds a HeaderViewholder's title and content TextViews to tv_title and tv_content in the header
 * view it was inflated with. unbind clears both fields, and calling it a second time throws.
 */
package com.miravik.zj24h.ui.activity;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

public class ThemeActivity$HeaderViewholder$$ViewBinder<T extends ThemeActivity.HeaderViewholder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new HeaderViewholderBinding<>(target, finder, source);
  }

  protected static class HeaderViewholderBinding<T extends ThemeActivity.HeaderViewholder> implements Unbinder {
    protected T target;

    /**
     * The source is the inflated header view that HeaderViewholder passes to ButterKnife.bind.
     */
    protected HeaderViewholderBinding(T target, Finder finder, Object source) {
      this.target = target;

      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.tvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvTitle = null;
      target.tvContent = null;

      this.target = null;
    }
  }
}
