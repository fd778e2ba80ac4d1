/*
 * Shows a received text message. bindData sets the time, a fixed name and the formatted content,
 * and a tap on the avatar opens MicroProfileActivity.
 */
package com.miravik.zj24h.ui.holder.ice;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miravik.zj24h.R;
import com.miravik.zj24h.common.base.BaseViewHolder;
import com.miravik.zj24h.domain.ice.AnswerBean;
import com.miravik.zj24h.ui.activity.ice.MicroProfileActivity;
import com.miravik.zj24h.utils.AppInfoUtils;
import com.miravik.zj24h.utils.ViewUtils;

/**
 * Holds only view references and the context; everything displayed comes from data on each bind.
 */
public class ChatReceiveTextViewHolder extends BaseViewHolder<AnswerBean> {

    @BindView(R.id.tv_item_chat_time)
    TextView tvItemChatTime;
    @BindView(R.id.tv_item_chat_name)
    TextView tvItemChatName;
    @BindView(R.id.tv_item_chat_content)
    TextView tvItemChatContent;

    private final Context context;

    public ChatReceiveTextViewHolder(ViewGroup parent) {
        super(ViewUtils.inflate(R.layout.item_chat_receive_text_layout, parent, false));
        ButterKnife.bind(this, itemView);
        context = itemView.getContext();
        // LinkMovementMethod lets links inside the formatted content respond to taps. It is set
        // once here because the same TextView is reused across binds.
        tvItemChatContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void bindData() {
        ViewUtils.bindTime(tvItemChatTime, getLayoutPosition(), data);
        tvItemChatName.setText(R.string.ice_name);
        // Null content becomes "" so formatContent always receives a string.
        String content = TextUtils.isEmpty(data.getContent()) ? "" : data.getContent();
        tvItemChatContent.setText(AppInfoUtils.formatContent(content));
    }

    @OnClick({
            R.id.iv_item_chat_receive
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_item_chat_receive:
                context.startActivity(new Intent(context, MicroProfileActivity.class));
                break;
        }
    }
}
