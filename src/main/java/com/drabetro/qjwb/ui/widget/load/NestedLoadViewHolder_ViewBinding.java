/*
 * Connects NestedLoadViewHolder's wave, failed-panel stub and loading frame fields to the views
 * with matching ids under a root view, and clears those fields again on unbind.
 */
package com.drabetro.qjwb.ui.widget.load;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;
import com.miravik.zj24h.ui.widget.load.LoadWave;

public class NestedLoadViewHolder_ViewBinding implements Unbinder {
  private NestedLoadViewHolder holder;

  @UiThread
  public NestedLoadViewHolder_ViewBinding(NestedLoadViewHolder target, View source) {
    this.holder = target;

    // Each lookup fails with an error naming the field if its id is missing under source, so the
    // layout must contain all three views.
    target.mLoadWave = Utils.findRequiredViewAsType(source, R.id.load_wave, "field 'mLoadWave'", LoadWave.class);
    target.mVsLoadFailed = Utils.findRequiredViewAsType(source, R.id.vs_load_failed, "field 'mVsLoadFailed'", ViewStub.class);
    target.mFlLoading = Utils.findRequiredView(source, R.id.fl_loading, "field 'mFlLoading'");
  }

  @Override
  @CallSuper
  public void unbind() {
    NestedLoadViewHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.mLoadWave = null;
    holder.mVsLoadFailed = null;
    holder.mFlLoading = null;
  }
}
