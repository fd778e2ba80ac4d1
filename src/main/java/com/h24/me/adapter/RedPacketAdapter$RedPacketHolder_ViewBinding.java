/*
 * Binds the views of a red packet row to a RedPacketHolder. Five views are found in the source
 * view and assigned to the holder's fields. The status button is the only clickable one, and it
 * sends debounced clicks to the holder's onClick. unbind sets every assigned field and the
 * listener to null, and it throws if the bindings were already cleared.
 */
package com.h24.me.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;

public class RedPacketAdapter$RedPacketHolder_ViewBinding implements Unbinder {
  private RedPacketAdapter.RedPacketHolder target;

  private View clickView;

  @UiThread
  public RedPacketAdapter$RedPacketHolder_ViewBinding(RedPacketAdapter.RedPacketHolder target,
      View source) {
    this.target = target;

    target.packetIcon = Utils.findRequiredViewAsType(source, R.id.packet_icon, "field 'packetIcon'", ImageView.class);
    // The status view is looked up once as a plain View, so the same reference gets the listener
    // and is also cast to TextView for the field. If the id is missing, the lookup throws here.
    clickView = Utils.findRequiredView(source, R.id.packet_btn_status, "field 'packetBtnStatus' and method 'onClick'");
    target.packetBtnStatus = Utils.castView(clickView, R.id.packet_btn_status, "field 'packetBtnStatus'", TextView.class);
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.packetImgStatus = Utils.findRequiredViewAsType(source, R.id.packet_img_status, "field 'packetImgStatus'", ImageView.class);
    target.packetTitle = Utils.findRequiredViewAsType(source, R.id.packet_title, "field 'packetTitle'", TextView.class);
    target.packetContent = Utils.findRequiredViewAsType(source, R.id.packet_content, "field 'packetContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPacketAdapter.RedPacketHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is cleared first, any later call to unbind fails the check above.
    this.target = null;

    target.packetIcon = null;
    target.packetBtnStatus = null;
    target.packetImgStatus = null;
    target.packetTitle = null;
    target.packetContent = null;

    // Removing the listener drops the link from the view to the holder, which the anonymous
    // listener had captured.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
