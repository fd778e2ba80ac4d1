package app.chat.holder;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.obribex.adapter.e_2;
import com.obribex.adapter.f_2;
import com.bumptech.glide.Glide;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.ItemChatSendImageBinding;
import com.drabetro.qjwb.constant.ExtraKeys;
import com.drabetro.qjwb.storage.PreferencesHelper;
import com.drabetro.qjwb.ui.activity.ImageBrowseActivity;
import com.drabetro.qjwb.utils.ImageUtils;
import com.drabetro.qjwb.utils.biz.AppUtils2;
import com.h24.ice.bean.AnswerBean;
import com.h24.ice.bean.MicroType;

import chat.callback.ChatMessageListener;
import chat.speech.ChatMessageAdapter;

import java.util.ArrayList;
import java.util.List;

public class SendImageHolder extends f_2<AnswerBean> implements ChatMessageAdapter.MediaHolder {

    private ItemChatSendImageBinding binding;

    public SendImageHolder(ViewGroup parent) {
        super(AppUtils2.inflate(R.layout.item_chat_send_image_layout, parent, false));
        binding = ItemChatSendImageBinding.bind(a_4);
        binding.ivItemChatRetry.setOnClickListener(this::onClick);
        binding.ivItemChatPicture.setOnClickListener(this::onClick);
    }

    /**
     * This returns null when the item view is not attached to a RecyclerView or its adapter is not
     * an e_2.
     */
    @Nullable
    private List<AnswerBean> getAdapterMessages() {
        if (a_4.getParent() instanceof RecyclerView) {
            RecyclerView.Adapter adapter = ((RecyclerView) a_4.getParent()).getAdapter();
            if (adapter instanceof e_2) {
                return ((e_2) adapter).r0();
            }
        }

        return null;
    }

    @Override
    public void stop() {

    }

    @Override
    public void recycle() {
        // The sending flag is cleared on B1 itself, so a later bind of the same message shows no
        // progress.
        B1.setMessageSending(false);
        binding.sendingProgress.setVisibility(View.GONE);
    }

    @Override
    public void pause() {
        // pause refreshes only the retry icon; sending progress is left as it is.
        if (B1.isSendFailed()) {
            binding.ivItemChatRetry.setVisibility(View.VISIBLE);
        } else {
            binding.ivItemChatRetry.setVisibility(View.GONE);
        }
    }

    @Override
    public void g0(AnswerBean answerBean) {
        AppUtils2.setChatTime(binding.tvTime, E(), B1);
        binding.tvUsername.setText(a_4.getContext().getString(R.string.ice_default_username));
        // When nothing is stored under "user_avatar", the default avatar loads directly. Otherwise
        // the same default is passed to both x0 and y.
        String userAvatar = PreferencesHelper.getInstance().getString("user_avatar", "");
        if (TextUtils.isEmpty(userAvatar)) {
            Glide.with(a_4.getContext()).load(R.mipmap.ic_avatar_user_default).into(binding.ivAvatar);
        } else {
            Glide.with(a_4.getContext()).load(userAvatar)
                    .x0(R.mipmap.ic_avatar_user_default)
                    .y(R.mipmap.ic_avatar_user_default)
                    .into(binding.ivAvatar);
        }
        if (B1.isSendFailed()) {
            binding.ivItemChatRetry.setVisibility(View.VISIBLE);
        } else {
            binding.ivItemChatRetry.setVisibility(View.GONE);
        }
        if (B1.isMessageSending()) {
            binding.sendingProgress.setVisibility(View.VISIBLE);
        } else {
            binding.sendingProgress.setVisibility(View.GONE);
        }
        String imageUrl = B1.getImageUrl();
        // No load is started for an empty image URL.
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageUtils.loadImage(binding.ivItemChatPicture, imageUrl);
        }
    }

    /**
     * 重新发送消息
     */
    private void retrySend() {
        // Resending reaches the host only when the context implements ChatMessageListener.
        // Otherwise the tap does nothing.
        if (a_4.getContext() instanceof ChatMessageListener) {
            ChatMessageListener activity = (ChatMessageListener) a_4.getContext();
            activity.resendImage(B1);
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_item_chat_retry:
                retrySend();
                break;
            case R.id.iv_item_chat_picture:
                List<AnswerBean> adapterMessages = getAdapterMessages();
                // With no adapter list, or an empty one, no browser is opened.
                if (adapterMessages == null || adapterMessages.isEmpty()) {
                    return;
                }
                // Only send-image messages go into the gallery, so the URL array and the index
                // match. For example, [text, image A, text, image B] gives [A, B], and tapping B
                // opens at index 1.
                List<AnswerBean> adapterMessages2 = new ArrayList<>();
                List<String> images = new ArrayList<>();
                for (AnswerBean adapterMessage : adapterMessages) {
                    if (MicroType.SEND.IMAGE.getDes().equals(adapterMessage.getType())) {
                        adapterMessages2.add(adapterMessage);
                        images.add(adapterMessage.getImageUrl());
                    }
                }
                // indexOf relies on AnswerBean equality. If B1 is not in the filtered list, index
                // is -1.
                int index = adapterMessages2.indexOf(B1);
                String[] imageArr = images.toArray(new String[0]);
                Intent intent = ImageBrowseActivity.newIntent(a_4.getContext(), imageArr, index);
                // Every opened gallery gets the longPressSave extra set to true.
                intent.putExtra(ExtraKeys.longPressSave, true);
                a_4.getContext().startActivity(intent);
                break;
        }
    }
}
