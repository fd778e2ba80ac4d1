/*
 * Binds TabFocusFragment's list and refresh-layout fields from its layout via Butter Knife, with
 * both lookups done in the FocusViewUnbinder constructor. unbind nulls both fields and the stored
 * target, so a second call throws IllegalStateException.
 */
package com.miravik.zj24h.ui.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

public class TabFocusFragment$$ViewBinder<T extends TabFocusFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new FocusViewUnbinder<>(target, finder, source);
  }

  protected static class FocusViewUnbinder<T extends TabFocusFragment> implements Unbinder {
    protected T target;

    protected FocusViewUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup fails with an error naming the field if the view is missing or of another
      // type.
      target.mRvContent = finder.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
      target.mSrlRefresh = finder.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mRvContent = null;
      target.mSrlRefresh = null;

      this.target = null;
    }
  }
}
