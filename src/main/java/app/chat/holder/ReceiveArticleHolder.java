/*
 * Shows a received chat message as an article card or a link card, plus an optional row of one or
 * two choice buttons. bindView picks the card filler from the message type, then bindInteraction
 * decides whether the choice panel or the result panel shows, then wires clicks to onClick. A
 * choice tap stores the answer on the bound message so later binds show the result, and may send
 * an analytics event. For an initial-post card it also hands the button to the host context
 * through ChatChoiceListener, attached to the newest sent message in the adapter's list. A card
 * tap opens the article or URL and sends an analytics event that carries a nested JSON log.
 */
package app.chat.holder;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.daily.news.analytics.Analytics;

import com.obribex.adapter.RecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.constant.PrefKeys;
import com.drabetro.qjwb.binding.ItemChatReceiveArticleLayoutBinding;
import com.drabetro.qjwb.common.biz.UserBiz;
import com.drabetro.qjwb.storage.PreferencesHelper;
import com.drabetro.qjwb.ui.activity.BrowserActivity;
import com.drabetro.qjwb.utils.HighlightUtils;
import com.drabetro.qjwb.utils.JsonUtils;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.drabetro.qjwb.utils.biz.ContentRouter;
import chat.callback.ChatChoiceListener;
import com.h24.statistics.wm.entity.WmIceLog;
import com.h24.ice.activity.MicroProfileActivity;
import com.h24.ice.bean.AnswerBean;
import com.miravik.zj24h.domain.ice.MicroInteraction;
import com.h24.ice.bean.MicroType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds only the view binding and context; all per-message state lives in the bound AnswerBean, so
 * a recycled holder has nothing of its own to reset.
 */
public class ReceiveArticleHolder extends BaseRecyclerViewHolder<AnswerBean> {
    private ItemChatReceiveArticleLayoutBinding binding;
    /**
     * onChoiceClick casts this context to ChatChoiceListener, so a choice is forwarded only when
     * the host context implements that interface.
     */
    private final Context context;

    public ReceiveArticleHolder(ViewGroup parent) {
        // The layout is inflated without attaching to the parent, because RecyclerView attaches
        // item views itself.
        super(AppUtils.inflateLayoutInGroup(R.layout.item_chat_receive_article_layout, parent, false));
        binding = ItemChatReceiveArticleLayoutBinding.bind(itemView);
        context = itemView.getContext();
    }

    /**
     * 绑定 信息卡片(第二代)内容
     */
    private void bindArticleContent() {
        // A missing title shows the fixed fallback string instead of an empty line.
        String title = TextUtils.isEmpty(mData.getTitle()) ? "无" : mData.getTitle();
        String summary = mData.getSummary();
        if (TextUtils.isEmpty(summary)) {
            // The placeholder is chosen only when the summary is empty. Each of the docType values
            // 3, 2, 4, 7 and 8 has its own text, and any other value gets the same text as 4.
            switch (mData.getDocType()) {
                case 3:
                    summary = "点击查看专题";
                    break;
                case 2:
                    summary = "点击查看更多图片内容";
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

        binding.tvItemArticleTitle.setText(title);
        // Both card kinds pass the summary through HighlightUtils.truncate with the same limit of
        // 20.
        binding.tvItemArticleSummary.setText(HighlightUtils.truncate(summary, 20));

        String listPic = mData.getListPic();
        // The same icon serves as placeholder and error image, so an empty or failing URL still
        // shows the article icon. Loading into the view with Glide replaces any request still
        // pending for the previous message.
        RequestBuilder<Drawable> listener = Glide.with(context).load(listPic)
                .placeholder(R.mipmap.ic_chat_article)
                .error(R.mipmap.ic_chat_article);
        listener.into(binding.ivItemArticlePic);
    }

    /**
     * 绑定 链接卡片(第二代)内容
     */
    private void bindCardContent() {

        // Link cards read description and coverUrl instead of summary and listPic. Their
        // empty-summary fallback is a single string resource, not per-type text.
        binding.tvItemArticleTitle.setText(TextUtils.isEmpty(mData.getTitle()) ? "无" : mData.getTitle());

        String summary = mData.getDescription();
        if (TextUtils.isEmpty(summary)) {
            summary = context.getString(R.string.ice_article_summary_tip);
        }
        binding.tvItemArticleSummary.setText(HighlightUtils.truncate(summary, 20));

        String listPic = mData.getCoverUrl();


        RequestBuilder<Drawable> listener = Glide.with(context).load(listPic)
                .placeholder(R.mipmap.ic_chat_link)
                .error(R.mipmap.ic_chat_link);
        listener.into(binding.ivItemArticlePic);

    }

    private void bindInteraction() {

        // Both panels are hidden first so a recycled view never keeps the previous message's
        // panels. With no interaction, or no buttons, they stay hidden.
        binding.panelChatChoice.setVisibility(View.GONE);
        binding.panelChatResult.setVisibility(View.GONE);

        MicroInteraction microInteraction = mData.getInteraction();
        if (null != microInteraction) {
            List<MicroInteraction.ButtonsBean> buttons = microInteraction.getButtons();
            if (null == buttons || buttons.size() <= 0) {//无交互功能
                return;
            }

            // The choiceSelected flag is set in onChoiceClick. Once it is set, only the stored
            // result text shows, so the same message cannot be answered twice.
            boolean selected = mData.isChoiceSelected();
            if (selected) {//已经点击过
                binding.panelChatResult.setVisibility(View.VISIBLE);
                String result = "";
                if (!TextUtils.isEmpty(mData.getChoiceResult())) {
                    result = mData.getChoiceResult();
                }
                binding.tvChatResult.setText(result);
                return;
            }

            binding.panelChatChoice.setVisibility(View.VISIBLE);
            //有交互功能
            if (buttons.size() == 1) {
                // With one button the second view is hidden. The first view gets the button bean
                // in its tag_data tag, which onChoiceClick reads back on tap.
                binding.chatChoice1.setVisibility(View.VISIBLE);
                binding.chatChoice2.setVisibility(View.GONE);

                //设置文本
                String text1 = "";
                if (!TextUtils.isEmpty(buttons.get(0).getButtonText())) {
                    text1 = buttons.get(0).getButtonText();
                }

                //将数据保存在tag中
                binding.chatChoice1.setTag(R.id.tag_data, buttons.get(0));

                //设置文本
                binding.chatChoice1.setText(text1);
            } else if (buttons.size() == 2) {
                binding.chatChoice1.setVisibility(View.VISIBLE);
                binding.chatChoice2.setVisibility(View.VISIBLE);

                //设置问题
                String text1 = "";
                if (!TextUtils.isEmpty(buttons.get(0).getButtonText())) {
                    text1 = buttons.get(0).getButtonText();
                }

                String text2 = "";
                if (!TextUtils.isEmpty(buttons.get(1).getButtonText())) {
                    text2 = buttons.get(1).getButtonText();
                }

                //将数据保存在tag中
                binding.chatChoice1.setTag(R.id.tag_data, buttons.get(0));
                // Each view's tag holds its own ButtonsBean, so a tap on either view reports that
                // button's ID and text.
                binding.chatChoice2.setTag(R.id.tag_data, buttons.get(1));

                //设置文本
                binding.chatChoice1.setText(text1);
                binding.chatChoice2.setText(text2);
            } else {
                // With three or more buttons the choice panel stays visible, but both button views
                // are hidden.
                binding.chatChoice1.setVisibility(View.GONE);
                binding.chatChoice2.setVisibility(View.GONE);
            }
        }

    }

    @Nullable
    private List<AnswerBean> getMessageList() {
        if (itemView.getParent() instanceof RecyclerView) {
            // The list comes from the parent RecyclerView's adapter. The result is null while the
            // item view is detached or when the adapter is not a RecyclerAdapter.
            RecyclerView.Adapter adapter = ((RecyclerView) itemView.getParent()).getAdapter();
            if (adapter instanceof RecyclerAdapter) {
                return ((RecyclerAdapter) adapter).getData();
            }
        }
        return null;
    }

    //当前消息下的唯一对应的发送消息
    private AnswerBean findLastUnreadMessage() {
        List<AnswerBean> messageList = getMessageList();
        if (messageList == null || messageList.isEmpty()) {
            return null;
        }
        // The scan runs from the end, so the newest entry with isReceived false wins. For example,
        // [sent A, received B, sent C, received card] returns C. The result is null when the list
        // is missing or empty, or when it holds no sent entry.
        for (int i = messageList.size() - 1; i >= 0; i--) {
            AnswerBean answerBean = messageList.get(i);
            if (answerBean != null && !answerBean.isReceived()) {
                return answerBean;
            }
        }
        return null;
    }

    private void onChoiceClick(View clickPanel) {
        if (null == clickPanel) {
            return;
        }

        // Views without the tag_data tag are ignored, so a tap before bindInteraction has set a
        // button does nothing.
        Object tagObj = clickPanel.getTag(R.id.tag_data);
        if (null == tagObj) {
            return;
        }

        MicroInteraction.ButtonsBean button = (MicroInteraction.ButtonsBean) clickPanel.getTag(R.id.tag_data);
        String buttonID = button.getButtonID();
        String buttonText = button.getButtonText();
        //新增在卡片上具体的xiaoiceCardID方便传递
        String xiaoiceCardID = mData.getXiaoiceCardID();
        //0. 上传交互的统计----------------------------------------------------------------------
        //换一批
        if (TextUtils.equals(buttonID, "button_changehot")) {
            // Only the two button IDs checked here produce an analytics event; any other ID goes
            // straight to the UI update.
            Analytics.create(context, "14007", "小冰", false).setEventName("点击换条热门看看")
                    .build().send();
        }
        //点赞
        if (TextUtils.equals(buttonID, "button_favour")) {
            // The reported URL is getUrl for link cards and getLinkUrl otherwise, the same rule
            // onClick uses.
            Analytics.create(context, "A0021", "小冰", false).setEventName("点赞")
                    .setMetaDataId(mData.getMetaDataId())
                    .setArticleId(mData.getArticleId())
                    .setUrl(MicroType.RECEIVE.CARD.getDes().equals(mData.getType()) ? mData.getUrl() : mData.getLinkUrl())
                    .build().send();
        }

        //1. 更新UI ----------------------------------------------------------------------
        MicroInteraction interaction = mData.getInteraction();
        // A missing interaction or empty card type becomes "", so the INITIAL_POST check below
        // simply fails.
        String cardType = null;
        if (null != interaction && !TextUtils.isEmpty(interaction.getCardType())) {
            cardType = interaction.getCardType();
        } else {
            cardType = "";
        }

        binding.panelChatChoice.setVisibility(View.GONE);
        binding.panelChatResult.setVisibility(View.VISIBLE);

        // Storing the choice on the message lets bindInteraction redraw the result after
        // scrolling. Nothing here writes it to the database.
        mData.setChoiceSelected(true);
        mData.setChoiceResult(buttonText);


        binding.tvChatResult.setText(buttonText);
        //2. 上传JSON
        if (mData.isInterationAllowedToSendMsg() && MicroInteraction.CardType.INITIAL_POST.equals(cardType)
                && !TextUtils.isEmpty(xiaoiceCardID)
                && !TextUtils.isEmpty(buttonID)) {
            // 3. 找对应的消息，兼容混合消息
            AnswerBean lastUnreadMessage = findLastUnreadMessage();
            // Forwarding needs four things: the message allows sending, the card type is
            // INITIAL_POST, both IDs are non-empty, and a sent message exists in the list. The
            // context must also implement ChatChoiceListener. When any condition fails, the tap
            // only changes the UI. The found message is changed in place before the callback.
            if (lastUnreadMessage != null && context instanceof ChatChoiceListener) {
                lastUnreadMessage.setButtonId(buttonID);
                lastUnreadMessage.setButtonText(buttonText);
                lastUnreadMessage.setXiaoiceCardID(xiaoiceCardID);
                ((ChatChoiceListener) context).onChoiceSelected(lastUnreadMessage);
            }
        }

    }

    /**
     * 文章、视频、投票、组图、话题
     */
    public void onClick(View v) {
        // Clicks on any view ID not listed here are ignored.
        switch (v.getId()) {
            case R.id.chat_choice_1://选择1
                onChoiceClick(binding.chatChoice1);
                break;
            case R.id.chat_choice_2://选择2
                onChoiceClick(binding.chatChoice2);
                break;
            case R.id.iv_item_chat_receive://头像点击
                context.startActivity(new Intent(context, MicroProfileActivity.class));
                break;
            case R.id.panel_article://点击文章

                String type = mData.getType();
                // A type other than ARTICLE or CARD, or a CARD with an empty URL, opens nothing,
                // but the analytics event below is still sent.
                if (type.equals(MicroType.RECEIVE.ARTICLE.getDes())) {
                    // 跳转
                    ContentRouter.openArticle(context, mData.getDocType(), mData.getArticleId(), mData.getTitle(), mData.getLinkUrl());
                } else if (type.equals(MicroType.RECEIVE.CARD.getDes())) {
                    String url = mData.getUrl();
                    if (!TextUtils.isEmpty(url)) {
                        itemView.getContext().startActivity(BrowserActivity.createIntent(url, "", 0));
                    }
                }

                //ice上传行为埋点
                WmIceLog wmIceLog = new WmIceLog();
                wmIceLog.setActionType("81");
                wmIceLog.setSessionId(mData.getSessionId());
                wmIceLog.setImpressionId(mData.getImpressionId());
                wmIceLog.setReTags(mData.getReTags());
                wmIceLog.setDeviceType("1");
                // The user ID is sent as text, as are the action type, device type and timestamp.
                wmIceLog.setUserID(String.valueOf(UserBiz.getInstance().getUserId()));
                // The city is the saved location name, or an empty string when none is stored.
                wmIceLog.setCity(PreferencesHelper.getInstance().getString(PrefKeys.locationName, ""));
                wmIceLog.setTimeStamp(String.valueOf(System.currentTimeMillis()));

                Map<String, String> map = new HashMap<>();
                // The log is serialized twice. WmIceLog becomes a JSON string stored under
                // "extra", then the map is serialized, so se_ex holds an object whose extra value
                // is an escaped JSON string, not a nested object.
                map.put("extra", JsonUtils.toJson(wmIceLog));
                //再次转换成String
                String seExJsonStr = JsonUtils.toJson(map);
                Analytics.create(context, "14001", "小冰", false).setEventName("点击推荐新闻")
                        .setMetaDataId(mData.getMetaDataId())
                        .setArticleId(mData.getArticleId())
                        .setTitle(mData.getTitle())
                        .setCategoryCode("C01")
                        .put("se_ex", seExJsonStr)
                        .setUrl(MicroType.RECEIVE.CARD.getDes().equals(mData.getType()) ? mData.getUrl() : mData.getLinkUrl())
                        .build().send();

                break;
        }
    }

    @Override
    public void bindView(AnswerBean data) {
        //绑定时间
        AppUtils.bindAnswerDate(binding.tvItemChatTime, getPosition(), this.mData);
        binding.tvItemChatName.setText(R.string.ice_name);

        String type = this.mData.getType();
        // Only the ARTICLE and CARD receive types fill the card content.
        if (type.equals(MicroType.RECEIVE.ARTICLE.getDes())) {//文章卡片
            bindArticleContent();
        } else if (type.equals(MicroType.RECEIVE.CARD.getDes())) {//链接卡片
            bindCardContent();
        }

        // The interaction panels are bound after the card content on every bind, whatever the card
        // type.
        bindInteraction();

        // Listeners are set on every bind and read the current mData, so a recycled holder acts on
        // its new message.
        binding.panelArticle.setOnClickListener(this::onClick);
        binding.ivItemChatReceive.setOnClickListener(this::onClick);
        binding.chatChoice1.setOnClickListener(this::onClick);
        binding.chatChoice2.setOnClickListener(this::onClick);
    }
}
