package app.chat.holder;

import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;

import com.obribex.adapter.f_2;
import com.bumptech.glide.Glide;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.ChatSendTextItemBinding;
import com.drabetro.qjwb.storage.PreferencesHelper;
import com.drabetro.qjwb.utils.biz.AppUtils2;
import com.h24.ice.bean.AnswerBean;

import chat.callback.ChatMessageListener;
import chat.speech.ChatMessageAdapter;

public class SendTextHolder extends f_2<AnswerBean> implements ChatMessageAdapter.MediaHolder {
    private ChatSendTextItemBinding binding;

    public SendTextHolder(ViewGroup parent) {
        super(AppUtils2.inflate(R.layout.item_chat_send_text_layout, parent, false));
        binding = ChatSendTextItemBinding.bind(a_4);
        // Content is set as plain text here, without formatLinks; the movement method only matters
        // for spans already in it.
        binding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        binding.ivItemChatRetry.setOnClickListener(this::onClick);
    }

    /**
     * Unlike the other send holders, stop here refreshes the sensitive marker from B1.
     */
    @Override
    public void stop() {
        if (B1.isSensitive()) {
            binding.ivSensitive.setVisibility(View.VISIBLE);
        } else {
            binding.ivSensitive.setVisibility(View.GONE);
        }
    }

    /**
     * pause refreshes only the retry icon from the failed flag.
     */
    @Override
    public void pause() {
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
        String userAvatar = PreferencesHelper.getInstance().getString("user_avatar", "");
        if (TextUtils.isEmpty(userAvatar)) {
            Glide.with(a_4.getContext()).load(R.mipmap.ic_avatar_user_default).into(binding.ivAvatar);
        } else {
            Glide.with(a_4.getContext()).load(userAvatar)
                    .x0(R.mipmap.ic_avatar_user_default)
                    .y(R.mipmap.ic_avatar_user_default)
                    .into(binding.ivAvatar);
        }

        // A null or empty content is shown as "".
        String content = TextUtils.isEmpty(B1.getContent()) ? "" : B1.getContent();
        binding.tvContent.setText(content);
        if (B1.isSendFailed()) {
            binding.ivItemChatRetry.setVisibility(View.VISIBLE);
        } else {
            binding.ivItemChatRetry.setVisibility(View.GONE);
        }
        if (B1.isSensitive()) {
            binding.ivSensitive.setVisibility(View.VISIBLE);
        } else {
            binding.ivSensitive.setVisibility(View.GONE);
        }
        if (B1.isMessageSending()) {
            binding.sendingProgress.setVisibility(View.VISIBLE);
        } else {
            binding.sendingProgress.setVisibility(View.GONE);
        }
    }

    private void notifyRetry() {
        // Retrying reaches the host only when the context implements ChatMessageListener.
        // Otherwise the tap does nothing.
        if (a_4.getContext() instanceof ChatMessageListener) {
            ChatMessageListener activity = (ChatMessageListener) a_4.getContext();
            activity.resendText(B1);
        }
    }

    @Override
    public void recycle() {
        // The sending flag is cleared on B1 itself, so the next bind hides the progress too.
        B1.setMessageSending(false);
        binding.sendingProgress.setVisibility(View.GONE);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_item_chat_retry:
                notifyRetry();
                break;
        }
    }
}
