/*
 * Binds the ReplyHeader views for ButterKnife. The constructor fills the target's title field and
 * routes debounced clicks on that view to onViewClicked. unbind clears the field, detaches the
 * listener and drops the target.
 */
package com.h24.comment.holder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;

public class ReplyHeader_ViewBinding implements Unbinder {
  private ReplyHeader target;

  private View viewTvTitle;

  @UiThread
  public ReplyHeader_ViewBinding(final ReplyHeader target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'mTvTitle' and method 'onViewClicked'");
    target.mTvTitle = Utils.castView(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);

    // The view is held so that unbind can clear its click listener.
    viewTvTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplyHeader target = this.target;
    // A second unbind throws, because the target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;

    viewTvTitle.setOnClickListener(null);
    viewTvTitle = null;
  }
}
