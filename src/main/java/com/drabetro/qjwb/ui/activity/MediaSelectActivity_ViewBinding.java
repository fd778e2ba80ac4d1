/*
 * Binds a MediaSelectActivity's content list, preview button, send button and bottom panel into
 * its fields. No click listeners are attached, so unbind only sets those four fields back to null.
 */
package com.drabetro.qjwb.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;

public class MediaSelectActivity_ViewBinding implements Unbinder {
  private MediaSelectActivity target;

  @UiThread
  public MediaSelectActivity_ViewBinding(MediaSelectActivity target) {
    // The decor view is the search root, so the activity's layout must be in place before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MediaSelectActivity_ViewBinding(MediaSelectActivity target, View source) {
    this.target = target;

    // Each required lookup fails if the id is missing or the view is not of the stated class.
    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
    target.btnPreview = Utils.findRequiredViewAsType(source, R.id.btn_preview, "field 'btnPreview'", TextView.class);
    target.btnSend = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'btnSend'", TextView.class);
    target.panelBottom = Utils.findRequiredViewAsType(source, R.id.panel_bottom, "field 'panelBottom'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MediaSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw rather than repeat the work.
    this.target = null;

    target.mRvContent = null;
    target.btnPreview = null;
    target.btnSend = null;
    target.panelBottom = null;
  }
}
