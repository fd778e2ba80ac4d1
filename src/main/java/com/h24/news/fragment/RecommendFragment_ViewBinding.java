/*
 * Fills the fragment's list and refresh-layout fields from the fragment's view by id and type, and
 * sets them back to null on `unbind`. A second `unbind` throws.
 */
package com.h24.news.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;
import com.welveria.refresh.RefreshLayout;

public class RecommendFragment_ViewBinding implements Unbinder {

  private RecommendFragment target;

  @UiThread
  public RecommendFragment_ViewBinding(RecommendFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has a different type.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendFragment target = this.target;
    // A second call fails here instead of clearing fields that are already null.
    if (null == target) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mRecycler = null;
    target.refreshLayout = null;
  }
}
