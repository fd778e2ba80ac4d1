/*
 * Looks up the red-packet list and its container by id and assigns them to RedPacketActivity,
 * clearing both again in unbind; no clicks are bound.
 */
package com.h24.me.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;

public class RedPacketActivity_ViewBinding implements Unbinder {
  private RedPacketActivity target;

  @UiThread
  public RedPacketActivity_ViewBinding(RedPacketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedPacketActivity_ViewBinding(RedPacketActivity target, View source) {
    this.target = target;

    // Fails at bind time, not on first use, if either id is missing or has another type.
    target.rvRedPacket = Utils.findRequiredViewAsType(source, R.id.rv_red_packet, "field 'rvRedPacket'", RecyclerView.class);
    target.llRedPacket = Utils.findRequiredViewAsType(source, R.id.ll_red_packet, "field 'llRedPacket'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPacketActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRedPacket = null;
    target.llRedPacket = null;
  }
}
