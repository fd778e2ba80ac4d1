/*
 * Wires the picture chat row's time, avatar, name and picture views into
 * ChatReceivePictureViewHolder. The avatar and picture get debouncing listeners that forward to
 * the holder's onClick. Those two views are held privately so unbind can remove their listeners
 * after clearing the holder's fields; a second unbind throws.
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

public class ChatReceivePictureViewHolder$$ViewBinder<T extends com.miravik.zj24h.ui.holder.ice.ChatReceivePictureViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Lookups and listener setup happen in the PictureViewBinder constructor; the returned
    // unbinder releases them.
    return new PictureViewBinder<>(target, finder, source);
  }

  protected static class PictureViewBinder<T extends com.miravik.zj24h.ui.holder.ice.ChatReceivePictureViewHolder> implements Unbinder {
    protected T target;

    private View viewChatPicture;

    private View viewChatReceive;

    protected PictureViewBinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.tvItemChatTime = finder.findRequiredViewAsType(source, R.id.tv_item_chat_time, "field 'tvItemChatTime'", TextView.class);
      // This is a required lookup: a layout missing this ID fails binding, with the quoted
      // description in the error.
      view = finder.findRequiredView(source, R.id.iv_item_chat_receive, "field 'ivItemChatReceive' and method 'onClick'");
      target.ivItemChatReceive = finder.castView(view, R.id.iv_item_chat_receive, "field 'ivItemChatReceive'");
      viewChatReceive = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.tvItemChatName = finder.findRequiredViewAsType(source, R.id.tv_item_chat_name, "field 'tvItemChatName'", TextView.class);
      view = finder.findRequiredView(source, R.id.iv_item_chat_picture, "field 'ivItemChatPicture' and method 'onClick'");
      target.ivItemChatPicture = finder.castView(view, R.id.iv_item_chat_picture, "field 'ivItemChatPicture'");
      viewChatPicture = view;
      // A repeat click arriving too soon after one already handled is dropped.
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
      // target is null after the first unbind, so this guard makes unbinding one-shot.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvItemChatTime = null;
      target.ivItemChatReceive = null;
      target.tvItemChatName = null;
      target.ivItemChatPicture = null;

      // Listeners are removed so these views stop calling into a holder whose fields are now null.
      viewChatReceive.setOnClickListener(null);
      viewChatReceive = null;
      viewChatPicture.setOnClickListener(null);
      viewChatPicture = null;

      this.target = null;
    }
  }
}
