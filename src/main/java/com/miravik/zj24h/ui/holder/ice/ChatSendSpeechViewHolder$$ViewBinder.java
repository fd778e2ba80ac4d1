/*
 * Binds the views of a sent-speech chat row onto the holder's fields, and routes clicks on the
 * retry icon and the duration label to the holder's onClick through debouncing listeners. bind
 * returns a binding object that keeps the target and both clickable views so it can undo the
 * binding later. unbind may run only once: it nulls every view field on the holder, detaches both
 * listeners and then nulls its own target, so a second call throws.
 */
package com.miravik.zj24h.ui.holder.ice;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

public class ChatSendSpeechViewHolder$$ViewBinder<T extends com.miravik.zj24h.ui.holder.ice.ChatSendSpeechViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new SpeechViewBinding<>(target, finder, source);
  }

  /**
   * The binding object is the Unbinder handed back from bind. It holds the only references needed
   * to undo the binding.
   */
  protected static class SpeechViewBinding<T extends com.miravik.zj24h.ui.holder.ice.ChatSendSpeechViewHolder> implements Unbinder {
    protected T target;

    /**
     * The view is kept here, apart from the holder field, so unbind can still reach it to remove
     * its click listener after the holder field is nulled.
     */
    private View retryView;

    private View speechDurationView;

    protected SpeechViewBinding(final T target, Finder finder, Object source) {
      this.target = target;

      target.animSpeech = finder.findRequiredViewAsType(source, R.id.anim_speech, "field 'animSpeech'", ImageView.class);
      target.ivItemChatSending = finder.findRequiredViewAsType(source, R.id.iv_item_chat_sending, "field 'ivItemChatSending'", ProgressBar.class);
      target.tvItemChatTime = finder.findRequiredViewAsType(source, R.id.tv_item_chat_time, "field 'tvItemChatTime'", TextView.class);
      target.ivItemChatAvatar = finder.findRequiredViewAsType(source, R.id.iv_item_chat_avatar, "field 'ivItemChatAvatar'", ImageView.class);
      target.tvItemChatName = finder.findRequiredViewAsType(source, R.id.tv_item_chat_name, "field 'tvItemChatName'", TextView.class);
      // The view is fetched untyped because it serves two roles, the typed field and the click
      // source. Its description string names both roles, so an error about a missing view mentions
      // both.
      View view = finder.findRequiredView(source, R.id.iv_item_chat_retry, "field 'ivItemChatRetry' and method 'onClick'");
      target.ivItemChatRetry = finder.castView(view, R.id.iv_item_chat_retry, "field 'ivItemChatRetry'");
      retryView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_speech_duration, "field 'tvSpeechDuration' and method 'onClick'");
      target.tvSpeechDuration = finder.castView(view, R.id.tv_speech_duration, "field 'tvSpeechDuration'");
      speechDurationView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran. Nulling the fields twice is refused with an
      // exception.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.animSpeech = null;
      target.ivItemChatSending = null;
      target.tvItemChatTime = null;
      target.ivItemChatAvatar = null;
      target.tvItemChatName = null;
      target.ivItemChatRetry = null;
      target.tvSpeechDuration = null;

      // Removing the listener drops the anonymous class's hold on the target, so the view no
      // longer calls into a holder that has been released.
      retryView.setOnClickListener(null);
      retryView = null;
      speechDurationView.setOnClickListener(null);
      speechDurationView = null;

      this.target = null;
    }
  }
}
