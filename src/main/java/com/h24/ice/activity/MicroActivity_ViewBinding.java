/*
 * Binds a MicroActivity to its layout. The two-argument constructor finds each required view under
 * the source view, casts it into one of the activity's eleven view fields, and sends clicks on
 * nine views to the activity's single onClick(View). unbind reverses both steps once; afterwards
 * the activity's view fields are null and clicks no longer reach it.
 */
package com.h24.ice.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.ui.widget.IceRecyclerView;
import com.drabetro.qjwb.ui.widget.RecorderButton;

public class MicroActivity_ViewBinding implements Unbinder {
  private MicroActivity target;

  /**
   * One field is kept per clicked view so unbind can remove each listener; gallery, shot and back
   * have no activity field, so these are the only references to them.
   */
  private View inputChatView;
  private View btnSendView;
  private View btnPlusView;
  private View btnKeyboardView;
  private View btnVoiceView;
  private View adPlaceholderView;
  private View galleryView;
  private View shotView;
  private View backView;

  /**
   * Searches from the window's decor view, so the activity's content must already be set; a
   * missing id makes the lookups throw.
   */
  @UiThread
  public MicroActivity_ViewBinding(MicroActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MicroActivity_ViewBinding(final MicroActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_chat, "field 'mRecyclerView'", IceRecyclerView.class);
    // The description names both the field and the method, so if the id is missing the thrown
    // error says which binding needed it.
    view = Utils.findRequiredView(source, R.id.input_chat, "field 'inputChat' and method 'onClick'");
    // castView throws if the view found is not an EditText, and each later cast checks its own
    // type the same way.
    target.inputChat = Utils.castView(view,R.id.input_chat, "field 'inputChat'", EditText.class);
    inputChatView = view;
    // All nine listeners call the same onClick, so the activity must tell the sources apart, for
    // example by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onClick'");
    target.btnSend = Utils.castView(view,R.id.btn_send, "field 'btnSend'", ImageView.class);
    btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_plus, "field 'btnPlus' and method 'onClick'");
    target.btnPlus = Utils.castView(view,R.id.btn_plus, "field 'btnPlus'", ImageView.class);
    btnPlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views bound only as fields, such as these and btnRecorder, get no listener and need no saved
    // reference for unbind.
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.root_chat, "field 'layoutRoot'", RelativeLayout.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.container_chat_bottom, "field 'layoutBottom'", LinearLayout.class);
    target.panelFunction = Utils.findRequiredViewAsType(source, R.id.panel_function, "field 'panelFunction'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_keyboard, "field 'btnKeyboard' and method 'onClick'");
    target.btnKeyboard = Utils.castView(view,R.id.btn_keyboard, "field 'btnKeyboard'", ImageView.class);
    btnKeyboardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_voice, "field 'btnVoice' and method 'onClick'");
    target.btnVoice = Utils.castView(view,R.id.btn_voice, "field 'btnVoice'", ImageView.class);
    btnVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.btnRecorder = Utils.findRequiredViewAsType(source, R.id.btn_recorder, "field 'btnRecorder'", RecorderButton.class);
    view = Utils.findRequiredView(source, R.id.ad_placeholder, "field 'adPlaceholder' and method 'onClick'");
    target.adPlaceholder = Utils.castView(view,R.id.ad_placeholder, "field 'adPlaceholder'", ImageView.class);
    adPlaceholderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the click is bound here: the activity has no field for this view, and galleryView alone
    // keeps it for unbind.
    view = Utils.findRequiredView(source, R.id.func_gallery, "method 'onClick'");
    galleryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.func_shot, "method 'onClick'");
    shotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ice_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MicroActivity target = this.target;
    // target is null only after an earlier unbind, so a repeat call throws before touching the
    // already nulled references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's hold on the views; activity code that reads them
    // after unbind sees null.
    target.mRecyclerView = null;
    target.inputChat = null;
    target.btnSend = null;
    target.btnPlus = null;
    target.layoutRoot = null;
    target.layoutBottom = null;
    target.panelFunction = null;
    target.btnKeyboard = null;
    target.btnVoice = null;
    target.btnRecorder = null;
    target.adPlaceholder = null;

    // Each anonymous listener holds this binding and the activity captured at construction, so
    // removing it cuts the view's link back to both.
    inputChatView.setOnClickListener(null);
    inputChatView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
    btnPlusView.setOnClickListener(null);
    btnPlusView = null;
    btnKeyboardView.setOnClickListener(null);
    btnKeyboardView = null;
    btnVoiceView.setOnClickListener(null);
    btnVoiceView = null;
    adPlaceholderView.setOnClickListener(null);
    adPlaceholderView = null;
    galleryView.setOnClickListener(null);
    galleryView = null;
    shotView.setOnClickListener(null);
    shotView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
