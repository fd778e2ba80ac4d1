/*
 * Builds a typed binding over the item_chat_receive_article_layout tree. Its LinearLayout root
 * holds two choice Buttons, two ImageViews, two LinearLayout panels and one FrameLayout panel, and
 * five TextViews for the result, article summary and title, and chat name and time. inflate
 * creates the tree and hands it to bind, which resolves all twelve children by id in a fixed
 * sequence. The first absent child stops binding with a NullPointerException naming it, so every
 * public field of a returned binding is non-null and can be read directly.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

public final class ItemChatReceiveArticleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button chatChoice1;

  @NonNull
  public final Button chatChoice2;

  @NonNull
  public final ImageView ivItemArticlePic;

  @NonNull
  public final ImageView ivItemChatReceive;

  @NonNull
  public final LinearLayout panelArticle;

  @NonNull
  public final LinearLayout panelChatChoice;

  @NonNull
  public final FrameLayout panelChatResult;

  @NonNull
  public final TextView tvChatResult;

  @NonNull
  public final TextView tvItemArticleSummary;

  @NonNull
  public final TextView tvItemArticleTitle;

  @NonNull
  public final TextView tvItemChatName;

  @NonNull
  public final TextView tvItemChatTime;

  private ItemChatReceiveArticleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button chatChoice1, @NonNull Button chatChoice2, @NonNull ImageView ivItemArticlePic,
      @NonNull ImageView ivItemChatReceive, @NonNull LinearLayout panelArticle,
      @NonNull LinearLayout panelChatChoice, @NonNull FrameLayout panelChatResult,
      @NonNull TextView tvChatResult, @NonNull TextView tvItemArticleSummary,
      @NonNull TextView tvItemArticleTitle, @NonNull TextView tvItemChatName,
      @NonNull TextView tvItemChatTime) {
    this.rootView = rootView;
    this.chatChoice1 = chatChoice1;
    this.chatChoice2 = chatChoice2;
    this.ivItemArticlePic = ivItemArticlePic;
    this.ivItemChatReceive = ivItemChatReceive;
    this.panelArticle = panelArticle;
    this.panelChatChoice = panelChatChoice;
    this.panelChatResult = panelChatResult;
    this.tvChatResult = tvChatResult;
    this.tvItemArticleSummary = tvItemArticleSummary;
    this.tvItemArticleTitle = tvItemArticleTitle;
    this.tvItemChatName = tvItemChatName;
    this.tvItemChatTime = tvItemChatTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatReceiveArticleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatReceiveArticleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the item itself: false keeps layout params from parent and
    // leaves attachment to the addView below. That call throws if parent is null while
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_chat_receive_article_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatReceiveArticleLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    // Each lookup sets id before searching, so breaking out leaves id at the first missing view.
    // If chat_choice_2 and tv_item_chat_time are both absent, the message names chat_choice_2 and
    // the later checks never run.
    missingId: {
      id = R.id.chat_choice_1;
      // findViewById searches the root and its descendants, and the generic result is cast on
      // assignment. A view with this id that is not a Button throws ClassCastException rather than
      // reaching the null check.
      Button chatChoice1 = rootView.findViewById(id);
      if (chatChoice1 == null) {
        break missingId;
      }

      id = R.id.chat_choice_2;
      Button chatChoice2 = rootView.findViewById(id);
      if (chatChoice2 == null) {
        break missingId;
      }

      id = R.id.iv_item_article_pic;
      ImageView ivItemArticlePic = rootView.findViewById(id);
      if (ivItemArticlePic == null) {
        break missingId;
      }

      id = R.id.iv_item_chat_receive;
      ImageView ivItemChatReceive = rootView.findViewById(id);
      if (ivItemChatReceive == null) {
        break missingId;
      }

      id = R.id.panel_article;
      LinearLayout panelArticle = rootView.findViewById(id);
      if (panelArticle == null) {
        break missingId;
      }

      id = R.id.panel_chat_choice;
      LinearLayout panelChatChoice = rootView.findViewById(id);
      if (panelChatChoice == null) {
        break missingId;
      }

      id = R.id.panel_chat_result;
      // panel_chat_result must be a FrameLayout, while the other two panels must be LinearLayouts.
      // A layout that changes this view's class makes binding fail with ClassCastException.
      FrameLayout panelChatResult = rootView.findViewById(id);
      if (panelChatResult == null) {
        break missingId;
      }

      id = R.id.tv_chat_result;
      TextView tvChatResult = rootView.findViewById(id);
      if (tvChatResult == null) {
        break missingId;
      }

      id = R.id.tv_item_article_summary;
      TextView tvItemArticleSummary = rootView.findViewById(id);
      if (tvItemArticleSummary == null) {
        break missingId;
      }

      id = R.id.tv_item_article_title;
      TextView tvItemArticleTitle = rootView.findViewById(id);
      if (tvItemArticleTitle == null) {
        break missingId;
      }

      id = R.id.tv_item_chat_name;
      TextView tvItemChatName = rootView.findViewById(id);
      if (tvItemChatName == null) {
        break missingId;
      }

      id = R.id.tv_item_chat_time;
      TextView tvItemChatTime = rootView.findViewById(id);
      if (tvItemChatTime == null) {
        break missingId;
      }

      // The root cast happens only after all twelve lookups succeed, so a missing child is
      // reported before a root that is not a LinearLayout.
      return new ItemChatReceiveArticleLayoutBinding((LinearLayout) rootView, chatChoice1,
          chatChoice2, ivItemArticlePic, ivItemChatReceive, panelArticle, panelChatChoice,
          panelChatResult, tvChatResult, tvItemArticleSummary, tvItemArticleTitle, tvItemChatName,
          tvItemChatTime);
    }
    // This line is reached only through a break, since a successful block returns. getResourceName
    // turns the stored id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
