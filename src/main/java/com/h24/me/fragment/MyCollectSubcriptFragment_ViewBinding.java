/*
 * Connects MyCollectSubcriptFragment's mRecyclerView and slRefresh fields to the views with ids
 * mRecyclerView and sl_refresh inside the given root, and nulls them in unbind. Each lookup
 * requires the view to exist with the matching type, so the layout must already be inflated.
 */
package com.h24.me.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;
import com.welveria.refresh.RefreshLayout;

public class MyCollectSubcriptFragment_ViewBinding implements Unbinder {
  private MyCollectSubcriptFragment target;

  @UiThread
  public MyCollectSubcriptFragment_ViewBinding(MyCollectSubcriptFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.slRefresh = Utils.findRequiredViewAsType(source, R.id.sl_refresh, "field 'slRefresh'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectSubcriptFragment target = this.target;
    if (target == null) {
      // A second unbind fails here because the first call already set target to null.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mRecyclerView = null;
    target.slRefresh = null;
  }
}
