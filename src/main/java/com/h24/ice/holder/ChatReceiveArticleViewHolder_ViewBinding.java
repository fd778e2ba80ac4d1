/*
 * Connects ChatReceiveArticleViewHolder's @BindView fields and @OnClick method to the views of its
 * item layout. The constructor looks up each id in source and casts it into the holder field. For
 * the four clickable views it installs a debouncing listener that calls target.onClick, and it
 * keeps those four views so unbind can detach them. unbind clears every field and listener and may
 * run only once.
 */
package com.h24.ice.holder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;

public class ChatReceiveArticleViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private ChatReceiveArticleViewHolder target;
  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View viewChatChoice1;

  private View viewChatChoice2;

  private View viewChatReceive;

  private View viewPanelArticle;

  @UiThread
  public ChatReceiveArticleViewHolder_ViewBinding(final ChatReceiveArticleViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has a different
    // type; the quoted text names the field in that error.
    target.tvItemChatTime = Utils.findRequiredViewAsType(source, R.id.tv_item_chat_time, "field 'tvItemChatTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_item_chat_receive, "field 'ivItemChatReceive' and method 'onClick'");
    target.ivItemChatReceive = Utils.castView(view, R.id.iv_item_chat_receive, "field 'ivItemChatReceive'", ImageView.class);
    viewChatReceive = view;
    // DebouncingOnClickListener ignores further clicks on any bound view until the current one has
    // been handled, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvItemChatName = Utils.findRequiredViewAsType(source, R.id.tv_item_chat_name, "field 'tvItemChatName'", TextView.class);
    target.tvItemArticleTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_article_title, "field 'tvItemArticleTitle'", TextView.class);
    target.tvItemArticleSummary = Utils.findRequiredViewAsType(source, R.id.tv_item_article_summary, "field 'tvItemArticleSummary'", TextView.class);
    target.ivItemArticlePic = Utils.findRequiredViewAsType(source, R.id.iv_item_article_pic, "field 'ivItemArticlePic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.chat_choice_1, "field 'chatChoice1' and method 'onClick'");
    target.chatChoice1 = Utils.castView(view, R.id.chat_choice_1, "field 'chatChoice1'", Button.class);
    viewChatChoice1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_choice_2, "field 'chatChoice2' and method 'onClick'");
    target.chatChoice2 = Utils.castView(view, R.id.chat_choice_2, "field 'chatChoice2'", Button.class);
    viewChatChoice2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.panelChatChoice = Utils.findRequiredViewAsType(source, R.id.panel_chat_choice, "field 'panelChatChoice'", LinearLayout.class);
    target.tvChatResult = Utils.findRequiredViewAsType(source, R.id.tv_chat_result, "field 'tvChatResult'", TextView.class);
    target.panelChatResult = Utils.findRequiredViewAsType(source, R.id.panel_chat_result, "field 'panelChatResult'", FrameLayout.class);
    // panel_article has no field in the holder; it is bound only for the click.
    view = Utils.findRequiredView(source, R.id.panel_article, "method 'onClick'");
    viewPanelArticle = view;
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
    ChatReceiveArticleViewHolder target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Removing listeners stops the views from calling into the cleared holder.
    viewChatReceive.setOnClickListener(null);
    viewChatReceive = null;
    viewChatChoice1.setOnClickListener(null);
    viewChatChoice1 = null;
    viewChatChoice2.setOnClickListener(null);
    viewChatChoice2 = null;
    viewPanelArticle.setOnClickListener(null);
    viewPanelArticle = null;
  }
}
