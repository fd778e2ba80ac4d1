/*
 * Binds BasePostFragment's mRecycler to the recycler view in a layout and nulls it again in
 * unbind. findRequiredViewAsType fails at bind time if that view is missing or has another type.
 */
package com.h24.melrotix.post;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;

public class BasePostFragment_ViewBinding implements Unbinder {
  private BasePostFragment target;

  @UiThread
  public BasePostFragment_ViewBinding(BasePostFragment target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BasePostFragment target = this.target;
    // The first unbind clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
  }
}
