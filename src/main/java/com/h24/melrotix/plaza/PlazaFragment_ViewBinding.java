/*
 * Binds PlazaFragment's mRecycler to the RecyclerView with id recycler when constructed and sets
 * it back to null in unbind, which throws if called a second time.
 */
package com.h24.melrotix.plaza;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;

public class PlazaFragment_ViewBinding implements Unbinder {
  private PlazaFragment target;

  @UiThread
  public PlazaFragment_ViewBinding(PlazaFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the view is missing or of another type.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlazaFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
  }
}
