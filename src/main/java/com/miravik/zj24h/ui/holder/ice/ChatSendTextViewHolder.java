/*
 * Shows one text message sent by the user, with time, default name, avatar, content, and retry,
 * sensitive and sending markers driven by flags on the AnswerBean. bindData sets everything from
 * the current answer. The adapter can later call refreshRetry, refreshSensitive or onSendDone to
 * change a single marker without a full rebind.
 */
package com.miravik.zj24h.ui.holder.ice;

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

import com.bumptech.glide.Glide;
import com.miravik.zj24h.R;
import com.miravik.zj24h.common.base.BaseViewHolder;
import com.miravik.zj24h.db.SettingsStore;
import com.miravik.zj24h.domain.ice.AnswerBean;
import com.miravik.zj24h.ui.activity.ice.ChatActionListener;
import com.miravik.zj24h.ui.adapter.ChatAdapter.MessageStateCallback;
import com.miravik.zj24h.utils.ViewUtils;

public class ChatSendTextViewHolder extends BaseViewHolder<AnswerBean> implements MessageStateCallback {


    @BindView(R.id.tv_item_chat_time)
    TextView tvItemChatTime;
    @BindView(R.id.iv_item_chat_avatar)
    ImageView ivItemChatAvatar;
    @BindView(R.id.tv_item_chat_name)
    TextView tvItemChatName;
    @BindView(R.id.tv_item_chat_content)
    TextView tvItemChatContent;
    @BindView(R.id.iv_item_chat_sensitive)
    ImageView ivItemChatSensitive;
    @BindView(R.id.iv_item_chat_retry)
    ImageView ivItemChatRetry;
    @BindView(R.id.iv_item_chat_sending)
    ProgressBar ivItemChatSending;

    public ChatSendTextViewHolder(ViewGroup parent) {
        super(ViewUtils.inflate(R.layout.item_chat_send_text_layout, parent, false));
        ButterKnife.bind(this,itemView);
        // LinkMovementMethod lets link spans in the content respond to taps.
        tvItemChatContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    //重新发送
    private void retrySend() {
        // The resend request goes to onResend only if the row's context implements
        // ChatActionListener. Otherwise the tap is ignored.
        if(itemView.getContext() instanceof ChatActionListener){
            ChatActionListener actionListener = ((ChatActionListener) itemView.getContext());
            actionListener.onResend(answer);
        }
    }

    @Override
    public void bindData() {
        ViewUtils.setMessageTime(tvItemChatTime,getLayoutPosition(), answer);
        tvItemChatName.setText(itemView.getContext().getString(R.string.ice_default_username));
        // An empty stored avatar URL loads the default drawable directly. A set URL uses the same
        // drawable as placeholder and on error.
        String userAvatarUrl = SettingsStore.getInstance().getString("user_avatar","");
        if(TextUtils.isEmpty(userAvatarUrl)){
            Glide.with(itemView.getContext())
                    .load(R.mipmap.ic_avatar_user_default)
                    .into(ivItemChatAvatar);
        }else {
            Glide.with(itemView.getContext())
                    .load(userAvatarUrl)
                    .placeholder(R.mipmap.ic_avatar_user_default)
                    .error(R.mipmap.ic_avatar_user_default)
                    .into(ivItemChatAvatar);
        }
        // Null content is shown as an empty string, so a recycled row never keeps the text of its
        // previous message.
        String content = TextUtils.isEmpty(answer.getContent()) ?
                "" : answer.getContent();
        tvItemChatContent.setText(content);

        if(answer.isSendFailed()){
            ivItemChatRetry.setVisibility(View.VISIBLE);
        }else {
            ivItemChatRetry.setVisibility(View.GONE);
        }

        if(answer.isSensitive()){
            ivItemChatSensitive.setVisibility(View.VISIBLE);
        }else {
            ivItemChatSensitive.setVisibility(View.GONE);
        }

        if(answer.isMessageSending()){
            ivItemChatSending.setVisibility(View.VISIBLE);
        }else {
            ivItemChatSending.setVisibility(View.GONE);
        }
    }

    @Override
    public void refreshRetry() {
        if(answer.isSendFailed()){
            ivItemChatRetry.setVisibility(View.VISIBLE);
        }else {
            ivItemChatRetry.setVisibility(View.GONE);
        }
    }

    /**
     * Only the retry icon is wired here, so the default branch is not reached through this
     * annotation.
     */
    @OnClick(R.id.iv_item_chat_retry)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_item_chat_retry:
                retrySend();
                break;
            default:
                break;
        }
    }


    @Override
    public void refreshSensitive() {
        if(answer.isSensitive()){
            ivItemChatSensitive.setVisibility(View.VISIBLE);
        }else {
            ivItemChatSensitive.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the sending flag on the model as well as the view, so a later bindData keeps the
     * spinner hidden.
     */
    @Override
    public void onSendDone() {
        answer.setMessageSending(false);
        ivItemChatSending.setVisibility(View.GONE);
    }
}
