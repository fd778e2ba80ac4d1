/*
 * Connects an image-message chat row to its ChatSendImageViewHolder. The constructor finds each
 * required view by id in the row and stores it in the holder's field. Clicks on the retry and
 * picture views go to the holder's onClick through debouncing listeners. unbind undoes this by
 * nulling the holder's fields and detaching both listeners. It can run only once per binding,
 * because the first call clears the target and a second call throws.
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

public class ChatSendImageViewHolder_ViewBinding implements Unbinder {
  private ChatSendImageViewHolder target;

  /**
   * Kept apart from the holder's field so unbind can still remove the click listener after that
   * field has been nulled.
   */
  private View viewItemChatRetry;

  private View viewItemChatPicture;

  @UiThread
  public ChatSendImageViewHolder_ViewBinding(final ChatSendImageViewHolder target, View source) {
    this.target = target;

    View view;
    target.tvItemChatTime = Utils.findRequiredViewAsType(source, R.id.tv_item_chat_time, "field 'tvItemChatTime'", TextView.class);
    target.ivItemChatAvatar = Utils.findRequiredViewAsType(source, R.id.iv_item_chat_avatar, "field 'ivItemChatAvatar'", ImageView.class);
    target.tvItemChatName = Utils.findRequiredViewAsType(source, R.id.tv_item_chat_name, "field 'tvItemChatName'", TextView.class);
    // The retry view is first looked up as a plain View so that one reference serves both the
    // typed field and the click listener, and the description string names both uses.
    view = Utils.findRequiredView(source, R.id.iv_item_chat_retry, "field 'ivItemChatRetry' and method 'onClick'");
    target.ivItemChatRetry = Utils.castView(view, R.id.iv_item_chat_retry, "field 'ivItemChatRetry'", ImageView.class);
    viewItemChatRetry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_item_chat_picture, "field 'ivItemChatPicture' and method 'onClick'");
    target.ivItemChatPicture = Utils.castView(view, R.id.iv_item_chat_picture, "field 'ivItemChatPicture'", ImageView.class);
    viewItemChatPicture = view;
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
    ChatSendImageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemChatTime = null;
    target.ivItemChatAvatar = null;
    target.tvItemChatName = null;
    target.ivItemChatRetry = null;
    target.ivItemChatPicture = null;
    target.ivItemChatSending = null;

    viewItemChatRetry.setOnClickListener(null);
    viewItemChatRetry = null;
    viewItemChatPicture.setOnClickListener(null);
    viewItemChatPicture = null;
  }
}
