/*
 * Shows one received chat message, either an article or an interactive card, with optional one- or
 * two-button choices, in a recycled list row. bind picks bindArticle or bindCard from the item's
 * type string and then always runs bindChoices. bindChoices resets both choice panels and then
 * shows either the buttons or the stored result. Each button carries its ButtonsBean as a view
 * tag, and a tap reaches onChoiceClicked. That method records the choice on the AnswerBean so
 * later binds show the result, and for initial-post cards it hands the choice to ChatActivity
 * through the newest unreceived answer in the list. Tapping the panel opens the article or the
 * card's URL and tracks the tap.
 */
package com.miravik.zj24h.ui.holder.ice;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.miravik.zj24h.R;
import com.miravik.zj24h.common.base.BaseViewHolder;
import com.miravik.zj24h.domain.enums.MicroType;
import com.miravik.zj24h.domain.ice.AnswerBean;
import com.miravik.zj24h.domain.ice.MicroInteraction;
import com.miravik.zj24h.ui.activity.BrowserActivity;
import com.miravik.zj24h.ui.activity.ice.MicroProfileActivity;
import com.miravik.zj24h.ui.activity.ice.ChatActivity;
import com.miravik.zj24h.utils.StatisticsUtils;
import com.miravik.zj24h.utils.ArticleNavigator;
import com.miravik.zj24h.utils.ViewUtils;

import java.util.List;

/**
 * 自定义viewholder,与
 * xml布局文件夹下item_chat_receive_article_layout.xml对应,主要处理文章的显示与点击事件<p>
 * 以及文章如何处理交互性(有选择)的特殊处理逻辑
 */
public class ChatReceiveArticleViewHolder extends BaseViewHolder<AnswerBean> {

    /**
     * Taken from the inflated row; used for Glide, string resources and starting activities, and
     * checked against ChatActivity before a choice is sent.
     */
    private final Context context;
    /**
     * tv_item_chat_time
     */
    @BindView(R.id.tv_item_chat_time)
    TextView tvItemChatTime;
    /**
     * iv_item_chat_receive
     */
    @BindView(R.id.iv_item_chat_receive)
    ImageView ivItemChatReceive;
    /**
     * tv_item_chat_name
     */
    @BindView(R.id.tv_item_chat_name)
    TextView tvItemChatName;
    /**
     * tv_item_article_title
     */
    @BindView(R.id.tv_item_article_title)
    TextView tvItemArticleTitle;
    /**
     * tv_item_article_summary
     */
    @BindView(R.id.tv_item_article_summary)
    TextView tvItemArticleSummary;
    /**
     * iv_item_article_pic
     */
    @BindView(R.id.iv_item_article_pic)
    ImageView ivItemArticlePic;
    /**
     * chat_choice_1
     */
    @BindView(R.id.chat_choice_1)
    Button chatChoice1;
    /**
     * chat_choice_2
     */
    @BindView(R.id.chat_choice_2)
    Button chatChoice2;
    /**
     * panel_chat_choice
     */
    @BindView(R.id.panel_chat_choice)
    LinearLayout panelChatChoice;
    /**
     * tv_chat_result
     */
    @BindView(R.id.tv_chat_result)
    TextView tvChatResult;
    /**
     * panel_chat_result
     */
    @BindView(R.id.panel_chat_result)
    FrameLayout panelChatResult;

    public ChatReceiveArticleViewHolder(ViewGroup parent) {
        // The row is inflated with the parent for layout params but not attached; ButterKnife then
        // fills the annotated fields and click handlers, and context is read from the same
        // itemView afterwards.
        super(ViewUtils.inflate(R.layout.item_chat_receive_article_layout, parent, false));
        ButterKnife.bind(this, itemView);
        context = itemView.getContext();
    }

    /**
     * 绑定文章卡片CARD数据
     */
    private void bindCard() {
        // An empty or null title shows the placeholder "无" rather than a blank line.
        tvItemArticleTitle.setText(TextUtils.isEmpty(item.getTitle()) ? "无" : item.getTitle());

        String cardContent = item.getDescription();
        // An empty description falls back to a string resource. A longer one is cut: 25 chars
        // become the first 20 plus "...", 23 chars in all, while exactly 20 chars stay unchanged.
        if (TextUtils.isEmpty(cardContent)) {
            cardContent = context.getString(R.string.ice_article_summary_tip);
        } else {
            if (cardContent.length() > 20) {
                cardContent = cardContent.substring(0, 20) + "...";
            }
        }

        tvItemArticleSummary.setText(cardContent);

        String linkImgPath = item.getCoverUrl();
        // The link icon is shown while the cover loads and if the load fails.
        Glide.with(context).load(linkImgPath).placeholder(R.mipmap.ic_chat_link).error(R.mipmap.ic_chat_link).into(ivItemArticlePic);
    }

    /**
     * 选择了卡片的选项之后的处理逻辑
     */
    private void onChoiceClicked(View view) {
        // Only buttons tagged by bindChoices carry a ButtonsBean, so a tap on an untagged view
        // does nothing.
        if (view == null || null == view.getTag(R.id.tag_data)) {
            return;
        }
        MicroInteraction.ButtonsBean button = (MicroInteraction.ButtonsBean) view.getTag(R.id.tag_data);
        String btnId = button.getButtonID();
        String btnText = button.getButtonText();
        String cardId = item.getXiaoiceCardID();
        MicroInteraction inter = item.getInteraction();
        String cardType = "";
        // cardType stays empty when there is no interaction or it has no card type, which keeps
        // the send branch below from running.
        cardType = inter == null ? cardType : (TextUtils.isEmpty(inter.getCardType()) ? cardType : inter.getCardType());

        // The panels are swapped and the choice stored before any send check, so the result shows
        // and survives rebinding even when nothing is sent.
        panelChatChoice.setVisibility(View.GONE);
        panelChatResult.setVisibility(View.VISIBLE);

        // Storing the choice on the item lets bindChoices show the result instead of the buttons
        // when the row is bound again.
        item.setChoiceSelected(true);
        item.setChoiceResult(btnText);
        tvChatResult.setText(btnText);

        // 给小科发送文字反馈
        if (item.isInterationAllowedToSendMsg() && MicroInteraction.CardType.INITIAL_POST.equals(cardType)) {
            // A missing card or button ID stops the send; the button text is not checked because
            // it may be null.
            if (TextUtils.isEmpty(cardId) || TextUtils.isEmpty(btnId)) {//btnText可能是null
                return;
            }
            //get next sendble anwser
            AnswerBean answer = findPendingAnswer();
            // The reply goes out only when an unreceived answer exists and the row sits in a
            // ChatActivity; that answer is filled with the button and card data and passed to
            // sendAnswer.
            if (answer != null && context instanceof ChatActivity) {
                answer.setButtonId(btnId);
                answer.setButtonText(btnText);
                answer.setXiaoiceCardID(cardId);
                ((ChatActivity) context).sendAnswer(answer);
            }
        }
    }

    /**
     * 绑定文章ARTICLE数据
     */
    private void bindArticle() {
        String titleText = TextUtils.isEmpty(item.getTitle()) ? "无" : item.getTitle();
        String summary = item.getSummary();
        if (TextUtils.isEmpty(summary)) {
            // With no summary, the doc type picks a tap prompt; any code not listed gets the same
            // prompt as 4.
            switch (item.getDocType()) {
                case 2:
                    summary = "点击查看更多图片内容";
                    break;
                case 3:
                    summary = "点击查看专题";
                    break;
                case 4:
                    summary = "点击查看文章内容";
                    break;
                case 7:
                    summary = "点击查看视频内容";
                    break;
                case 8:
                    summary = "点击查看直播内容";
                    break;
                default:
                    summary = "点击查看文章内容";
                    break;
            }
        }
        // Same 20-char cut as for cards: a 30-char summary shows its first 20 chars plus "...".
        String summaryText = summary.length() > 20 ? summary.substring(0, 20) + "..." : summary;
        tvItemArticleTitle.setText(titleText);
        tvItemArticleSummary.setText(summaryText);

        String linkImgPath = item.getListPic();
        // Article rows use the article icon as placeholder and error image, so article and card
        // rows fall back to different icons.
        Glide.with(context).load(linkImgPath).placeholder(R.mipmap.ic_chat_article).error(R.mipmap.ic_chat_article).into(ivItemArticlePic);
    }

    /**
     * 绑定小科的选项数据
     */
    private void bindChoices() {
        // Both panels are hidden first because the row is reused; without this, a previous item's
        // buttons or result could appear on an item with no interaction.
        panelChatChoice.setVisibility(View.GONE);
        panelChatResult.setVisibility(View.GONE);

        MicroInteraction inter = item.getInteraction();
        if (inter == null) {
            return;
        }
        List<MicroInteraction.ButtonsBean> choices = inter.getButtons();
        // No interaction or an empty button list leaves both panels hidden.
        if (choices == null || choices.size() <= 0) {
            return;
        }
        //如果选择了
        if (item.isChoiceSelected()) {
            panelChatResult.setVisibility(View.VISIBLE);
            String text = TextUtils.isEmpty(item.getChoiceResult()) ? "" : item.getChoiceResult();
            tvChatResult.setText(text);
        } else {
            panelChatChoice.setVisibility(View.VISIBLE);
            // Each visible button gets its ButtonsBean tag, which onChoiceClicked reads; a button
            // with null or empty text shows an empty label.
            if (choices.size() == 1) {
                chatChoice1.setVisibility(View.VISIBLE);
                chatChoice2.setVisibility(View.GONE);

                String text1 = TextUtils.isEmpty(choices.get(0).getButtonText()) ? "" : choices.get(0).getButtonText();
                chatChoice1.setTag(R.id.tag_data, choices.get(0));
                chatChoice1.setText(text1);
            } else if (choices.size() == 2) {
                chatChoice1.setVisibility(View.VISIBLE);
                chatChoice2.setVisibility(View.VISIBLE);

                String text1 = TextUtils.isEmpty(choices.get(0).getButtonText()) ? "" : choices.get(0).getButtonText();
                String text2 = TextUtils.isEmpty(choices.get(1).getButtonText()) ? "" : choices.get(1).getButtonText();
                chatChoice1.setTag(R.id.tag_data, choices.get(0));
                chatChoice2.setTag(R.id.tag_data, choices.get(1));
                chatChoice1.setText(text1);
                chatChoice2.setText(text2);
            } else {
                chatChoice1.setVisibility(View.GONE);
                chatChoice2.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 从后往前查找最近一条不是接收到的消息
     */
    private AnswerBean findPendingAnswer() {
        AnswerBean sendbleAnswer = null;
        List<AnswerBean> answers = getItems();
        // Scans from newest to oldest and stops at the first non-null entry not marked received,
        // returning null if there is none. For example, [sent A, received B, received C] yields A.
        for (int i = answers.size() - 1; i >= 0; i--) {
            AnswerBean answer = answers.get(i);
            if (answer != null && !answer.isReceived()) {
                sendbleAnswer = answer;
                break;
            }
        }
        return sendbleAnswer;
    }

    @Override
    public void bind() {
        ViewUtils.bindTime(tvItemChatTime, getLayoutPosition(), item);
        // The name is a fixed string resource, the same for every item.
        tvItemChatName.setText(R.string.ice_name);
        //文章正文还是交互卡片
        String type = item.getType();
        // Title, summary and picture come from the article or card branch; choices are bound after
        // either one.
        if (type.equals(MicroType.RECEIVE.ARTICLE.getDes())) {
            bindArticle();
        } else if (type.equals(MicroType.RECEIVE.CARD.getDes())) {
            bindCard();
        }
        bindChoices();
    }

    @OnClick({R.id.iv_item_chat_receive, R.id.panel_article, R.id.chat_choice_1, R.id.chat_choice_2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_item_chat_receive:
                // The avatar opens the profile screen.
                context.startActivity(new Intent(context, MicroProfileActivity.class));
                break;
            case R.id.panel_article:
                //文章正文或者卡片浏览链接
                String type = item.getType();
                // Articles open through ArticleNavigator with their doc type, ID, title and link;
                // cards open the browser only when they have a URL.
                if (type.equals(MicroType.RECEIVE.ARTICLE.getDes())) {
                    //跳转文章详情页
                    ArticleNavigator.open(context, item.getDocType(), item.getArticleId(), item.getTitle(), item.getLinkUrl());
                } else if (type.equals(MicroType.RECEIVE.CARD.getDes())) {
                    String url = item.getUrl();
                    if (!TextUtils.isEmpty(url)) {
                        startActivity(BrowserActivity.createIntent(url, "", 0));
                    }
                }
                // The tap is tracked for every panel tap, whether or not anything was opened.
                StatisticsUtils.track(item);
                break;
            case R.id.chat_choice_1:
                onChoiceClicked(chatChoice1);
                break;
            case R.id.chat_choice_2:
                onChoiceClicked(chatChoice2);
                break;
        }
    }
}
