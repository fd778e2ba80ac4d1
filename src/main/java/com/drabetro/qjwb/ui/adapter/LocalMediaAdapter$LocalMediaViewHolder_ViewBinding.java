/*
 * Connects a LocalMediaViewHolder's five view fields to the children of its item layout, and later
 * disconnects them. The constructor looks up each required id in source and casts it where the
 * field has a specific type; an id that is not found is an error. unbind nulls the same fields and
 * drops the target.
 */
package com.drabetro.qjwb.ui.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;

public class LocalMediaAdapter$LocalMediaViewHolder_ViewBinding implements Unbinder {
  private LocalMediaAdapter.LocalMediaViewHolder target;

  @UiThread
  public LocalMediaAdapter$LocalMediaViewHolder_ViewBinding(
      LocalMediaAdapter.LocalMediaViewHolder target, View source) {
    this.target = target;

    target.mIvThumbnail = Utils.findRequiredViewAsType(source, R.id.iv_thumbnail, "field 'mIvThumbnail'", ImageView.class);
    target.mCbSelector = Utils.findRequiredViewAsType(source, R.id.cb_selector, "field 'mCbSelector'", CheckBox.class);
    target.mTvLength = Utils.findRequiredViewAsType(source, R.id.tv_length, "field 'mTvLength'", TextView.class);
    target.mFrameBottom = Utils.findRequiredView(source, R.id.frame_bottom, "field 'mFrameBottom'");
    target.mViewDisabled = Utils.findRequiredView(source, R.id.view_disabled, "field 'mViewDisabled'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalMediaAdapter.LocalMediaViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling target means a second unbind call fails at the check above, so the bindings can be
    // cleared only once.
    this.target = null;

    target.mIvThumbnail = null;
    target.mCbSelector = null;
    target.mTvLength = null;
    target.mFrameBottom = null;
    target.mViewDisabled = null;
  }
}
