/*
 * Connects a text-message chat row to its ChatSendTextViewHolder. The constructor finds each
 * required view by id and assigns it to the holder's field. Only the retry icon gets a debouncing
 * click listener, which calls the holder's onClick. unbind nulls every field and detaches that
 * listener. It works once per binding, since it clears the target first and a repeated call
 * throws.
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

public class ChatSendTextViewHolder_ViewBinding implements Unbinder {
  private ChatSendTextViewHolder target;

  /**
   * The one clickable view, kept so unbind can detach its listener after the holder's field has
   * been nulled.
   */
  private View viewItemChatRetry;

  @UiThread
  public ChatSendTextViewHolder_ViewBinding(final ChatSendTextViewHolder target, View source) {
    this.target = target;

    View view;
    target.tvItemChatTime = Utils.findRequiredViewAsType(source, R.id.tv_item_chat_time, "field 'tvItemChatTime'", TextView.class);
    target.ivItemChatAvatar = Utils.findRequiredViewAsType(source, R.id.iv_item_chat_avatar, "field 'ivItemChatAvatar'", ImageView.class);
    target.tvItemChatName = Utils.findRequiredViewAsType(source, R.id.tv_item_chat_name, "field 'tvItemChatName'", TextView.class);
    target.tvItemChatContent = Utils.findRequiredViewAsType(source, R.id.tv_item_chat_content, "field 'tvItemChatContent'", TextView.class);
    target.ivItemChatSensitive = Utils.findRequiredViewAsType(source, R.id.iv_item_chat_sensitive, "field 'ivItemChatSensitive'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_item_chat_retry, "field 'ivItemChatRetry' and method 'onClick'");
    target.ivItemChatRetry = Utils.castView(view, R.id.iv_item_chat_retry, "field 'ivItemChatRetry'", ImageView.class);
    viewItemChatRetry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivItemChatSending = Utils.findRequiredViewAsType(source, R.id.iv_item_chat_sending, "field 'ivItemChatSending'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatSendTextViewHolder target = this.target;
    // Because target is cleared on the next line, this check turns a second unbind into an
    // IllegalStateException instead of a null dereference further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemChatTime = null;
    target.ivItemChatAvatar = null;
    target.tvItemChatName = null;
    target.tvItemChatContent = null;
    target.ivItemChatSensitive = null;
    target.ivItemChatRetry = null;
    target.ivItemChatSending = null;

    viewItemChatRetry.setOnClickListener(null);
    viewItemChatRetry = null;
  }
}
