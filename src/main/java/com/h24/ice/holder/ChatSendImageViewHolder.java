/*
 * Shows an image the user sent, with time, default user name, cached avatar, the picture, a retry
 * icon when sending failed and a progress bar while sending. Tapping retry passes a to the hosting
 * Context when it implements ChatActionListener. Tapping the picture collects every sent image
 * from the list returned by the adapter's h() and opens ImageBrowseActivity at this one. The
 * ChatCallbacks.RetryCallback methods update the same two indicators without a full rebind.
 */
package com.h24.ice.holder;

import android.content.Intent;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obribex.adapter.e;
import com.obribex.adapter.f;
import com.bumptech.glide.Glide;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.common.constant.ArgKeys;
import com.drabetro.qjwb.db.CacheDb;
import com.drabetro.qjwb.ui.activity.ImageBrowseActivity;
import com.drabetro.qjwb.utils.ImageLoader;
import com.drabetro.qjwb.utils.biz.ViewInflater;
import com.h24.ice.bean.AnswerBean;
import com.h24.ice.bean.MicroType;
import com.h24.ice.callback.ChatCallbacks;
import com.h24.ice.listener.ChatActionListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class ChatSendImageViewHolder extends f<AnswerBean> implements ChatCallbacks.RetryCallback {
    @BindView(R.id.tv_item_chat_time)
    TextView tvItemChatTime;
    @BindView(R.id.iv_item_chat_avatar)
    ImageView ivItemChatAvatar;
    @BindView(R.id.tv_item_chat_name)
    TextView tvItemChatName;
    @BindView(R.id.iv_item_chat_picture)
    ImageView ivItemChatPicture;
    @BindView(R.id.iv_item_chat_retry)
    ImageView ivItemChatRetry;
    @BindView(R.id.iv_item_chat_sending)
    ProgressBar ivItemChatSending;

    public ChatSendImageViewHolder(ViewGroup parent) {
        super(ViewInflater.inflate(R.layout.item_chat_send_image_layout, parent, false));
        ButterKnife.bind(this, itemView);
    }

    public void bindAnswer(AnswerBean answerBean) {
        ViewInflater.bindChatTime(tvItemChatTime, getLayoutPosition(), a);

        tvItemChatName.setText(itemView.getContext().getString(R.string.ice_default_username));

        // 显示用户头像
        String userAvatar = CacheDb.getInstance().getString("user_avatar", "");
        // The avatar URL is read from CacheDb under "user_avatar" on every bind; an empty value
        // loads the default drawable directly, and a failed URL load falls back to the same image.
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

        // Both indicators are set on every bind because a recycled row keeps the previous
        // message's visibility.
        if (a.isSendFailed()) {
            ivItemChatRetry.setVisibility(View.VISIBLE);
        } else {
            ivItemChatRetry.setVisibility(View.GONE);
        }

        if (a.isMessageSending()) {
            ivItemChatSending.setVisibility(View.VISIBLE);
        } else {
            ivItemChatSending.setVisibility(View.GONE);
        }

        String imageUrl = a.getImageUrl();
        // 显示图片
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageLoader.display(ivItemChatPicture, imageUrl);
        } else {
            // Clearing cancels any Glide request still aimed at this recycled ImageView, and the
            // null drawable removes the previous message's picture.
            Glide.with(itemView.getContext()).clear(ivItemChatPicture);
            ivItemChatPicture.setImageDrawable(null);
        }
    }

    @Override
    public void b(AnswerBean data) {
        bindAnswer(data);
    }

    @OnClick({R.id.iv_item_chat_retry, R.id.iv_item_chat_picture})
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_item_chat_retry:
                // 重发消息
                resendMessage();
                break;
            case R.id.iv_item_chat_picture:
                // Null means the row is not inside a RecyclerView whose adapter is an e; the click
                // is then tracked here, because the return skips the call at the end.
                List<AnswerBean> answerBeans = getAdapterMessages();
                if (answerBeans == null || answerBeans.isEmpty()) {
                    // 埋点
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }

                List<AnswerBean> images = new ArrayList<>();
                List<String> imageUrls = new ArrayList<>();
                // Keeps, in list order, only messages whose type equals the description of
                // MicroType.SEND.IMAGE. Example: [text, image A, image B, text] gives images [A,
                // B], so tapping B opens index 1 with URLs [urlA, urlB].
                for (AnswerBean ele : answerBeans) {
                    if (MicroType.SEND.IMAGE.getDes().equals(ele.getType())) {
                        images.add(ele);
                        imageUrls.add(ele.getImageUrl());
                    }
                }

                // indexOf compares with equals and returns -1 if a is not among the images.
                int selectedIndex = images.indexOf(a);

                String[] imageUrlArray = imageUrls.toArray(new String[]{});
                // 将当前图片所在位置作为初始显示的图片
                Intent intent = ImageBrowseActivity.newIntent(itemView.getContext(), imageUrlArray, selectedIndex);
                intent.putExtra(ArgKeys.KEY_FROM_CHAT, true);
                itemView.getContext().startActivity(intent);
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 执行重发逻辑
     */
    private void resendMessage() {
        // If the Context does not implement ChatActionListener, the tap does nothing.
        if (itemView.getContext() instanceof ChatActionListener) {
            ChatActionListener listener = (ChatActionListener) itemView.getContext();
            listener.onResend(a);
        }
    }

    @Override
    public void refreshRetryState() {
        // Same rule as in bindAnswer, for callers that change the failed flag without rebinding.
        if (a.isSendFailed()) {
            ivItemChatRetry.setVisibility(View.VISIBLE);
        } else {
            ivItemChatRetry.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSendFinished() {
        // Only the sending state is cleared; the retry icon keeps its state until
        // refreshRetryState or a rebind.
        a.setMessageSending(false);
        ivItemChatSending.setVisibility(View.GONE);
    }

    @Nullable
    private List<AnswerBean> getAdapterMessages() {
        // A detached row has no RecyclerView parent; the cast to e<AnswerBean> is unchecked, so
        // the elements are assumed to be AnswerBean.
        if (itemView.getParent() instanceof RecyclerView) {
            RecyclerView.Adapter adapter = ((RecyclerView) itemView.getParent()).getAdapter();
            if (adapter instanceof e) {
                return ((e<AnswerBean>) adapter).h();
            }
        }

        return null;
    }

    /**
     * Left empty: the progress bar is shown only by bindAnswer reading isMessageSending.
     */
    @Override
    public void onSendStarted() {
    }

}
