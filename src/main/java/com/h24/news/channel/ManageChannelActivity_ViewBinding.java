/*
 * Binds ManageChannelActivity's RecyclerView field and sends clicks on the tv_column view to the
 * activity's onViewClicked; unbind undoes both.
 */
package com.h24.news.channel;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;

public class ManageChannelActivity_ViewBinding implements Unbinder {
  private ManageChannelActivity target;

  /**
   * Kept so that unbind can remove the click listener installed on this view.
   */
  private View columnView;

  @UiThread
  public ManageChannelActivity_ViewBinding(ManageChannelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManageChannelActivity_ViewBinding(final ManageChannelActivity target, View source) {
    this.target = target;

    View view;
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_column, "method 'onViewClicked'");
    columnView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap runs onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageChannelActivity target = this.target;
    // Target is cleared first, so any second unbind throws rather than touching the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    columnView.setOnClickListener(null);
    columnView = null;
  }
}
