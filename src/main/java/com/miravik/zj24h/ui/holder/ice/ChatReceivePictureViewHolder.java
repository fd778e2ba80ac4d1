/*
 * Shows a received picture message in a chat row and handles its two taps. The avatar opens the
 * profile screen. The picture opens a full-screen browser over the pictures in the holder's item
 * list, starting at this one. ButterKnife supplies the views and click handlers in the
 * constructor.
 */
package com.miravik.zj24h.ui.holder.ice;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miravik.zj24h.R;
import com.miravik.zj24h.common.constant.IntentKey;
import com.miravik.zj24h.common.base.BaseViewHolder;
import com.miravik.zj24h.domain.enums.MicroType;
import com.miravik.zj24h.domain.ice.AnswerBean;
import com.miravik.zj24h.ui.activity.ImageBrowseActivity;
import com.miravik.zj24h.ui.activity.ice.MicroProfileActivity;
import com.miravik.zj24h.utils.ImageLoader;
import com.miravik.zj24h.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义viewholder,与
 * xml布局文件夹下item_chat_receive_picture_layout.xml对应,主要处理接收图片的显示与点击事件
 */
public class ChatReceivePictureViewHolder extends BaseViewHolder<AnswerBean> {

    private final Context context;
    /**
     * tv_item_chat_time
     */
    @BindView(R.id.tv_item_chat_time)
    TextView tvItemChatTime;
    /**
     * iv_item_chat_receive
     */
    @BindView(R.id.iv_item_chat_receive)
    ImageView ivItemChatReceive;
    /**
     * tv_item_chat_name
     */
    @BindView(R.id.tv_item_chat_name)
    TextView tvItemChatName;
    /**
     * iv_item_chat_picture
     */
    @BindView(R.id.iv_item_chat_picture)
    ImageView ivItemChatPicture;

    public ChatReceivePictureViewHolder(ViewGroup parent) {
        super(ViewUtils.inflate(R.layout.item_chat_receive_picture_layout, parent, false));
        ButterKnife.bind(this, itemView);
        context = itemView.getContext();
    }

    @Override
    public void bind() {
        ViewUtils.bindTime(tvItemChatTime, getLayoutPosition(), item);
        tvItemChatName.setText(R.string.ice_name);
        String imgPath = item.getImageUrl();
        // When the image URL is empty, the picture view is not touched at all.
        if (!TextUtils.isEmpty(imgPath)) {
            ImageLoader.load(ivItemChatPicture, imgPath);
        }
    }

    @OnClick({R.id.iv_item_chat_receive, R.id.iv_item_chat_picture})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_item_chat_receive:
                context.startActivity(new Intent(context, MicroProfileActivity.class));
                break;
            case R.id.iv_item_chat_picture:
                // images and imgPaths grow together, so index i in both refers to the same entry;
                // only items whose type matches the send-image type are gathered.
                List<AnswerBean> images = new ArrayList<>();
                List<String> imgPaths = new ArrayList<>();
                for (AnswerBean answer : items) {
                    if (MicroType.SEND.IMAGE.getDes().equals(answer.getType())) {
                        images.add(answer);
                        imgPaths.add(answer.getImageUrl());
                    }
                }
                // For items [text, image A, text, image B] tapped on B, urls becomes [A, B] and
                // pos is 1.
                int pos = images.indexOf(item);

                String[] urls = imgPaths.toArray(new String[]{});
                Intent intent = ImageBrowseActivity.createIntent(itemView.getContext(), urls, pos);
                // The extra tells the image browser that it was opened from chat.
                intent.putExtra(IntentKey.FROM_CHAT, true);
                itemView.getContext().startActivity(intent);
                break;
        }
    }
}
