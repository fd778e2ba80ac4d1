/*
 * Wires the article chat row's views into ChatReceiveArticleViewHolder and undoes that wiring. The
 * binder's constructor finds each view by ID in the source and stores it in the holder's
 * package-visible fields. Four views get debouncing listeners that all forward to the holder's
 * single onClick: the avatar, both choice buttons and the article panel. Those four views are also
 * kept privately, so unbind can remove their listeners after nulling the holder's fields. Each
 * binder can be unbound only once.
 */
package com.miravik.zj24h.ui.holder.ice;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

public class ChatReceiveArticleViewHolder$$ViewBinder<T extends com.miravik.zj24h.ui.holder.ice.ChatReceiveArticleViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // All lookups and listener setup happen inside the ArticleViewBinder constructor, so the
    // returned Unbinder is the only handle for releasing them later.
    return new ArticleViewBinder<>(target, finder, source);
  }

  /**
   * Holds the target and the clickable views between bind and unbind; a null target marks the
   * bindings as already cleared.
   */
  protected static class ArticleViewBinder<T extends com.miravik.zj24h.ui.holder.ice.ChatReceiveArticleViewHolder> implements Unbinder {
    protected T target;

    private View viewPanelArticle;

    private View viewChatChoice1;

    private View viewChatChoice2;

    private View viewChatReceive;

    protected ArticleViewBinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.tvItemChatTime = finder.findRequiredViewAsType(source, R.id.tv_item_chat_time, "field 'tvItemChatTime'", TextView.class);
      // This is a required lookup, so a layout without this ID fails at bind time instead of
      // leaving a null field; the quoted description names the field and method in that failure.
      view = finder.findRequiredView(source, R.id.iv_item_chat_receive, "field 'ivItemChatReceive' and method 'onClick'");
      target.ivItemChatReceive = finder.castView(view, R.id.iv_item_chat_receive, "field 'ivItemChatReceive'");
      viewChatReceive = view;
      // The debouncing listener drops a click that follows too quickly after one already handled,
      // so a double tap does not run onClick twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.tvItemChatName = finder.findRequiredViewAsType(source, R.id.tv_item_chat_name, "field 'tvItemChatName'", TextView.class);
      target.tvItemArticleTitle = finder.findRequiredViewAsType(source, R.id.tv_item_article_title, "field 'tvItemArticleTitle'", TextView.class);
      target.tvItemArticleSummary = finder.findRequiredViewAsType(source, R.id.tv_item_article_summary, "field 'tvItemArticleSummary'", TextView.class);
      target.ivItemArticlePic = finder.findRequiredViewAsType(source, R.id.iv_item_article_pic, "field 'ivItemArticlePic'", ImageView.class);
      view = finder.findRequiredView(source, R.id.chat_choice_1, "field 'chatChoice1' and method 'onClick'");
      target.chatChoice1 = finder.castView(view, R.id.chat_choice_1, "field 'chatChoice1'");
      viewChatChoice1 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.chat_choice_2, "field 'chatChoice2' and method 'onClick'");
      target.chatChoice2 = finder.castView(view, R.id.chat_choice_2, "field 'chatChoice2'");
      viewChatChoice2 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.panelChatChoice = finder.findRequiredViewAsType(source, R.id.panel_chat_choice, "field 'panelChatChoice'", LinearLayout.class);
      target.tvChatResult = finder.findRequiredViewAsType(source, R.id.tv_chat_result, "field 'tvChatResult'", TextView.class);
      target.panelChatResult = finder.findRequiredViewAsType(source, R.id.panel_chat_result, "field 'panelChatResult'", FrameLayout.class);
      // The article panel has no holder field, only the click handler, so this private reference
      // is the only way unbind can reach it to remove the listener.
      view = finder.findRequiredView(source, R.id.panel_article, "method 'onClick'");
      viewPanelArticle = view;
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
      // A second unbind throws here, because the first call set target to null at its end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvItemChatTime = null;
      target.ivItemChatReceive = null;
      target.tvItemChatName = null;
      target.tvItemArticleTitle = null;
      target.tvItemArticleSummary = null;
      target.ivItemArticlePic = null;
      target.chatChoice1 = null;
      target.chatChoice2 = null;
      target.panelChatChoice = null;
      target.tvChatResult = null;
      target.panelChatResult = null;

      // Listeners are removed so these views no longer call into a holder whose fields are now
      // null.
      viewChatReceive.setOnClickListener(null);
      viewChatReceive = null;
      viewChatChoice1.setOnClickListener(null);
      viewChatChoice1 = null;
      viewChatChoice2.setOnClickListener(null);
      viewChatChoice2 = null;
      viewPanelArticle.setOnClickListener(null);
      viewPanelArticle = null;

      this.target = null;
    }
  }
}
