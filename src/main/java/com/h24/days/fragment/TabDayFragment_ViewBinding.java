/*
 * Binds the TabDayFragment views for ButterKnife. The constructor looks up the required recycler
 * and refresh layout by id and stores them in the fragment's fields. unbind sets both fields back
 * to null. It can run only once per binding.
 */
package com.h24.days.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;
import com.welveria.refresh.RefreshLayout;

public class TabDayFragment_ViewBinding implements Unbinder {
  private TabDayFragment target;

  @UiThread
  public TabDayFragment_ViewBinding(TabDayFragment target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.rv_activity, "field 'mRecycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabDayFragment target = this.target;
    // Calling unbind twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.refreshLayout = null;
  }
}
