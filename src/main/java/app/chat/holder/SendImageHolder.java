/*
 * Shows one image message sent by the user, with its avatar, send progress, retry button and
 * picture. bindView draws all of this from mData, and pause and recycle, called through
 * ChatMessageAdapter.MediaHolder, later refresh the retry button and clear the sending state. A
 * retry tap goes to the hosting activity when it implements ChatMessageListener. A picture tap
 * collects every image message of the same type from the attached adapter and opens them in
 * ImageBrowseActivity, starting at this message.
 */
package app.chat.holder;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.obribex.adapter.RecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;
import com.bumptech.glide.Glide;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.ItemChatSendImageBinding;
import com.drabetro.qjwb.constant.ExtraKeys;
import com.drabetro.qjwb.storage.PreferencesHelper;
import com.drabetro.qjwb.ui.activity.ImageBrowseActivity;
import com.drabetro.qjwb.utils.ImageUtils;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.h24.ice.bean.AnswerBean;
import com.h24.ice.bean.MicroType;

import chat.callback.ChatMessageListener;
import chat.speech.ChatMessageAdapter;

import java.util.ArrayList;
import java.util.List;

public class SendImageHolder extends BaseRecyclerViewHolder<AnswerBean> implements ChatMessageAdapter.MediaHolder {

    private ItemChatSendImageBinding binding;

    public SendImageHolder(ViewGroup parent) {
        super(AppUtils.inflateLayoutInGroup(R.layout.item_chat_send_image_layout, parent, false));
        binding = ItemChatSendImageBinding.bind(itemView);
        binding.ivItemChatRetry.setOnClickListener(this::onClick);
        binding.ivItemChatPicture.setOnClickListener(this::onClick);
    }

    /**
     * This returns null when the item view is not attached to a RecyclerView or its adapter is not
     * a RecyclerAdapter.
     */
    @Nullable
    private List<AnswerBean> getAdapterMessages() {
        if (itemView.getParent() instanceof RecyclerView) {
            // The raw Adapter type is read here and is only used once the instanceof check below
            // confirms it is a RecyclerAdapter.
            RecyclerView.Adapter adapter = ((RecyclerView) itemView.getParent()).getAdapter();
            if (adapter instanceof RecyclerAdapter) {
                return ((RecyclerAdapter) adapter).getData();
            }
        }

        return null;
    }

    /**
     * Image rows have nothing to stop, so this MediaHolder call is left empty.
     */
    @Override
    public void stop() {

    }

    @Override
    public void recycle() {
        // The sending flag is cleared on mData itself, so a later bind of the same message shows no
        // progress.
        mData.setMessageSending(false);
        binding.progressSending.setVisibility(View.GONE);
    }

    @Override
    public void pause() {
        // pause only brings the retry button in line with the send-failed flag; the progress bar
        // and picture are left as they are.
        if (mData.isSendFailed()) {
            binding.ivItemChatRetry.setVisibility(View.VISIBLE);
        } else {
            binding.ivItemChatRetry.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindView(AnswerBean answerBean) {
        AppUtils.bindAnswerDate(binding.tvItemChatTime, getLayoutPosition(), mData);
        binding.tvItemChatName.setText(itemView.getContext().getString(R.string.ice_default_username));
        // When nothing is stored under "user_avatar", the default avatar loads directly. Otherwise
        // the same default is passed to both placeholder and error.
        String userAvatar = PreferencesHelper.getInstance().getString("user_avatar", "");
        if (TextUtils.isEmpty(userAvatar)) {
            Glide.with(itemView.getContext()).load(R.mipmap.ic_avatar_user_default).into(binding.ivItemChatAvatar);
        } else {
            Glide.with(itemView.getContext()).load(userAvatar)
                    .placeholder(R.mipmap.ic_avatar_user_default)
                    .error(R.mipmap.ic_avatar_user_default)
                    .into(binding.ivItemChatAvatar);
        }
        // Both the retry button and the progress bar are set in every branch, because a reused row
        // may still show the state of the message it held before.
        if (mData.isSendFailed()) {
            binding.ivItemChatRetry.setVisibility(View.VISIBLE);
        } else {
            binding.ivItemChatRetry.setVisibility(View.GONE);
        }
        if (mData.isMessageSending()) {
            binding.progressSending.setVisibility(View.VISIBLE);
        } else {
            binding.progressSending.setVisibility(View.GONE);
        }
        String imageUrl = mData.getImageUrl();
        // No load is started for an empty image URL; a recycled view's image is cleared.
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageUtils.loadImage(binding.ivItemChatPicture, imageUrl);
        } else {
            Glide.with(itemView.getContext()).clear(binding.ivItemChatPicture);
            binding.ivItemChatPicture.setImageDrawable(null);
        }
    }

    /**
     * 重新发送消息
     */
    private void retrySend() {
        // If the context does not implement ChatMessageListener, the retry tap is silently
        // dropped.
        if (itemView.getContext() instanceof ChatMessageListener) {
            ChatMessageListener activity = (ChatMessageListener) itemView.getContext();
            activity.onMessageRetry(mData);
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_item_chat_retry:
                retrySend();
                break;
            case R.id.iv_item_chat_picture:
                List<AnswerBean> adapterMessages = getAdapterMessages();
                // With no attached RecyclerAdapter, or an empty message list, the tap does
                // nothing.
                if (adapterMessages == null || adapterMessages.isEmpty()) {
                    return;
                }
                // The two lists grow in step, one entry each per matching message, so an index
                // into imageMessages is also the index of that message's URL in images. For
                // example, messages [text, image A, image B] with this row showing B give images
                // [A, B] and index 1.
                List<AnswerBean> imageMessages = new ArrayList<>();
                List<String> images = new ArrayList<>();
                for (AnswerBean adapterMessage : adapterMessages) {
                    // Only messages whose type equals MicroType.SEND.IMAGE's description are
                    // collected; messages of every other type are left out of the gallery.
                    if (MicroType.SEND.IMAGE.getDes().equals(adapterMessage.getType())) {
                        imageMessages.add(adapterMessage);
                        // The URL is added even if it is null or empty, which keeps it at the same
                        // position as its message.
                        images.add(adapterMessage.getImageUrl());
                    }
                }
                // indexOf relies on AnswerBean equality. If mData is not in the filtered list, index
                // is -1.
                int index = imageMessages.indexOf(mData);
                String[] imageArr = images.toArray(new String[0]);
                Intent intent = ImageBrowseActivity.newIntent(itemView.getContext(), imageArr, index);
                // The browse intent built here always carries ExtraKeys.longPressSave set to true.
                intent.putExtra(ExtraKeys.longPressSave, true);
                itemView.getContext().startActivity(intent);
                break;
        }
    }
}
