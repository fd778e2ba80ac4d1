/*
 * Binds the PostReplyHeader views for ButterKnife. The constructor finds the required title view,
 * stores it in the target's field and attaches a debouncing click listener that calls
 * onViewClicked. unbind reverses each step.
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

public class PostReplyHeader_ViewBinding implements Unbinder {
  private PostReplyHeader target;

  private View viewTvTitle;

  @UiThread
  public PostReplyHeader_ViewBinding(final PostReplyHeader target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'mTvTitle' and method 'onViewClicked'");
    target.mTvTitle = Utils.castView(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);

    // The view is kept so that unbind can later remove the click listener from it.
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
    PostReplyHeader target = this.target;
    // unbind works only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;

    viewTvTitle.setOnClickListener(null);
    viewTvTitle = null;
  }
}
