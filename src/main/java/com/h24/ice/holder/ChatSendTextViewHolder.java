/*
 * Shows an outgoing text-message row. It fills in the time, the default user name, the cached
 * avatar and the message text with tappable links, and sets the retry, sensitive and sending
 * markers from flags on the AnswerBean held in a_4. A tap on the retry icon passes that bean to
 * resendText on the hosting context when the context implements SendMessageListener.
 * updateRetryVisibility, updateSensitiveVisibility and hideSending each refresh one marker without
 * rebinding the whole row.
 */
package com.h24.ice.holder;

import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obribex.adapter.f;
import com.bumptech.glide.Glide;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.db.CacheDb;
import com.drabetro.qjwb.utils.biz.ViewInflater;
import com.h24.ice.bean.AnswerBean;
import com.h24.ice.callback.SendMessageListener;
import com.h24.ice.contract.ChatContract;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ChatSendTextViewHolder extends f implements ChatContract.MessageView {

    @BindView(R.id.tv_item_chat_time)
    TextView tvItemChatTime;
    @BindView(R.id.tv_item_chat_name)
    TextView tvItemChatName;
    @BindView(R.id.iv_item_chat_avatar)
    ImageView ivItemChatAvatar;
    @BindView(R.id.tv_item_chat_content)
    TextView tvItemChatContent;
    @BindView(R.id.iv_item_chat_sensitive)
    ImageView ivItemChatSensitive;
    @BindView(R.id.iv_item_chat_retry)
    ImageView ivItemChatRetry;
    @BindView(R.id.iv_item_chat_sending)
    ProgressBar ivItemChatSending;

    public ChatSendTextViewHolder(ViewGroup parent) {
        super(ViewInflater.inflate(R.layout.item_chat_send_text_layout, parent, false));
        ButterKnife.bind(this, itemView);
        // LinkMovementMethod lets clickable spans in the content receive taps; without it, links
        // would show but not respond.
        tvItemChatContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void b(Object questionBean) {
        bindMessage((AnswerBean) questionBean);
    }

    public void bindMessage(AnswerBean model) {
        ViewInflater.bindTime(tvItemChatTime, getLayoutPosition(), (AnswerBean) a_4);
        tvItemChatName.setText(itemView.getContext().getString(R.string.ice_default_username));
        String userAvatar = CacheDb.getInstance().getString("user_avatar", "");
        // An empty cached avatar loads the default image directly. Otherwise the URL is loaded
        // with that default image as both placeholder and error fallback.
        if (TextUtils.isEmpty(userAvatar)) {
            Glide.with(itemView.getContext())
                    .load(R.mipmap.ic_avatar_user_default)
                    .into(ivItemChatAvatar);
        } else {
            Glide.with(itemView.getContext())
                    .load(userAvatar)
                    .placeholder(R.mipmap.ic_avatar_user_default)
                    .error(R.mipmap.ic_avatar_user_default)
                    .into(ivItemChatAvatar);
        }

        String content = !TextUtils.isEmpty(((AnswerBean) a_4).getContent()) ? ((AnswerBean) a_4).getContent() : "";
        tvItemChatContent.setText(content);

        // Retry shows only when the send has failed. updateRetryVisibility repeats this check, so
        // a status change can be shown without a full rebind.
        if (((AnswerBean) a_4).isSendFailed()) {
            ivItemChatRetry.setVisibility(View.VISIBLE);
        } else {
            ivItemChatRetry.setVisibility(View.GONE);
        }

        if (((AnswerBean) a_4).isSensitive()) {
            ivItemChatSensitive.setVisibility(View.VISIBLE);
        } else {
            ivItemChatSensitive.setVisibility(View.GONE);
        }

        if (((AnswerBean) a_4).isMessageSending()) {
            ivItemChatSending.setVisibility(View.VISIBLE);
        } else {
            ivItemChatSending.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.iv_item_chat_retry})
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_item_chat_retry:
                resendMessage();
                break;
        }
        // Analytics tracking runs after the switch for every click routed here, including ids that
        // have no case.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void resendMessage() {
        // If the hosting context does not implement SendMessageListener, the tap does nothing.
        if (itemView.getContext() instanceof SendMessageListener) {
            SendMessageListener sendMessageListener = (SendMessageListener) itemView.getContext();
            sendMessageListener.resendText((AnswerBean) a_4);
        }
    }

    @Override
    public void updateRetryVisibility() {
        if (((AnswerBean) a_4).isSendFailed()) {
            ivItemChatRetry.setVisibility(View.VISIBLE);
        } else {
            ivItemChatRetry.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateSensitiveVisibility() {
        if (((AnswerBean) a_4).isSensitive()) {
            ivItemChatSensitive.setVisibility(View.VISIBLE);
        } else {
            ivItemChatSensitive.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the bean's sending flag as well as hiding the spinner, so a later bindMessage keeps
     * the spinner hidden.
     */
    @Override
    public void hideSending() {
        ((AnswerBean) a_4).setMessageSending(false);
        ivItemChatSending.setVisibility(View.GONE);
    }

}
