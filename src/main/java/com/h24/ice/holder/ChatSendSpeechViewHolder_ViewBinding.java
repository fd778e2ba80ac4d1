/*
 * Connects a voice-message chat row to its ChatSendSpeechViewHolder. The constructor finds each
 * required view by id and assigns it to the holder's field. Clicks on the retry icon and on the
 * duration text go to the holder's onClick through debouncing listeners, and there the duration
 * text starts playback or a download. unbind nulls the fields and detaches both listeners. It may
 * run only once, since it clears the target first and throws on a second call.
 */
package com.h24.ice.holder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;

public class ChatSendSpeechViewHolder_ViewBinding implements Unbinder {
  private ChatSendSpeechViewHolder target;

  /**
   * Stored here so unbind can detach the listener even after the holder's own field has been
   * cleared.
   */
  private View viewItemChatRetry;

  private View viewSpeechDuration;

  @UiThread
  public ChatSendSpeechViewHolder_ViewBinding(final ChatSendSpeechViewHolder target, View source) {
    this.target = target;

    View view;
    target.animSpeech = Utils.findRequiredViewAsType(source, R.id.anim_speech, "field 'animSpeech'", ImageView.class);
    target.ivItemChatSending = Utils.findRequiredViewAsType(source, R.id.iv_item_chat_sending, "field 'ivItemChatSending'", ProgressBar.class);
    target.tvItemChatTime = Utils.findRequiredViewAsType(source, R.id.tv_item_chat_time, "field 'tvItemChatTime'", TextView.class);
    target.ivItemChatAvatar = Utils.findRequiredViewAsType(source, R.id.iv_item_chat_avatar, "field 'ivItemChatAvatar'", ImageView.class);
    target.tvItemChatName = Utils.findRequiredViewAsType(source, R.id.tv_item_chat_name, "field 'tvItemChatName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_item_chat_retry, "field 'ivItemChatRetry' and method 'onClick'");
    target.ivItemChatRetry = Utils.castView(view, R.id.iv_item_chat_retry, "field 'ivItemChatRetry'", ImageView.class);
    viewItemChatRetry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The duration text is the tap target for playback, so it is cast to TextView for the field
    // and also given the click listener.
    view = Utils.findRequiredView(source, R.id.tv_speech_duration, "field 'tvSpeechDuration' and method 'onClick'");
    target.tvSpeechDuration = Utils.castView(view, R.id.tv_speech_duration, "field 'tvSpeechDuration'", TextView.class);
    viewSpeechDuration = view;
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
    ChatSendSpeechViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.animSpeech = null;
    target.ivItemChatSending = null;
    target.tvItemChatTime = null;
    target.ivItemChatAvatar = null;
    target.tvItemChatName = null;
    target.ivItemChatRetry = null;
    target.tvSpeechDuration = null;

    // Listeners are removed through the saved views rather than the holder's fields, because those
    // fields were already nulled above.
    viewItemChatRetry.setOnClickListener(null);
    viewItemChatRetry = null;
    viewSpeechDuration.setOnClickListener(null);
    viewSpeechDuration = null;
  }
}
