/*
 * Connects the six views of DetailNavBarHolder to its fields and routes their clicks to its
 * onViewClicked. The binding constructor finds each view by id, casts it into the holder's field,
 * keeps its own reference and installs a debouncing click listener. unbind() later nulls the
 * holder's fields, removes every listener and drops the kept references.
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

public class DetailNavBarHolder$$ViewBinder<T extends DetailNavBarHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new DetailNavBarHolder$$ViewBinder.DetailNavBarBinding<>(target, finder, source);
  }

  protected static class DetailNavBarBinding<T extends DetailNavBarHolder> implements Unbinder {
    protected T target;

    /**
     * These private references exist so that unbind() can clear the click listeners even after the
     * holder's fields have been nulled.
     */
    private View viewNavIvShare;

    private View viewNavIvPraise;

    private View viewNavIvCollect;

    private View viewNavIvComments;

    private View viewNavTvNum;

    private View viewNavTvCommenting;

    protected DetailNavBarBinding(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The description string is used in the error that findRequiredView raises when the id is
      // absent from the layout, so the view is mandatory.
      view = finder.findRequiredView(source, R.id.nav_iv_share, "field 'navIvShare' and method 'onViewClicked'");
      target.navIvShare = finder.castView(view, R.id.nav_iv_share, "field 'navIvShare'");
      viewNavIvShare = view;
      // The debouncing listener filters repeated taps before onViewClicked, which applies
      // ClickGuard as a second check.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
      view = finder.findRequiredView(source, R.id.nav_iv_praise, "field 'navIvPraise' and method 'onViewClicked'");
      target.navIvPraise = finder.castView(view, R.id.nav_iv_praise, "field 'navIvPraise'");
      viewNavIvPraise = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
      view = finder.findRequiredView(source, R.id.nav_iv_collect, "field 'navIvCollect' and method 'onViewClicked'");
      target.navIvCollect = finder.castView(view, R.id.nav_iv_collect, "field 'navIvCollect'");
      viewNavIvCollect = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
      view = finder.findRequiredView(source, R.id.nav_iv_comments, "field 'navIvComments' and method 'onViewClicked'");
      target.navIvComments = finder.castView(view, R.id.nav_iv_comments, "field 'navIvComments'");
      viewNavIvComments = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
      // The comment count text is clickable as well; onViewClicked treats it the same as the
      // comments icon.
      view = finder.findRequiredView(source, R.id.nav_tv_num, "field 'navTvNum' and method 'onViewClicked'");
      target.navTvNum = finder.castView(view, R.id.nav_tv_num, "field 'navTvNum'");
      viewNavTvNum = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
      view = finder.findRequiredView(source, R.id.nav_tv_commenting, "field 'navTvCommenting' and method 'onViewClicked'");
      target.navTvCommenting = finder.castView(view, R.id.nav_tv_commenting, "field 'navTvCommenting'");
      viewNavTvCommenting = view;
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
      // Calling unbind() twice throws here, before any field or listener is touched.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.navIvShare = null;
      target.navIvPraise = null;
      target.navIvCollect = null;
      target.navIvComments = null;
      target.navTvNum = null;
      target.navTvCommenting = null;

      // Listeners are cleared through the kept view references, because the holder's fields were
      // already set to null above.
      viewNavIvShare.setOnClickListener(null);
      viewNavIvShare = null;
      viewNavIvPraise.setOnClickListener(null);
      viewNavIvPraise = null;
      viewNavIvCollect.setOnClickListener(null);
      viewNavIvCollect = null;
      viewNavIvComments.setOnClickListener(null);
      viewNavIvComments = null;
      viewNavTvNum.setOnClickListener(null);
      viewNavTvNum = null;
      viewNavTvCommenting.setOnClickListener(null);
      viewNavTvCommenting = null;

      this.target = null;
    }
  }
}
