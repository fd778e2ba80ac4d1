/*
 * Binds SearchColumnViewHolder's views from the item layout. The icon, name and description views
 * go into fields, and the subscribe view into column_subscribe_look. That view and the item root
 * each get a debounced listener calling the same onClick, which tells them apart by view id.
 * unbind nulls the fields, clears both listeners and drops the holder reference, and a second
 * unbind throws.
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

public class SearchColumnViewHolder$$ViewBinder<T extends SearchColumnViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new SearchColumnUnbinder<>(target, finder, source);
  }

  protected static class SearchColumnUnbinder<T extends SearchColumnViewHolder> implements Unbinder {
    protected T holder;

    /**
     * Kept so unbind can remove the click listener set on the subscribe view.
     */
    private View subscribeView;

    /**
     * The root has no field in the holder; it is held only so unbind can clear its listener.
     */
    private View rootView;

    protected SearchColumnUnbinder(final T target, Finder finder, Object source) {
      this.holder = target;

      target.column_icon = finder.findRequiredViewAsType(source, R.id.ic_column, "field 'column_icon'", ImageView.class);
      target.column_name = finder.findRequiredViewAsType(source, R.id.tv_column_name, "field 'column_name'", TextView.class);
      target.column_description = finder.findRequiredViewAsType(source, R.id.tv_column_desc, "field 'column_description'", TextView.class);
      View view;
      view = finder.findRequiredView(source, R.id.tv_subscribe, "field 'column_subscribe_look' and method 'onClick'");
      target.column_subscribe_look = finder.castView(view, R.id.tv_subscribe, "field 'column_subscribe_look'");
      subscribeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // Reuses the local variable, since the root view is looked up only to attach the shared
      // click handler.
      view = finder.findRequiredView(source, R.id.item_column_root, "method 'onClick'");
      rootView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.holder;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.column_icon = null;
      target.column_name = null;
      target.column_description = null;
      target.column_subscribe_look = null;

      subscribeView.setOnClickListener(null);
      subscribeView = null;
      rootView.setOnClickListener(null);
      rootView = null;

      this.holder = null;
    }
  }
}
