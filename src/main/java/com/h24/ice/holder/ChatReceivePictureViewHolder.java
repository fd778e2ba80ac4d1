/*
 * Shows one received picture message and opens a full-screen browser over chat images when the
 * picture is tapped. The adapter calls b with an AnswerBean, which goes to bindAnswer, and the
 * answer itself is read from a_4. On a picture click, onClick pulls the adapter's list and
 * collects the items of MicroType.SEND.IMAGE type with their URLs. It then starts
 * ImageBrowseActivity at the bound item's index in that list.
 */
package com.h24.ice.holder;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obribex.adapter.e;
import com.obribex.adapter.f;
import com.bumptech.glide.Glide;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.common.constant.ArgKeys;
import com.drabetro.qjwb.ui.activity.ImageBrowseActivity;
import com.drabetro.qjwb.utils.biz.ViewInflater;
import com.drabetro.qjwb.utils.ImageLoader;
import com.h24.ice.activity.MicroProfileActivity;
import com.h24.ice.bean.AnswerBean;
import com.h24.ice.bean.MicroType;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能说明: 智能客服回答viewHolder <br>
 *
 */
public class ChatReceivePictureViewHolder extends f {


    @BindView(R.id.tv_item_chat_time)
    TextView tvItemChatTime;
    @BindView(R.id.iv_item_chat_receive)
    ImageView ivItemChatReceive;
    @BindView(R.id.tv_item_chat_name)
    TextView tvItemChatName;
    @BindView(R.id.iv_item_chat_picture)
    ImageView ivItemChatPicture;
    /**
     * Item view's context, used to start activities.
     */
    private final Context context;

    /**
     * data must be an AnswerBean, or the cast throws ClassCastException.
     */
    @Override
    public void b(Object data) {
        AnswerBean answerBean = (AnswerBean) data;
        bindAnswer(answerBean);
    }

    public ChatReceivePictureViewHolder(ViewGroup parent) {
        super(ViewInflater.inflate(R.layout.item_chat_receive_picture_layout, parent, false));
        ButterKnife.bind(this, itemView);
        context = itemView.getContext();
    }

    /**
     * Sets time and name, then loads the image of the answer in a_4.
     */
    public void bindAnswer(AnswerBean answerBean) {
        AnswerBean answer = (AnswerBean) a_4;
        //显示聊天时间
        ViewInflater.showChatTime(tvItemChatTime, getLayoutPosition(), answer);
        tvItemChatName.setText(R.string.ice_name);
        String imageUrl = answer.getImageUrl();
        // With no URL nothing is loaded, so the previous image of a recycled view is cleared.
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageLoader.loadImage(ivItemChatPicture, imageUrl);
        } else {
            Glide.with(itemView.getContext()).clear(ivItemChatPicture);
            ivItemChatPicture.setImageDrawable(null);
        }
    }

    @OnClick({R.id.iv_item_chat_receive, R.id.iv_item_chat_picture})
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_item_chat_receive://跳转简介页面
                context.startActivity(new Intent(context, MicroProfileActivity.class));
                break;
            case R.id.iv_item_chat_picture://查看大图
                //得到图片浏览列表数据
                List<AnswerBean> answers = null;
                // The list comes from the adapter only when the item view is attached to a
                // RecyclerView whose adapter is an e.
                if (itemView.getParent() instanceof RecyclerView) {
                    RecyclerView.Adapter adapter = ((RecyclerView) itemView.getParent()).getAdapter();
                    if (adapter instanceof e) {
                        answers = ((e) adapter).h();
                    }
                }
                // With no list the switch is left, but the click is still tracked below.
                if (answers == null || answers.isEmpty()) {
                    break;
                }
                // Image items and their URLs are collected in parallel, so index i in images is
                // the URL of imageBeans entry i.
                List<AnswerBean> imageBeans = new ArrayList<>();
                List<String> images = new ArrayList<>();
                for (AnswerBean bean : answers) {
                    if (MicroType.SEND.IMAGE.getDes().equals(bean.getType())) {
                        imageBeans.add(bean);
                        images.add(bean.getImageUrl());
                    }
                }
                // indexOf uses equals and gives -1 if the bound item is not among the collected
                // ones; e.g. with image items at list positions 1, 4 and 6 and the bound item at
                // 4, the index is 1.
                int imageIndex = imageBeans.indexOf(a_4);
                String[] imageUrls = images.toArray(new String[0]);
                Intent intent = ImageBrowseActivity.newIntent(itemView.getContext(), imageUrls, imageIndex);
                intent.putExtra(ArgKeys.IMAGE_BROWSE_FLAG, true);
                itemView.getContext().startActivity(intent);
                break;
        }
        // Tracks every click, including ones that opened nothing.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
