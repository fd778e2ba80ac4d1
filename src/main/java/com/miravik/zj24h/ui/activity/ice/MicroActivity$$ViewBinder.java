/*
 * Binds MicroActivity's views and clicks. The constructor looks up each required view by resource
 * id and casts it into the activity's annotated field. Clickable views get a
 * DebouncingOnClickListener that forwards to the activity's single onClick(View), which switches
 * on the view id. Views that are clicked but have no activity field (gallery, shot, back) are kept
 * only in this binding. unbind clears the activity fields, detaches every listener and nulls
 * target, so a second call throws IllegalStateException.
 */
package com.miravik.zj24h.ui.activity.ice;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;
import com.miravik.zj24h.ui.widget.RecorderButton;
import com.miravik.zj24h.ui.widget.xrecyclerview.XRecyclerView;

/**
 * The binding library calls this with the activity; all lookups happen in the ViewBinding
 * constructor.
 */
public class MicroActivity$$ViewBinder<T extends MicroActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new ViewBinding<>(target, finder, source);
  }

  /**
   * Keeps the target plus one reference for each view given a click listener, so unbind can detach
   * exactly the listeners the constructor attached.
   */
  protected static class ViewBinding<T extends MicroActivity> implements Unbinder {
    protected T target;

    private View inputChatView;

    private View sendView;

    private View plusView;

    private View keyboardView;

    private View voiceView;

    private View adPlaceholderView;

    /**
     * Gallery, shot and back have no field on the activity, so these references are the only way
     * unbind can reach them.
     */
    private View galleryView;

    private View shotView;

    private View backView;

    /**
     * Every lookup is required, so a layout missing any of these ids fails here with an exception
     * that carries the description string. Each view is both cast into the activity field and kept
     * locally, because the listener must be cleared on the view object whatever the activity later
     * does with its field.
     */
    protected ViewBinding(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler_chat, "field 'mRecyclerView'", XRecyclerView.class);
      view = finder.findRequiredView(source, R.id.input_chat, "field 'inputChat' and method 'onClick'");
      target.inputChat = finder.castView(view, R.id.input_chat, "field 'inputChat'");
      inputChatView = view;
      // The debouncing listener ignores further clicks until it re-enables itself on a later
      // main-thread pass, so a rapid double tap reaches onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onClick'");
      target.btnSend = finder.castView(view, R.id.btn_send, "field 'btnSend'");
      sendView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_plus, "field 'btnPlus' and method 'onClick'");
      target.btnPlus = finder.castView(view, R.id.btn_plus, "field 'btnPlus'");
      plusView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      target.layoutRoot = finder.findRequiredViewAsType(source, R.id.root_chat, "field 'layoutRoot'", RelativeLayout.class);
      target.layoutBottom = finder.findRequiredViewAsType(source, R.id.container_chat_bottom, "field 'layoutBottom'", LinearLayout.class);
      target.panelFunction = finder.findRequiredViewAsType(source, R.id.panel_function, "field 'panelFunction'", LinearLayout.class);
      view = finder.findRequiredView(source, R.id.btn_keyboard, "field 'btnKeyboard' and method 'onClick'");
      target.btnKeyboard = finder.castView(view, R.id.btn_keyboard, "field 'btnKeyboard'");
      keyboardView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_voice, "field 'btnVoice' and method 'onClick'");
      target.btnVoice = finder.castView(view, R.id.btn_voice, "field 'btnVoice'");
      voiceView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      target.btnRecorder = finder.findRequiredViewAsType(source, R.id.btn_recorder, "field 'btnRecorder'", RecorderButton.class);
      view = finder.findRequiredView(source, R.id.ad_placeholder, "field 'adPlaceholder' and method 'onClick'");
      target.adPlaceholder = finder.castView(view, R.id.ad_placeholder, "field 'adPlaceholder'");
      adPlaceholderView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      // Only a click handler is bound here, so the description names just the method for the error
      // message.
      view = finder.findRequiredView(source, R.id.func_gallery, "method 'onClick'");
      galleryView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.func_shot, "method 'onClick'");
      shotView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_ice_back, "method 'onClick'");
      backView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }

    @Override
    public void unbind() {
      // Reading target into a local and checking it makes a second unbind fail with a clear
      // message instead of calling methods on nulled views.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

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

      // Removing the listeners stops the views from holding anonymous listeners that capture
      // target.
      inputChatView.setOnClickListener(null);
      inputChatView = null;
      sendView.setOnClickListener(null);
      sendView = null;
      plusView.setOnClickListener(null);
      plusView = null;
      keyboardView.setOnClickListener(null);
      keyboardView = null;
      voiceView.setOnClickListener(null);
      voiceView = null;
      adPlaceholderView.setOnClickListener(null);
      adPlaceholderView = null;
      galleryView.setOnClickListener(null);
      galleryView = null;
      shotView.setOnClickListener(null);
      shotView = null;
      backView.setOnClickListener(null);
      backView = null;

      // Nulling target last marks the binding as used up for the check at the top.
      this.target = null;
    }
  }
}
