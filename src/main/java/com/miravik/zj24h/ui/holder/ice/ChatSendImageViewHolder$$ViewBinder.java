/*
 * Binds ChatSendImageViewHolder to its layout. The binding looks up six required views, stores
 * them in the holder's fields, and sends taps on the retry icon and the picture to the holder's
 * onClick. unbind, allowed once, clears those fields and detaches the two listeners it kept.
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

public class ChatSendImageViewHolder$$ViewBinder<T extends ChatSendImageViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new ChatSendImageViewHolder$$ViewBinder.ImageViewBinding<>(target, finder, source);
  }

  /**
   * Keeps the target plus the retry and picture views, the only ones given listeners, so unbind
   * can remove exactly those.
   */
  protected static class ImageViewBinding<T extends ChatSendImageViewHolder> implements Unbinder {
    protected T target;

    private View retryView;

    private View pictureView;

    protected ImageViewBinding(final T target, Finder finder, Object source) {
      this.target = target;

      target.tvItemChatTime = finder.findRequiredViewAsType(source, R.id.tv_item_chat_time, "field 'tvItemChatTime'", TextView.class);
      target.ivItemChatAvatar = finder.findRequiredViewAsType(source, R.id.iv_item_chat_avatar, "field 'ivItemChatAvatar'", ImageView.class);
      target.tvItemChatName = finder.findRequiredViewAsType(source, R.id.tv_item_chat_name, "field 'tvItemChatName'", TextView.class);
      View view;
      // The retry view is both a field and a click source. findRequiredView fails if the id is
      // missing, and castView converts the view to the field's type.
      view = finder.findRequiredView(source, R.id.iv_item_chat_retry, "field 'ivItemChatRetry' and method 'onClick'");
      target.ivItemChatRetry = finder.castView(view, R.id.iv_item_chat_retry, "field 'ivItemChatRetry'");
      retryView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_item_chat_picture, "field 'ivItemChatPicture' and method 'onClick'");
      target.ivItemChatPicture = finder.castView(view, R.id.iv_item_chat_picture, "field 'ivItemChatPicture'");
      pictureView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // Looked up as a ProgressBar, the spinner the holder shows while a message is sending.
      target.ivItemChatSending = finder.findRequiredViewAsType(source, R.id.iv_item_chat_sending, "field 'ivItemChatSending'", ProgressBar.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target marks a finished unbind; a repeat call throws rather than touching cleared
      // views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvItemChatTime = null;
      target.ivItemChatAvatar = null;
      target.tvItemChatName = null;
      target.ivItemChatRetry = null;
      target.ivItemChatPicture = null;
      target.ivItemChatSending = null;

      retryView.setOnClickListener(null);
      retryView = null;
      pictureView.setOnClickListener(null);
      pictureView = null;

      this.target = null;
    }
  }
}
