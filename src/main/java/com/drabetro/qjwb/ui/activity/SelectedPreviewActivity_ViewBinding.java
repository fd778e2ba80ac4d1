/*
 * Binds a SelectedPreviewActivity's view pager and title text into its fields. Clicks on ibtn_back
 * and ibtn_del both go to the activity's onClick. The two buttons are kept only in this binding,
 * so unbind can null the activity's fields and detach both listeners.
 */
package com.drabetro.qjwb.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.ui.widget.photoview.HackyViewPager;

public class SelectedPreviewActivity_ViewBinding implements Unbinder {
  private SelectedPreviewActivity target;

  private View ibtnBackView;

  private View ibtnDelView;

  @UiThread
  public SelectedPreviewActivity_ViewBinding(SelectedPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectedPreviewActivity_ViewBinding(final SelectedPreviewActivity target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", HackyViewPager.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // ibtn_back is bound only for its click, and no activity field receives it.
    view = Utils.findRequiredView(source, R.id.ibtn_back, "method 'onClick'");
    ibtnBackView = view;
    // Back and delete share one onClick(v), so the activity must branch on v's id. The debouncing
    // wrapper drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_del, "method 'onClick'");
    ibtnDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectedPreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw.
    this.target = null;

    target.mViewPager = null;
    target.mTvTitle = null;

    // Detaching the listeners stops these views from keeping the activity reachable.
    ibtnBackView.setOnClickListener(null);
    ibtnBackView = null;
    ibtnDelView.setOnClickListener(null);
    ibtnDelView = null;
  }
}
