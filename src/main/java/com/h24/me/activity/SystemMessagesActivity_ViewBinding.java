/*
 * Binds the system message screen's content, title, date and link text views into
 * SystemMessagesActivity and makes the link text clickable, then undoes both in unbind. The link
 * view is stored both in the activity's field and here, so its listener can still be removed after
 * the activity's reference is cleared.
 */
package com.h24.me.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;

public class SystemMessagesActivity_ViewBinding implements Unbinder {
  private SystemMessagesActivity target;

  private View tvEnterOriginalView;

  @UiThread
  public SystemMessagesActivity_ViewBinding(SystemMessagesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemMessagesActivity_ViewBinding(final SystemMessagesActivity target, View source) {
    this.target = target;

    View view;
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPublishDate = Utils.findRequiredViewAsType(source, R.id.tv_publish_date, "field 'tvPublishDate'", TextView.class);
    // castView checks that the untyped view is a TextView before storing it, so one lookup serves
    // both the field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_enter_original, "field 'mTvEnterOriginal' and method 'onViewClicked'");
    target.mTvEnterOriginal = Utils.castView(view, R.id.tv_enter_original, "field 'mTvEnterOriginal'", TextView.class);
    tvEnterOriginalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler takes no argument, so the clicked view is dropped; only this one view calls
        // it.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemMessagesActivity target = this.target;
    // A repeated unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;
    target.tvTitle = null;
    target.tvPublishDate = null;
    target.mTvEnterOriginal = null;

    tvEnterOriginalView.setOnClickListener(null);
    tvEnterOriginalView = null;
  }
}
