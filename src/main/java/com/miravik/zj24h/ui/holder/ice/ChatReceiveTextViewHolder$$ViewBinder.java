/*
 * Binds ChatReceiveTextViewHolder to its layout. The binding fills the time, name and content
 * fields by id and sends avatar clicks to the holder's onClick; unbind clears them once and
 * detaches that listener.
 */
package com.miravik.zj24h.ui.holder.ice;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

public class ChatReceiveTextViewHolder$$ViewBinder<T extends ChatReceiveTextViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new ChatReceiveTextViewHolder$$ViewBinder.TextViewBinding<>(target, finder, source);
  }

  protected static class TextViewBinding<T extends ChatReceiveTextViewHolder> implements Unbinder {
    protected T target;

    private View receiveAvatarView;

    protected TextViewBinding(final T target, Finder finder, Object source) {
      this.target = target;

      target.tvItemChatTime = finder.findRequiredViewAsType(source, R.id.tv_item_chat_time, "field 'tvItemChatTime'", TextView.class);
      target.tvItemChatName = finder.findRequiredViewAsType(source, R.id.tv_item_chat_name, "field 'tvItemChatName'", TextView.class);
      target.tvItemChatContent = finder.findRequiredViewAsType(source, R.id.tv_item_chat_content, "field 'tvItemChatContent'", TextView.class);
      View view;
      // The avatar is required only as a click source, not as a field, so it is kept solely in
      // receiveAvatarView for unbind to detach.
      view = finder.findRequiredView(source, R.id.iv_item_chat_receive, "method 'onClick'");
      receiveAvatarView = view;
      // The debounced listener drops rapid repeat taps before they reach onClick.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target null and throws instead of touching the already-cleared
      // avatar view.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvItemChatTime = null;
      target.tvItemChatName = null;
      target.tvItemChatContent = null;

      receiveAvatarView.setOnClickListener(null);
      receiveAvatarView = null;

      this.target = null;
    }
  }
}
