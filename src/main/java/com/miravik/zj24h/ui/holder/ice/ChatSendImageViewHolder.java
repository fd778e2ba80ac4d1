/*
 * Shows an image message sent by the user, with avatar, name, send spinner and retry icon.
 * bindData sets everything from the bean and the stored avatar path. refreshRetryState and
 * onSendFinished let the adapter update just the retry icon or the spinner without a full rebind.
 * Tapping the picture opens ImageBrowseActivity over every sent image in messages, positioned at
 * this one. Tapping retry hands the bean to the hosting context when it implements
 * ChatActionListener.
 */
package com.miravik.zj24h.ui.holder.ice;

import android.content.Intent;
import android.text.TextUtils;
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
import com.miravik.zj24h.common.constant.IntentKeys;
import com.miravik.zj24h.db.PreferenceStore;
import com.miravik.zj24h.domain.enums.MicroType;
import com.miravik.zj24h.domain.ice.AnswerBean;
import com.miravik.zj24h.ui.activity.ImageBrowseActivity;
import com.miravik.zj24h.ui.activity.ice.ChatActionListener;
import com.miravik.zj24h.ui.adapter.ChatAdapter;
import com.miravik.zj24h.utils.ImageLoader;
import com.miravik.zj24h.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class ChatSendImageViewHolder extends BaseViewHolder<AnswerBean> implements ChatAdapter.ImageItemCallback {

    @BindView(R.id.tv_item_chat_time)
    TextView tvItemChatTime;
    @BindView(R.id.iv_item_chat_avatar)
    ImageView ivItemChatAvatar;
    @BindView(R.id.tv_item_chat_name)
    TextView tvItemChatName;
    @BindView(R.id.iv_item_chat_retry)
    ImageView ivItemChatRetry;
    @BindView(R.id.iv_item_chat_picture)
    ImageView ivItemChatPicture;
    @BindView(R.id.iv_item_chat_sending)
    ProgressBar ivItemChatSending;

    public ChatSendImageViewHolder(ViewGroup parent) {
        super(ViewUtils.inflate(R.layout.item_chat_send_image_layout, parent, false));
        ButterKnife.bind(this, itemView);
    }

    private void resendMessage() {
        // Resend works only when the view's context implements ChatActionListener; otherwise the
        // tap does nothing.
        if (itemView.getContext() instanceof ChatActionListener) {
            ((ChatActionListener) itemView.getContext()).resend(data);
        }
    }

    @Override
    public void bindData() {
        ViewUtils.bindTime(tvItemChatTime, getLayoutPosition(), data);
        tvItemChatName.setText(itemView.getContext().getString(R.string.ice_default_username));
        // The avatar path comes from the preference key user_avatar. An empty value loads the
        // default avatar directly; otherwise Glide shows the default while loading and on error.
        String avatarPath = PreferenceStore.getInstance().getString("user_avatar", "");
        if (TextUtils.isEmpty(avatarPath)) {
            Glide.with(itemView.getContext()).load(R.mipmap.ic_avatar_user_default).into(ivItemChatAvatar);
        } else {
            Glide.with(itemView.getContext())
                    .load(avatarPath)
                    .placeholder(R.mipmap.ic_avatar_user_default)
                    .error(R.mipmap.ic_avatar_user_default)
                    .into(ivItemChatAvatar);
        }
        if (data.isSendFailed()) {
            ivItemChatRetry.setVisibility(View.VISIBLE);
        } else {
            ivItemChatRetry.setVisibility(View.GONE);
        }

        if (data.isMessageSending()) {
            ivItemChatSending.setVisibility(View.VISIBLE);
        } else {
            ivItemChatSending.setVisibility(View.GONE);
        }
        String url = data.getImageUrl();
        if (!TextUtils.isEmpty(url)) {
            ImageLoader.load(ivItemChatPicture, url);
        }

    }

    @Override
    public void refreshRetryState() {
        if (data.isSendFailed()) {
            ivItemChatRetry.setVisibility(View.VISIBLE);
        } else {
            ivItemChatRetry.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.iv_item_chat_picture, R.id.iv_item_chat_retry})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_item_chat_picture:
                //查看大图
                List<AnswerBean> allPictures = new ArrayList<>();
                List<String> urls = new ArrayList<>();
                // Collects, in list order, every message whose type matches the sent-image type
                // along with its url, so the browser can page through all of them.
                for (AnswerBean answer : messages) {
                    if (MicroType.SEND.IMAGE.getDes().equals(answer.getType())) {
                        allPictures.add(answer);
                        urls.add(answer.getImageUrl());
                    }
                }
                // indexOf gives this bean's position among those images. For example, with
                // messages [text, image A, speech, image B] and data B, urls is [A, B] and
                // location is 1.
                int location = allPictures.indexOf(data);
                String[] dataUrls = urls.toArray(new String[0]);
                Intent intent = ImageBrowseActivity.createIntent(itemView.getContext(), dataUrls, location);
                intent.putExtra(IntentKeys.SHOW_SAVE_BUTTON, true);
                itemView.getContext().startActivity(intent);
                break;
            case R.id.iv_item_chat_retry:
                //重新发送
                resendMessage();
                break;
        }
    }

    @Override
    public void clearHighlight() {

    }

    @Override
    public void onSendFinished() {
        data.setMessageSending(false);
        ivItemChatSending.setVisibility(View.GONE);
    }
}
