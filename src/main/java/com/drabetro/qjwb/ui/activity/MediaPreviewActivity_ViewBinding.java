/*
 * Wires a MediaPreviewActivity to its layout: it stores the pager, the selected-count text, the
 * send button, the done panel and the disabled overlay in the activity's fields. It also sends
 * clicks on btn_send and btn_submit to the activity. unbind reverses both the field assignments
 * and the listeners.
 */
package com.drabetro.qjwb.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.ui.widget.photoview.HackyViewPager;

public class MediaPreviewActivity_ViewBinding implements Unbinder {
  private MediaPreviewActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners, which hold a reference
   * to the activity.
   */
  private View btnSendView;

  private View btnSubmitView;

  @UiThread
  public MediaPreviewActivity_ViewBinding(MediaPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MediaPreviewActivity_ViewBinding(final MediaPreviewActivity target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", HackyViewPager.class);
    target.mTvSelectedNum = Utils.findRequiredViewAsType(source, R.id.tv_selected_num, "field 'mTvSelectedNum'", TextView.class);
    // btn_send is bound both as a field and as a click source, so one lookup serves both purposes.
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onClick'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", TextView.class);
    btnSendView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled. Both buttons call the same onClick(v), so the activity must tell them apart by v's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.panelDone = Utils.findRequiredViewAsType(source, R.id.panel_done, "field 'panelDone'", LinearLayout.class);
    target.mViewDisabled = Utils.findRequiredView(source, R.id.view_disabled, "field 'mViewDisabled'");
    // btn_submit only receives a click listener and is not stored in any activity field.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MediaPreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so that a second unbind call hits the exception above.
    this.target = null;

    target.mViewPager = null;
    target.mTvSelectedNum = null;
    target.btnSend = null;
    target.panelDone = null;
    target.mViewDisabled = null;

    // Removing the listeners releases their captured reference to the activity.
    btnSendView.setOnClickListener(null);
    btnSendView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
