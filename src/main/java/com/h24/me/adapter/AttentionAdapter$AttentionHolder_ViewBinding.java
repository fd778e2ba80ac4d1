/*
 * Binds the seven row views of AttentionAdapter.AttentionHolder from the item view into the
 * holder's fields. Each lookup is required and typed, so a missing or mismatched view in the
 * layout fails at bind time. No click listeners are attached here; the holder sets its own in its
 * constructor and bindView. unbind nulls every field and can run only once.
 */
package com.h24.me.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.ui.widget.SwipeLayout;

public class AttentionAdapter$AttentionHolder_ViewBinding implements Unbinder {
  private AttentionAdapter.AttentionHolder target;

  @UiThread
  public AttentionAdapter$AttentionHolder_ViewBinding(AttentionAdapter.AttentionHolder target,
      View source) {
    this.target = target;

    // The field names in the message strings match the holder's field names, including their
    // underscores, so a failed lookup reports the field it was meant for.
    target.attention_cancel = Utils.findRequiredViewAsType(source, R.id.attention_cancel, "field 'attention_cancel'", TextView.class);
    target.attention_realName = Utils.findRequiredViewAsType(source, R.id.attention_realName, "field 'attention_realName'", TextView.class);
    target.attention_position = Utils.findRequiredViewAsType(source, R.id.attention_position, "field 'attention_position'", TextView.class);
    target.attention_articleNum = Utils.findRequiredViewAsType(source, R.id.attention_articleNum, "field 'attention_articleNum'", TextView.class);
    target.attention_icon = Utils.findRequiredViewAsType(source, R.id.attention_icon, "field 'attention_icon'", ImageView.class);
    // sl_root is bound as the project's SwipeLayout, the view the adapter's shared swipe listener
    // is attached to.
    target.sl_root = Utils.findRequiredViewAsType(source, R.id.sl_root, "field 'sl_root'", SwipeLayout.class);
    target.rl_attention = Utils.findRequiredViewAsType(source, R.id.rl_attention, "field 'rl_attention'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttentionAdapter.AttentionHolder target = this.target;
    // Clearing target before the fields makes a repeated unbind throw instead of nulling a holder
    // that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled, so the holder must not touch these views after unbind.
    target.attention_cancel = null;
    target.attention_realName = null;
    target.attention_position = null;
    target.attention_articleNum = null;
    target.attention_icon = null;
    target.sl_root = null;
    target.rl_attention = null;
  }
}
