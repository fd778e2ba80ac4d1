/*
 * Wires RecommendColumnHolder's views from the item layout. The icon, name and description views
 * go into cIcon, cTitle and cContent. The subscribe view fills cFollow and gets a debounced click
 * listener that calls onFollow. unbind nulls those four fields, removes that listener and drops
 * the holder reference, and a second unbind throws.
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

public class RecommendColumnHolder$$ViewBinder<T extends RecommendColumnHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new ColumnHolderUnbinder<>(target, finder, source);
  }

  protected static class ColumnHolderUnbinder<T extends RecommendColumnHolder> implements Unbinder {
    protected T holder;

    /**
     * Kept so unbind can remove the click listener installed below.
     */
    private View subscribeView;

    protected ColumnHolderUnbinder(final T target, Finder finder, Object source) {
      this.holder = target;

      target.cIcon = finder.findRequiredViewAsType(source, R.id.ic_column, "field 'cIcon'", ImageView.class);
      target.cTitle = finder.findRequiredViewAsType(source, R.id.tv_column_name, "field 'cTitle'", TextView.class);
      target.cContent = finder.findRequiredViewAsType(source, R.id.tv_column_desc, "field 'cContent'", TextView.class);
      View view;
      // This single lookup serves both the cFollow field and the click binding, which is why it is
      // fetched as a plain View before casting.
      view = finder.findRequiredView(source, R.id.tv_subscribe, "field 'cFollow' and method 'onFollow'");
      target.cFollow = finder.castView(view, R.id.tv_subscribe, "field 'cFollow'");
      subscribeView = view;
      // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not run onFollow
      // twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onFollow();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.holder;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.cIcon = null;
      target.cTitle = null;
      target.cContent = null;
      target.cFollow = null;

      subscribeView.setOnClickListener(null);
      subscribeView = null;

      this.holder = null;
    }
  }
}
