/*
 * ButterKnife binding for ScoreStoreFragment. The binder's constructor finds the grid view and the
 * view-more button by id, assigns the grid to mGridView, and forwards grid item clicks to
 * OnItemClick and button clicks to onClick. It keeps its own references to both views so unbind
 * can detach the listeners, then drop the field, the views and the target.
 */
package com.miravik.zj24h.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

public class ScoreStoreFragment$$ViewBinder<T extends ScoreStoreFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new ScoreStoreBinder<T>(target, finder, source);
  }

  protected static class ScoreStoreBinder<T extends ScoreStoreFragment> implements Unbinder {
    protected T target;

    private View gridView;

    private View moreButton;

    protected ScoreStoreBinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // One lookup serves both the field and the item-click method, so the message names both;
      // castView then checks the type for the field.
      view = finder.findRequiredView(source, R.id.gridview_store, "field 'mGridView' and method 'OnItemClick'");
      target.mGridView = finder.castView(view, R.id.gridview_store, "field 'mGridView'");
      gridView = view;
      ((AdapterView<?>) view).setOnItemClickListener(
        new AdapterView.OnItemClickListener() {
          @Override
          public void onItemClick(
            AdapterView<?> parent,
            View itemView,
            int position,
            long id
          ) {
            target.OnItemClick(parent, itemView, position, id);
          }
        });
      view = finder.findRequiredView(source, R.id.btn_view_more, "method 'onClick'");
      moreButton = view;
      // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables itself.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is set to null last, so a second unbind throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mGridView = null;

      ((AdapterView<?>) gridView).setOnItemClickListener(null);
      gridView = null;
      moreButton.setOnClickListener(null);
      moreButton = null;

      this.target = null;
    }
  }
}
