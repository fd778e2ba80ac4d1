/*
 * Attaches CustomChannelFragment's RecyclerView and RefreshLayout fields to the recycler and
 * refresh_layout views and clears them on unbind.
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

public class CustomChannelFragment_ViewBinding implements Unbinder {
  private CustomChannelFragment target;

  @UiThread
  public CustomChannelFragment_ViewBinding(CustomChannelFragment target, View source) {
    this.target = target;

    // Both lookups fail on a missing or mistyped view, so the fragment layout must provide each
    // id.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomChannelFragment target = this.target;
    // Target is nulled before the fields are cleared, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.refreshLayout = null;
  }
}
