/*
 * Binds the preview activity's view pager and title text to its fields and sends clicks on the
 * back and delete buttons to the activity's onClick through debouncing listeners. bind only
 * creates an ActivityUnbinder, whose constructor does every lookup and listener setup. unbind
 * reverses this by nulling the activity's fields, removing both listeners and dropping the target,
 * so a second unbind call throws.
 */
package com.miravik.zj24h.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;
import com.miravik.zj24h.ui.widget.photoview.HackyViewPager;

public class SelectedPreviewActivity$$ViewBinder<T extends SelectedPreviewActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new ActivityUnbinder<>(target, finder, source);
  }

  protected static class ActivityUnbinder<T extends SelectedPreviewActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the listener it set on the back button.
     */
    private View backView;

    private View deleteView;

    protected ActivityUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.mViewPager = finder.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", HackyViewPager.class);
      target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
      // The looked-up view is held in a field before its listener is set, so unbind can later
      // reach the same view.
      view = finder.findRequiredView(source, R.id.ibtn_back, "method 'onClick'");
      backView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
      view = finder.findRequiredView(source, R.id.ibtn_del, "method 'onClick'");
      deleteView = view;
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
      // A null target means unbind already ran, so a repeated call fails instead of touching views
      // that were cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mViewPager = null;
      target.mTvTitle = null;

      backView.setOnClickListener(null);
      backView = null;
      deleteView.setOnClickListener(null);
      deleteView = null;

      this.target = null;
    }
  }
}
