/*
 * Binds the views of a sent-text chat row onto the holder's fields and sends clicks on the retry
 * icon to the holder's onClick through a debouncing listener. The returned binding keeps the
 * target and the retry view; unbind nulls the seven view fields, detaches the listener and may run
 * only once.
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

public class ChatSendTextViewHolder$$ViewBinder<T extends com.miravik.zj24h.ui.holder.ice.ChatSendTextViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new TextViewBinding<>(target, finder, source);
  }

  protected static class TextViewBinding<T extends com.miravik.zj24h.ui.holder.ice.ChatSendTextViewHolder> implements Unbinder {
    protected T target;

    /**
     * Kept apart from the holder field so unbind can still remove the click listener after the
     * field is nulled.
     */
    private View retryView;

    protected TextViewBinding(final T target, Finder finder, Object source) {
      this.target = target;

      target.tvItemChatTime = finder.findRequiredViewAsType(source, R.id.tv_item_chat_time, "field 'tvItemChatTime'", TextView.class);
      target.ivItemChatAvatar = finder.findRequiredViewAsType(source, R.id.iv_item_chat_avatar, "field 'ivItemChatAvatar'", ImageView.class);
      target.tvItemChatName = finder.findRequiredViewAsType(source, R.id.tv_item_chat_name, "field 'tvItemChatName'", TextView.class);
      target.tvItemChatContent = finder.findRequiredViewAsType(source, R.id.tv_item_chat_content, "field 'tvItemChatContent'", TextView.class);
      target.ivItemChatSensitive = finder.findRequiredViewAsType(source, R.id.iv_item_chat_sensitive, "field 'ivItemChatSensitive'", ImageView.class);
      // Fetched untyped because the view is both a field and the click source. The description
      // names both so a missing view is reported for both roles.
      View view = finder.findRequiredView(source, R.id.iv_item_chat_retry, "field 'ivItemChatRetry' and method 'onClick'");
      target.ivItemChatRetry = finder.castView(view, R.id.iv_item_chat_retry, "field 'ivItemChatRetry'");
      retryView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
      // The sending indicator is bound last, after the listener is set. All seven lookups are
      // required, so a layout lacking any of them fails here.
      target.ivItemChatSending = finder.findRequiredViewAsType(source, R.id.iv_item_chat_sending, "field 'ivItemChatSending'", ProgressBar.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means bindings were already cleared, so a second unbind throws instead of
      // repeating the work.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvItemChatTime = null;
      target.ivItemChatAvatar = null;
      target.tvItemChatName = null;
      target.tvItemChatContent = null;
      target.ivItemChatSensitive = null;
      target.ivItemChatRetry = null;
      target.ivItemChatSending = null;

      // Detaching the listener drops its hold on the target holder.
      retryView.setOnClickListener(null);
      retryView = null;

      this.target = null;
    }
  }
}
