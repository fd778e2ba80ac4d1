/*
 * Wires NewsColumnViewHolder to its layout: bind creates a Binding that looks up the title, column
 * list and subscribe views, stores them in the holder's fields, and attaches click listeners that
 * call onNavigateTo and onClick. The Binding keeps the two clicked views so that unbind can later
 * detach their listeners and clear the holder's fields. Each Binding can be unbound once.
 */
package com.miravik.zj24h.ui.holder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

public class NewsColumnViewHolder$$ViewBinder<T extends com.miravik.zj24h.ui.holder.NewsColumnViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new Binding<>(target, finder, source);
  }

  protected static class Binding<T extends com.miravik.zj24h.ui.holder.NewsColumnViewHolder> implements Unbinder {
    protected T target;

    /**
     * Held here so unbind can still remove the listener after the holder's own field has been
     * cleared.
     */
    private View viewTitle;

    private View viewSubscribe;

    protected Binding(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The same view fills mTvTitle and carries the click handler. The description string names
      // both uses in the error that Finder reports when the view is missing from the layout.
      view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle' and method 'onNavigateTo'");
      target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
      viewTitle = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onNavigateTo();
          }
      });
      target.mRvColumn = finder.findRequiredViewAsType(source, R.id.rv_column, "field 'mRvColumn'", RecyclerView.class);
      view = finder.findRequiredView(source, R.id.tv_subscribe, "field 'mTvSubscribe' and method 'onClick'");
      target.mTvSubscribe = finder.castView(view, R.id.tv_subscribe, "field 'mTvSubscribe'");
      viewSubscribe = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
          }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target doubles as the bound flag: a second unbind finds it null and throws instead of
      // touching views that were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTvTitle = null;
      target.mRvColumn = null;
      target.mTvSubscribe = null;

      viewTitle.setOnClickListener(null);
      viewTitle = null;
      viewSubscribe.setOnClickListener(null);
      viewSubscribe = null;

      this.target = null;
    }
  }
}
