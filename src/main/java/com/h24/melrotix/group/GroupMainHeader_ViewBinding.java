/*
 * Wires a GroupMainHeader's view fields to views found under a source view, routes clicks on the
 * attention view to its onViewClick method, and undoes both in unbind. The constructor must run
 * before the header uses those fields, and each binding can be unbound only once.
 */
package com.h24.melrotix.group;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;

public class GroupMainHeader_ViewBinding implements Unbinder {
  private GroupMainHeader target;

  /**
   * Kept so unbind can still detach the click listener after the target's own field has been
   * cleared.
   */
  private View attentionView;

  @UiThread
  public GroupMainHeader_ViewBinding(final GroupMainHeader target, View source) {
    this.target = target;

    View view;
    target.mIvGroupIcon = Utils.findRequiredViewAsType(source, R.id.iv_group_icon, "field 'mIvGroupIcon'", ImageView.class);
    target.mTvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'mTvGroupName'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_attention, "field 'mTvAttention' and method 'onViewClick'");
    target.mTvAttention = Utils.castView(view, R.id.tv_attention, "field 'mTvAttention'", TextView.class);
    attentionView = view;
    // The debouncing listener drops repeat clicks that come in quick succession, so onViewClick is
    // not fired twice by one rapid double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick();
      }
    });
    target.mTvGroupDesc = Utils.findRequiredViewAsType(source, R.id.tv_group_desc, "field 'mTvGroupDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupMainHeader target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvGroupIcon = null;
    target.mTvGroupName = null;
    target.mTvCount = null;
    target.mTvAttention = null;
    target.mTvGroupDesc = null;

    attentionView.setOnClickListener(null);
    attentionView = null;
  }
}
