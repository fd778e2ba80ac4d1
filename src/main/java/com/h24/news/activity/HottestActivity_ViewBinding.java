/*
 * Connects HottestActivity's RecyclerView field to the view with id recycler and clears it again
 * on unbind.
 */
package com.h24.news.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;

public class HottestActivity_ViewBinding implements Unbinder {
  private HottestActivity target;

  @UiThread
  public HottestActivity_ViewBinding(HottestActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HottestActivity_ViewBinding(HottestActivity target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HottestActivity target = this.target;
    // Clearing target on the first call makes a second unbind throw instead of touching the
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
  }
}
