/*
 * Binds a ChatReceiveSpeechViewHolder to its row layout. bind wraps the work in a
 * SpeechViewBinding, whose constructor looks up each required view by id and stores it in the
 * holder's fields. It also routes clicks on the avatar and on the duration label to the holder's
 * onClick. unbind reverses this once, clearing the holder's fields and detaching both click
 * listeners; a second call throws.
 */
package com.miravik.zj24h.ui.holder.ice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

public class ChatReceiveSpeechViewHolder$$ViewBinder<T extends ChatReceiveSpeechViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new ChatReceiveSpeechViewHolder$$ViewBinder.SpeechViewBinding<>(target, finder, source);
  }

  /**
   * Holds the target and the two clickable views, so unbind can later detach exactly the listeners
   * the constructor attached.
   */
  protected static class SpeechViewBinding<T extends ChatReceiveSpeechViewHolder> implements Unbinder {
    protected T target;

    private View receiveAvatarView;

    private View speechDurationView;

    protected SpeechViewBinding(final T target, Finder finder, Object source) {
      this.target = target;

      target.tvItemChatTime = finder.findRequiredViewAsType(source, R.id.tv_item_chat_time, "field 'tvItemChatTime'", TextView.class);
      View view;
      // findRequiredView fails if the layout lacks the id. This view serves both as the avatar
      // field and as a click source, so it is cast into the field and also kept in
      // receiveAvatarView.
      view = finder.findRequiredView(source, R.id.iv_item_chat_receive, "field 'ivItemChatReceive' and method 'onClick'");
      target.ivItemChatReceive = finder.castView(view, R.id.iv_item_chat_receive, "field 'ivItemChatReceive'");
      receiveAvatarView = view;
      // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
      // reaches onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.tvItemChatName = finder.findRequiredViewAsType(source, R.id.tv_item_chat_name, "field 'tvItemChatName'", TextView.class);
      view = finder.findRequiredView(source, R.id.tv_speech_duration, "field 'tvSpeechDuration' and method 'onClick'");
      target.tvSpeechDuration = finder.castView(view, R.id.tv_speech_duration, "field 'tvSpeechDuration'");
      speechDurationView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.animSpeech = finder.findRequiredViewAsType(source, R.id.anim_speech, "field 'animSpeech'", ImageView.class);
      target.viewUnread = finder.findRequiredView(source, R.id.view_unread, "field 'viewUnread'");
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran; throwing here stops a second pass from
      // dereferencing the already-cleared listener views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvItemChatTime = null;
      target.ivItemChatReceive = null;
      target.tvItemChatName = null;
      target.tvSpeechDuration = null;
      target.animSpeech = null;
      target.viewUnread = null;

      receiveAvatarView.setOnClickListener(null);
      receiveAvatarView = null;
      speechDurationView.setOnClickListener(null);
      speechDurationView = null;

      this.target = null;
    }
  }
}
