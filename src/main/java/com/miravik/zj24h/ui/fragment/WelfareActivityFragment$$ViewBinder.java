/*
 * Connects WelfareActivityFragment's list view and "view more" button to the fragment's handlers.
 * The list view is looked up once and used twice: cast into the mListView field and given an item
 * listener that forwards to OnItemClick. The button is kept only so its debounced click listener,
 * which forwards to onClick, can be removed later. unbind clears the field and both listeners and
 * then the target, so it can run only once.
 */
package com.miravik.zj24h.ui.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

public class WelfareActivityFragment$$ViewBinder<T extends WelfareActivityFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new Bindings<T>(target, finder, source);
  }

  protected static class Bindings<T extends WelfareActivityFragment> implements Unbinder {
    protected T target;

    private View listView;

    private View viewMoreButton;

    protected Bindings(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The description names both the field and the method because this single lookup serves
      // both, and any error message covers both uses.
      view = finder.findRequiredView(source, R.id.listview_welfare, "field 'mListView' and method 'OnItemClick'");
      // castView checks the found view against the field's ListView type, so a wrong view type
      // fails here rather than later.
      target.mListView = finder.castView(view, R.id.listview_welfare, "field 'mListView'");
      listView = view;
      ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
          // Item clicks are passed straight through with all four arguments and no debouncing,
          // unlike the button below.
          target.OnItemClick(parent, itemView, position, id);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_view_more, "method 'onClick'");
      viewMoreButton = view;
      // The debouncing listener passes the clicked view on, so onClick can tell its sources apart
      // by id.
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
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mListView = null;

      ((AdapterView<?>) listView).setOnItemClickListener(null);
      listView = null;
      viewMoreButton.setOnClickListener(null);
      viewMoreButton = null;

      this.target = null;
    }
  }
}
