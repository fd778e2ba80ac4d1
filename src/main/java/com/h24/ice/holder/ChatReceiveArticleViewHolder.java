/*
 * Renders one received chat answer as an article or link card, with up to two choice buttons under
 * it, and handles its clicks. The adapter calls b with an AnswerBean, which leads to bindAnswer.
 * That picks bindArticleNews or bindArticleCard by the answer's type and then always runs
 * bindInteraction. Every method reads the bound answer back from a_4. A chosen button is written
 * into that answer, so a later rebind shows the result instead of the buttons. A click on a choice
 * may also hand the latest non-received item from the adapter's list to the hosting context, if
 * that context implements MessageSender.
 */
package com.h24.ice.holder;

import android.content.Context;
import android.content.Intent;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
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

import com.obribex.adapter.e;
import com.obribex.adapter.f;
import com.bumptech.glide.Glide;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.common.constant.PrefKeys;
import com.drabetro.qjwb.common.biz.UserSession;
import com.drabetro.qjwb.db.CacheDb;
import com.drabetro.qjwb.ui.activity.BrowserActivity;
import com.drabetro.qjwb.utils.biz.ArticleJumper;
import com.drabetro.qjwb.utils.biz.ViewInflater;
import com.drabetro.qjwb.utils.JsonUtils;
import com.h24.ice.activity.MicroProfileActivity;
import com.h24.ice.bean.AnswerBean;
import com.h24.ice.bean.MicroInteraction;
import com.h24.ice.bean.MicroType;
import com.h24.ice.callback.MessageSender;
import com.h24.statistics.sc.ScEventBuilder;
import com.h24.statistics.sc.ScStatistics;
import com.h24.statistics.wm.WmStatistics;
import com.h24.statistics.wm.entity.WmIceLog;
import com.h24.statistics.wm.entity.WmEvent;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能说明: 智能客服回答viewHolder <br>
 */
public class ChatReceiveArticleViewHolder extends f {


    @BindView(R.id.tv_item_chat_time)
    TextView tvItemChatTime;
    @BindView(R.id.iv_item_chat_receive)
    ImageView ivItemChatReceive;
    @BindView(R.id.tv_item_chat_name)
    TextView tvItemChatName;
    @BindView(R.id.tv_item_article_title)
    TextView tvItemArticleTitle;
    @BindView(R.id.tv_item_article_summary)
    TextView tvItemArticleSummary;
    @BindView(R.id.iv_item_article_pic)
    ImageView ivItemArticlePic;
    @BindView(R.id.chat_choice_1)
    Button chatChoice1;
    @BindView(R.id.chat_choice_2)
    Button chatChoice2;
    @BindView(R.id.panel_chat_choice)
    LinearLayout panelChatChoice;
    @BindView(R.id.tv_chat_result)
    TextView tvChatResult;
    @BindView(R.id.panel_chat_result)
    FrameLayout panelChatResult;
    /**
     * Context of the inflated item view, used for strings, Glide and starting activities; fixed at
     * construction.
     */
    private final Context context;

    /**
     * Entry point used by the adapter; data must be an AnswerBean or the cast throws
     * ClassCastException.
     */
    @Override
    public void b(Object data) {
        AnswerBean answerBean = (AnswerBean) data;
        bindAnswer(answerBean);
    }

    public ChatReceiveArticleViewHolder(ViewGroup parent) {
        super(ViewInflater.inflate(R.layout.item_chat_receive_article_layout, parent, false));
        ButterKnife.bind(this, itemView);
        context = itemView.getContext();
    }

    /**
     * Draws the header and the card for the answer in a_4. getType() must not be null, since
     * equals is called on it. A type that is neither ARTICLE nor CARD leaves the title, summary
     * and picture views as they were, while the choice area is still refreshed.
     */
    public void bindAnswer(AnswerBean bean) {
        AnswerBean answer = (AnswerBean) a_4;
        //显示聊天时间
        ViewInflater.showChatTime(tvItemChatTime, getLayoutPosition(), answer);
        tvItemChatName.setText(R.string.ice_name);
        String type = answer.getType();
        if (type.equals(MicroType.RECEIVE.ARTICLE.getDes())) {//文章卡片
            bindArticleNews();
        } else if (type.equals(MicroType.RECEIVE.CARD.getDes())) {//链接卡片
            bindArticleCard();
        }
        bindInteraction();
    }

    //普通卡片
    private void bindArticleCard() {
        // Link card: an empty title becomes "无", an empty description becomes the summary tip
        // string, and a longer one is cut to its first 20 chars plus "...", so a 25-char
        // description shows as 23 chars.
        AnswerBean answer = (AnswerBean) a_4;
        //标题
        String title = TextUtils.isEmpty(answer.getTitle()) ? "无" : answer.getTitle();
        //摘要
        String summary = answer.getDescription();
        if (TextUtils.isEmpty(summary)) {
            summary = context.getString(R.string.ice_article_summary_tip);
        } else if (summary.length() > 20) {
            summary = summary.substring(0, 20) + "...";
        }
        //图片
        String listPic = answer.getCoverUrl();
        tvItemArticleTitle.setText(title);
        tvItemArticleSummary.setText(summary);
        // The same link icon is the placeholder and the error image, so a missing or failing cover
        // URL still shows it.
        Glide.with(context).load(listPic).placeholder(R.mipmap.ic_chat_link).error(R.mipmap.ic_chat_link).into(ivItemArticlePic);
    }

    //文章卡片
    private void bindArticleNews() {
        // Article card: same title rule as the link card, but the summary comes from getSummary
        // and an empty one is replaced by a prompt chosen from the doc type.
        AnswerBean answer = (AnswerBean) a_4;
        //标题
        String title = TextUtils.isEmpty(answer.getTitle()) ? "无" : answer.getTitle();
        //摘要
        String summary = answer.getSummary();
        if (TextUtils.isEmpty(summary)) {
            // Doc types 2, 3, 8 and 7 get their own prompts; 4 and any other value share the
            // article prompt.
            switch (answer.getDocType()) {
                case 2:
                    summary = "点击查看更多图片内容";
                    break;
                case 3:
                    summary = "点击查看专题";
                    break;
                case 8:
                    summary = "点击查看直播内容";
                    break;
                case 4:
                    summary = "点击查看文章内容";
                    break;
                case 7:
                    summary = "点击查看视频内容";
                    break;
                default:
                    summary = "点击查看文章内容";
                    break;
            }
        }
        // Truncation runs after the fallback, so it applies to both; the fallback prompts are
        // under 20 chars and pass through unchanged.
        summary = summary.length() > 20 ? summary.substring(0, 20) + "..." : summary;
        //图片
        String listPic = answer.getListPic();
        tvItemArticleTitle.setText(title);
        tvItemArticleSummary.setText(summary);
        // Uses the list picture, with the article icon as placeholder and error image.
        Glide.with(context).load(listPic).placeholder(R.mipmap.ic_chat_article).error(R.mipmap.ic_chat_article).into(ivItemArticlePic);
    }

    //bind 选择按钮
    private void bindInteraction() {
        // Both panels are hidden first so a recycled holder never keeps the previous answer's
        // choice or result.
        AnswerBean answer = (AnswerBean) a_4;
        panelChatChoice.setVisibility(View.GONE);
        panelChatResult.setVisibility(View.GONE);
        MicroInteraction interaction = answer.getInteraction();
        // With no interaction or no buttons, both panels stay hidden.
        if (interaction != null) {
            List<MicroInteraction.ButtonsBean> buttons = interaction.getButtons();
            if (buttons != null && buttons.size() > 0) {
                // The selected flag and result text are set by onChoiceSelected, so a chosen
                // answer shows its result after scrolling away and back.
                if (answer.isChoiceSelected()) {//已选择
                    panelChatResult.setVisibility(View.VISIBLE);
                    String choiceResult = TextUtils.isEmpty(answer.getChoiceResult()) ? "" : answer.getChoiceResult();
                    tvChatResult.setText(choiceResult);
                } else {//未选择
                    panelChatChoice.setVisibility(View.VISIBLE);
                    //按钮数量为1
                    if (buttons.size() == 1) {
                        chatChoice1.setVisibility(View.VISIBLE);
                        chatChoice2.setVisibility(View.GONE);
                        String buttonText = TextUtils.isEmpty(buttons.get(0).getButtonText()) ? "" : buttons.get(0).getButtonText();
                        chatChoice1.setTag(R.id.tag_data, buttons.get(0));
                        chatChoice1.setText(buttonText);
                    } else if (buttons.size() == 2) {//按钮数量为2
                        chatChoice1.setVisibility(View.VISIBLE);
                        chatChoice2.setVisibility(View.VISIBLE);
                        String buttonText1 = TextUtils.isEmpty(buttons.get(0).getButtonText()) ? "" : buttons.get(0).getButtonText();
                        String buttonText2 = TextUtils.isEmpty(buttons.get(1).getButtonText()) ? "" : buttons.get(1).getButtonText();
                        chatChoice1.setTag(R.id.tag_data, buttons.get(0));
                        chatChoice2.setTag(R.id.tag_data, buttons.get(1));
                        chatChoice1.setText(buttonText1);
                        chatChoice2.setText(buttonText2);
                    } else {
                        // With three or more buttons the choice panel stays visible with both
                        // buttons hidden.
                        chatChoice1.setVisibility(View.GONE);
                        chatChoice2.setVisibility(View.GONE);
                    }
                }
            }
        }

    }

    /**
     * Handles the avatar, both choice buttons and the article panel; the ButterKnife binding
     * routes all four views here.
     */
    @OnClick({R.id.chat_choice_1, R.id.chat_choice_2, R.id.iv_item_chat_receive, R.id.panel_article})
    @SensorsDataInstrumented
    public void onClick(View view) {
        AnswerBean answer = (AnswerBean) a_4;
        switch (view.getId()) {
            case R.id.iv_item_chat_receive://跳转简介页面
                context.startActivity(new Intent(context, MicroProfileActivity.class));
                break;
            case R.id.chat_choice_1:
                // The statistics below are reported even when onChoiceSelected returns early
                // because the button has no tag.
                onChoiceSelected(chatChoice1);
                //WMlog
                WmStatistics.report(new WmEvent().setEventCode("14002").setEventName("喜欢推荐新闻").setMetaDataId(answer.getMetaDataId())
                        .setArticleId(answer.getArticleId()).setTitle(answer.getTitle()).setPageCode("C01").setSourceName("小冰").setActionValue("喜欢"));
                //神策
                ScStatistics.report(ScEventBuilder.create("XiaoBingSupport")
                        .setMetaDataId(answer.getMetaDataId()).setArticleId(answer.getArticleId())
                        .setTitle(answer.getTitle())
                        .setSourceName("小冰").setActionValue("喜欢"));
                break;
            case R.id.chat_choice_2:
                // Same flow as the first button, with event 14003 and the "不喜欢" action value.
                onChoiceSelected(chatChoice2);
                //wm log
                WmStatistics.report(new WmEvent().setEventCode("14003").setEventName("不喜欢推荐新闻").setMetaDataId(answer.getMetaDataId())
                        .setArticleId(answer.getArticleId()).setTitle(answer.getTitle()).setPageCode("C01").setSourceName("小冰").setActionValue("不喜欢"));
                ScStatistics.report(ScEventBuilder.create("XiaoBingSupport")
                        .setMetaDataId(answer.getMetaDataId()).setArticleId(answer.getArticleId())
                        .setTitle(answer.getTitle())
                        .setSourceName("小冰").setActionValue("不喜欢"));
                break;
            case R.id.panel_article:
                // Navigation depends on the type, but the click statistics below are reported for
                // every panel click; a card with an empty URL opens nothing.
                String type = answer.getType();
                if (type.equals(MicroType.RECEIVE.ARTICLE.getDes())) {//跳转文章详情
                    ArticleJumper.openArticle(context, answer.getDocType(), answer.getArticleId(), answer.getTitle(), answer.getLinkUrl());
                } else if (type.equals(MicroType.RECEIVE.CARD.getDes())) {//跳转卡片详情
                    String url = answer.getUrl();
                    if (!TextUtils.isEmpty(url)) {
                        itemView.getContext().startActivity(BrowserActivity.newIntent(url, "", 0));
                    }
                }
                //WMlog
                WmIceLog wmIceLog = new WmIceLog();
                //固定值
                wmIceLog.setActionType("81");
                // The log carries the answer's session, impression and tags, the current user id,
                // the cached city (empty if not stored) and the click time in milliseconds.
                wmIceLog.setSessionId(answer.getSessionId());
                wmIceLog.setImpressionId(answer.getImpressionId());
                wmIceLog.setReTags(answer.getReTags());
                wmIceLog.setDeviceType("1");
                wmIceLog.setUserID(String.valueOf(UserSession.getInstance().getUserId()));
                wmIceLog.setCity(CacheDb.getInstance().getString(PrefKeys.CITY, ""));
                wmIceLog.setTimeStamp(String.valueOf(System.currentTimeMillis()));
                Map<String, String> extra = new HashMap<>();
                // The log is serialized twice: it becomes a JSON string stored under key "extra",
                // and that map is serialized again, so extraStr looks like {"extra":"{...escaped
                // log...}"}.
                extra.put("extra", JsonUtils.toJson(wmIceLog));
                String extraStr = JsonUtils.toJson(extra);
                // The reported URL is getUrl for a CARD answer and getLinkUrl for any other type,
                // matching the targets opened above.
                WmStatistics.report(new WmEvent().setEventCode("14001").setEventName("点击推荐新闻").setMetaDataId(answer.getMetaDataId())
                        .setArticleId(answer.getArticleId()).setTitle(answer.getTitle()).setPageCode("C01").setSourceName("小冰").setActionValue(extraStr).setUrl(
                        MicroType.RECEIVE.CARD.getDes().equals(answer.getType()) ? answer.getUrl() : answer.getLinkUrl()));
                //ScLog
                ScStatistics.report(ScEventBuilder.create("XiaoBingRecommend")
                        .setMetaDataId(answer.getMetaDataId()).setArticleId(answer.getArticleId()).setTitle(answer.getTitle())
                        .setSourceName("小冰").setActionValue(extraStr).setUrl(MicroType.RECEIVE.CARD.getDes().equals(answer.getType()) ? answer.getUrl() : answer.getLinkUrl()));
                break;
        }
        // Runs after every branch, including clicks that opened nothing.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * @param tvButton 选择按钮
     *                 已选择点击事件
     */
    private void onChoiceSelected(View tvButton) {
        // Does nothing for a null view or a button without a ButtonsBean tag; bindInteraction sets
        // the tag only on buttons it shows.
        if (tvButton == null) {
            return;
        }
        if (tvButton.getTag(R.id.tag_data) == null) {
            return;
        }
        AnswerBean answer = (AnswerBean) a_4;
        MicroInteraction.ButtonsBean buttonBean = (MicroInteraction.ButtonsBean) tvButton.getTag(R.id.tag_data);
        String buttonId = buttonBean.getButtonID();
        String buttonText = buttonBean.getButtonText();
        String cardId = answer.getXiaoiceCardID();
        MicroInteraction interaction = answer.getInteraction();
        String cardType = "";
        if (interaction != null) {
            cardType = TextUtils.isEmpty(interaction.getCardType()) ? "" : interaction.getCardType();
        }
        //选择模块隐藏
        panelChatChoice.setVisibility(View.GONE);
        // Swapping panels here shows the result at once; the flags set next make bindInteraction
        // reproduce the same state on rebind.
        panelChatResult.setVisibility(View.VISIBLE);

        answer.setChoiceSelected(true);
        answer.setChoiceResult(buttonText);
        tvChatResult.setText(buttonText);

        //满足条件时发消息给小冰
        if (answer.isInterationAllowedToSendMsg()
                && MicroInteraction.CardType.SEND_MSG.equals(cardType) &&
                !TextUtils.isEmpty(cardId) && !TextUtils.isEmpty(buttonId)) {
            // Reached only when the answer allows sending, the card type equals SEND_MSG, and both
            // card id and button id are non-empty; a null interaction gives an empty card type and
            // so never sends.
            AnswerBean lastAnswerBean = findLastUnreceived();
            //发送消息开始请求
            if (lastAnswerBean != null && context instanceof MessageSender) {
                // The found item is changed in place with the button and card ids before being
                // handed to the context, which must implement MessageSender; otherwise nothing is
                // sent.
                lastAnswerBean.setButtonId(buttonId);
                lastAnswerBean.setButtonText(buttonText);
                lastAnswerBean.setXiaoiceCardID(cardId);
                ((MessageSender) context).sendAnswer(lastAnswerBean);
            }
        }
    }

    /**
     * 获取data数据集合
     *
     * @return 数据
     */
    @Nullable
    private List<AnswerBean> getAdapterAnswers() {
        // Returns null when the item view is not attached to a RecyclerView or its adapter is not
        // an e; otherwise returns the list from h(), with no copy made here.
        List<AnswerBean> answers = null;
        if (itemView.getParent() instanceof RecyclerView) {
            RecyclerView.Adapter adapter = ((RecyclerView) itemView.getParent()).getAdapter();
            if (adapter instanceof e) {
                answers = ((e) adapter).h();
            }
        }
        return answers;
    }

    //找最后一条非接收数据
    private AnswerBean findLastUnreceived() {
        List<AnswerBean> answers = getAdapterAnswers();
        if (answers == null || answers.isEmpty()) {
            return null;
        }
        // Scans from the end, skipping null and received items: for [sent A, received B, sent C,
        // received D] it returns C; if every item is received it returns null.
        for (int i = answers.size() - 1; i >= 0; i--) {
            AnswerBean lastAnswerBean = answers.get(i);
            if (lastAnswerBean != null && !lastAnswerBean.isReceived()) {
                return lastAnswerBean;
            }
        }
        return null;
    }
}
