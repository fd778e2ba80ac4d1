/*
 * Shows a received text message with its time, a fixed sender name and linkified content, and
 * opens MicroProfileActivity when the receive icon is tapped. ButterKnife fills the three TextView
 * fields in the constructor, before any bind.
 */
package com.h24.ice.holder;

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

import com.obribex.adapter.f;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.utils.biz.ActivityUtils;
import com.drabetro.qjwb.utils.biz.ViewInflater;
import com.h24.ice.activity.MicroProfileActivity;
import com.h24.ice.bean.AnswerBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ChatReceiveTextViewHolder extends f<AnswerBean> {
    @BindView(R.id.tv_item_chat_time)
    TextView tvItemChatTime;
    @BindView(R.id.tv_item_chat_name)
    TextView tvItemChatName;
    @BindView(R.id.tv_item_chat_content)
    TextView tvItemChatContent;

    private final Context context;

    public ChatReceiveTextViewHolder(ViewGroup parent) {
        super(ViewInflater.inflate(R.layout.item_chat_receive_text_layout, parent, false));
        ButterKnife.bind(this, itemView);

        context = itemView.getContext();
        // Set once here so that the links made by linkify respond to taps; without it the spans
        // would be drawn but not clickable.
        tvItemChatContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void bindAnswer(AnswerBean answerBean) {
        ViewInflater.bindChatTime(tvItemChatTime, getLayoutPosition(), a);

        tvItemChatName.setText(R.string.ice_name);

        // A null or empty content becomes "" before linkify.
        String content = TextUtils.isEmpty(a.getContent()) ? "" : a.getContent();
        tvItemChatContent.setText(ActivityUtils.linkify(content));
    }

    @Override
    public void b(AnswerBean data) {
        bindAnswer(data);
    }

    @OnClick(R.id.iv_item_chat_receive)
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Other ids are ignored, and every call still reaches the tracking call below.
        if (view.getId() == R.id.iv_item_chat_receive) {
            Intent intent = new Intent(context, MicroProfileActivity.class);
            context.startActivity(intent);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
