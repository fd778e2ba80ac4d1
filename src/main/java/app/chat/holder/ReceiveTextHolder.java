/*
 * Shows one incoming text message in a chat list. The constructor inflates and binds the row once,
 * wires the avatar tap and makes links tappable; bindView then fills the time, a fixed sender name
 * and the message text from mData each time the row is bound. Tapping the avatar opens
 * MicroProfileActivity.
 */
package app.chat.holder;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.ItemChatReceiveTextBinding;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.h24.ice.activity.MicroProfileActivity;
import com.h24.ice.bean.AnswerBean;

/**
 * 收到的文本消息
 */
public class ReceiveTextHolder extends BaseRecyclerViewHolder<AnswerBean> {

    private ItemChatReceiveTextBinding binding;
    /**
     * Taken from itemView once in the constructor and reused by onClick to start the profile
     * activity.
     */
    private final Context context;

    public ReceiveTextHolder(ViewGroup parent) {
        super(AppUtils.inflateLayoutInGroup(R.layout.item_chat_receive_text_layout, parent, false));
        binding = ItemChatReceiveTextBinding.bind(itemView);
        binding.ivItemChatReceive.setOnClickListener(this::onClick);
        context = itemView.getContext();
        // LinkMovementMethod makes any clickable spans from AppUtils.linkifyHtml react to taps;
        // without it, links are drawn but ignored.
        binding.tvItemChatContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void bindView(AnswerBean answerBean) {
        AppUtils.bindAnswerDate(binding.tvItemChatTime, getLayoutPosition(), mData);
        // The sender name is a fixed string resource, not a value read from the message.
        binding.tvItemChatName.setText(R.string.ice_name);
        // A null or empty content becomes "", so linkifyHtml always receives a non-null string.
        String content = TextUtils.isEmpty(mData.getContent()) ? "" : mData.getContent();
        binding.tvItemChatContent.setText(AppUtils.linkifyHtml(content));
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_item_chat_receive:
                context.startActivity(new Intent(context, MicroProfileActivity.class));
                break;
        }
    }
}
