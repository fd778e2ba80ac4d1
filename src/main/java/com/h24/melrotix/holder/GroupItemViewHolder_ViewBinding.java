/*
 * Binds GroupItemViewHolder's seven view fields from the row layout and sends clicks on the
 * attention view to onViewClicked through a debouncing listener. unbind clears all of it.
 */
package com.h24.melrotix.holder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;

public class GroupItemViewHolder_ViewBinding implements Unbinder {
  private GroupItemViewHolder target;

  /**
   * Held separately so unbind can remove the listener after the target's field is nulled.
   */
  private View attentionView;

  @UiThread
  public GroupItemViewHolder_ViewBinding(final GroupItemViewHolder target, View source) {
    this.target = target;

    View view;
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    // Looked up once as a plain View, so the same instance is cast into the field and given the
    // listener. The description names both uses in the error thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_attention, "field 'mTvAttention' and method 'onViewClicked'");
    target.mTvAttention = Utils.castView(view, R.id.tv_attention, "field 'mTvAttention'", TextView.class);
    attentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mViewRedDot = Utils.findRequiredView(source, R.id.view_red_dot, "field 'mViewRedDot'");
    // The divider id comes from a different R class than the other ids.
    target.mDivider = Utils.findRequiredView(source, com.huawei.hms.R.id.divider, "field 'mDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupItemViewHolder target = this.target;
    // Calling unbind twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
    target.mTvName = null;
    target.mTvCount = null;
    target.mTvAttention = null;
    target.mTvDesc = null;
    target.mViewRedDot = null;
    target.mDivider = null;

    attentionView.setOnClickListener(null);
    attentionView = null;
  }
}
