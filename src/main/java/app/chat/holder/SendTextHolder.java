/*
 * Shows one text message sent by the user, with avatar, text, retry button, a sensitive-content
 * marker and a sending indicator. bindView sets all of these from mData. The MediaHolder calls
 * then refresh parts of the row: stop re-reads the sensitive flag, pause the failed flag, and
 * recycle clears the sending flag. A retry goes to the hosting activity when it implements
 * ChatMessageListener.
 */
package app.chat.holder;

import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.bumptech.glide.Glide;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.ChatSendTextItemBinding;
import com.drabetro.qjwb.storage.PreferencesHelper;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.h24.ice.bean.AnswerBean;

import chat.callback.ChatMessageListener;
import chat.speech.ChatMessageAdapter;

public class SendTextHolder extends BaseRecyclerViewHolder<AnswerBean> implements ChatMessageAdapter.MediaHolder {
    private ChatSendTextItemBinding binding;

    public SendTextHolder(ViewGroup parent) {
        super(AppUtils.inflateLayoutInGroup(R.layout.item_chat_send_text_layout, parent, false));
        binding = ChatSendTextItemBinding.bind(itemView);
        // Clickable spans in the content react to taps only because LinkMovementMethod is set.
        binding.contentText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.retry.setOnClickListener(this::onClick);
    }

    /**
     * Unlike the other send holders, stop here refreshes the sensitive marker from mData.
     */
    @Override
    public void stop() {
        if (mData.isSensitive()) {
            binding.sensitive.setVisibility(View.VISIBLE);
        } else {
            binding.sensitive.setVisibility(View.GONE);
        }
    }

    @Override
    public void pause() {
        if (mData.isSendFailed()) {
            binding.retry.setVisibility(View.VISIBLE);
        } else {
            binding.retry.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindView(AnswerBean answerBean) {
        // Like the other holders, this reads every value from mData rather than from the
        // answerBean argument.
        AppUtils.bindAnswerDate(binding.timeText, getLayoutPosition(), mData);
        binding.nameText.setText(itemView.getContext().getString(R.string.ice_default_username));
        String userAvatar = PreferencesHelper.getInstance().getString("user_avatar", "");
        if (TextUtils.isEmpty(userAvatar)) {
            Glide.with(itemView.getContext()).load(R.mipmap.ic_avatar_user_default).into(binding.avatar);
        } else {
            Glide.with(itemView.getContext()).load(userAvatar)
                    .placeholder(R.mipmap.ic_avatar_user_default)
                    .error(R.mipmap.ic_avatar_user_default)
                    .into(binding.avatar);
        }

        // A null or empty content is shown as "".
        String content = TextUtils.isEmpty(mData.getContent()) ? "" : mData.getContent();
        binding.contentText.setText(content);
        // Each indicator is set in both branches, because a reused row may still show the previous
        // message's state.
        if (mData.isSendFailed()) {
            binding.retry.setVisibility(View.VISIBLE);
        } else {
            binding.retry.setVisibility(View.GONE);
        }
        if (mData.isSensitive()) {
            binding.sensitive.setVisibility(View.VISIBLE);
        } else {
            binding.sensitive.setVisibility(View.GONE);
        }
        if (mData.isMessageSending()) {
            binding.sending.setVisibility(View.VISIBLE);
        } else {
            binding.sending.setVisibility(View.GONE);
        }
    }

    private void notifyRetry() {
        // Without a ChatMessageListener context, the retry request is dropped.
        if (itemView.getContext() instanceof ChatMessageListener) {
            ChatMessageListener activity = (ChatMessageListener) itemView.getContext();
            activity.onMessageRetry(mData);
        }
    }

    @Override
    public void recycle() {
        // The sending flag is cleared on mData itself, so the next bind hides the progress too.
        mData.setMessageSending(false);
        binding.sending.setVisibility(View.GONE);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_item_chat_retry:
                notifyRetry();
                break;
        }
    }
}
