/*
 * Connects the five views of DetailToolBarHolder to its fields and sends their clicks to its
 * onViewClicked. The binding constructor finds, casts and stores each view, keeps its own
 * reference and installs a debouncing listener. unbind() then nulls the fields and clears each
 * listener through the kept references.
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

public class DetailToolBarHolder$$ViewBinder<T extends DetailToolBarHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new DetailToolBarHolder$$ViewBinder.DetailToolBarBinding<>(target, finder, source);
  }

  protected static class DetailToolBarBinding<T extends DetailToolBarHolder> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind() can remove the listeners after the holder's own fields are cleared.
     */
    private View viewIvBack;

    private View viewIvColumn;

    private View viewTvColumn;

    private View viewTvSubscribe;

    private View viewTvAward;

    protected DetailToolBarBinding(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView fails with this description if the layout has no view with this id.
      view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
      target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
      viewIvBack = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_column, "field 'ivColumn' and method 'onViewClicked'");
      target.ivColumn = finder.castView(view, R.id.iv_column, "field 'ivColumn'");
      viewIvColumn = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_column, "field 'tvColumn' and method 'onViewClicked'");
      target.tvColumn = finder.castView(view, R.id.tv_column, "field 'tvColumn'");
      viewTvColumn = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_subscribe, "field 'tvSubscribe' and method 'onViewClicked'");
      target.tvSubscribe = finder.castView(view, R.id.tv_subscribe, "field 'tvSubscribe'");
      viewTvSubscribe = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_award, "field 'tvAward' and method 'onViewClicked'");
      target.tvAward = finder.castView(view, R.id.tv_award, "field 'tvAward'");
      viewTvAward = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind() throws here instead of clearing state twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivBack = null;
      target.ivColumn = null;
      target.tvColumn = null;
      target.tvSubscribe = null;
      target.tvAward = null;

      // Uses the private references because the holder fields were nulled just above.
      viewIvBack.setOnClickListener(null);
      viewIvBack = null;
      viewIvColumn.setOnClickListener(null);
      viewIvColumn = null;
      viewTvColumn.setOnClickListener(null);
      viewTvColumn = null;
      viewTvSubscribe.setOnClickListener(null);
      viewTvSubscribe = null;
      viewTvAward.setOnClickListener(null);
      viewTvAward = null;

      this.target = null;
    }
  }
}
