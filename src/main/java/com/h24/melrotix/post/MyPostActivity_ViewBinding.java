/*
 * Binds MyPostActivity's recycler field and routes clicks on the posting button to its
 * onViewClicked. unbind clears both once and throws if it is called again.
 */
package com.h24.melrotix.post;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;

public class MyPostActivity_ViewBinding implements Unbinder {
  private MyPostActivity target;

  private View viewPosting;

  /**
   * Looks views up in the window's decor view, so the content view must already be set or the
   * required lookups fail.
   */
  @UiThread
  public MyPostActivity_ViewBinding(MyPostActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPostActivity_ViewBinding(final MyPostActivity target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    // The posting button is only a click target, not a field, so the view itself is kept in
    // viewPosting for unbind to detach.
    View view = Utils.findRequiredView(source, R.id.iv_posting, "method 'onViewClicked'");
    viewPosting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPostActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;

    viewPosting.setOnClickListener(null);
    viewPosting = null;
  }
}
