/*
 * Connects OriginalFragment's two view fields to the views with ids recycler and refresh_layout in
 * the given root, and clears them again on unbind. The constructor fails if either view is missing
 * or of the wrong type. unbind may run only once, because a second call finds the target null and
 * throws IllegalStateException.
 */
package com.h24.news.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;
import com.welveria.refresh.RefreshLayout;

public class OriginalFragment_ViewBinding implements Unbinder {
  private OriginalFragment target;

  @UiThread
  public OriginalFragment_ViewBinding(OriginalFragment target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OriginalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.refreshLayout = null;
  }
}
