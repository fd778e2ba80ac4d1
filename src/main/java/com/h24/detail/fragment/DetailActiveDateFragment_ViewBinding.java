/*
 * Binds DetailActiveDateFragment's RecyclerView field to the rv_active_detail view inside a given
 * root view, and clears that field again on unbind.
 */
package com.h24.detail.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;

public class DetailActiveDateFragment_ViewBinding implements Unbinder {
  private DetailActiveDateFragment target;

  @UiThread
  public DetailActiveDateFragment_ViewBinding(DetailActiveDateFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view found is not a
    // RecyclerView.
    target.rvActiveDetail = Utils.findRequiredViewAsType(source, R.id.rv_active_detail, "field 'rvActiveDetail'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailActiveDateFragment target = this.target;
    // The target is nulled just below, so a second unbind call fails here instead of silently
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvActiveDetail = null;
  }
}
