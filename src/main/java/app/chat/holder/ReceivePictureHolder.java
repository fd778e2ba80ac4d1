/*
 * Shows a received picture message with avatar, name and time header. It loads the image through
 * ImageUtils, or clears the view when the message has no image URL. Tapping the picture gathers
 * the image-type messages from the adapter's data in list order and opens ImageBrowseActivity at
 * this message's position, with long-press saving enabled. Tapping the avatar opens the profile
 * screen.
 */
package app.chat.holder;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obribex.adapter.RecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;
import com.bumptech.glide.Glide;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.constant.ExtraKeys;
import com.drabetro.qjwb.binding.ChatReceivePictureItemBinding;
import com.drabetro.qjwb.ui.activity.ImageBrowseActivity;
import com.drabetro.qjwb.utils.ImageUtils;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.h24.ice.activity.MicroProfileActivity;
import com.h24.ice.bean.AnswerBean;
import com.h24.ice.bean.MicroType;

import java.util.ArrayList;
import java.util.List;

public class ReceivePictureHolder extends BaseRecyclerViewHolder<AnswerBean> {

    private ChatReceivePictureItemBinding binding;
    private final Context context;

    public ReceivePictureHolder(ViewGroup parent) {
        super(AppUtils.inflateLayoutInGroup(R.layout.item_chat_receive_picture_layout, parent, false));
        binding = ChatReceivePictureItemBinding.bind(itemView);
        // Listeners are set once, here. onClick reads mData at tap time, so a recycled holder acts
        // on its current message.
        binding.ivItemChatPicture.setOnClickListener(view -> onClick(view));
        binding.ivItemChatReceive.setOnClickListener(view -> onClick(view));
        context = itemView.getContext();
    }

    @Override
    public void bindView(AnswerBean data) {
        AppUtils.bindAnswerDate(binding.tvItemChatTime, getPosition(), this.mData);
        binding.tvItemChatName.setText(R.string.ice_name);

        String imgUrl = this.mData.getImageUrl();
        if (!TextUtils.isEmpty(imgUrl)) {
            ImageUtils.loadCoverImage(binding.ivItemChatPicture, imgUrl);
        } else {
            // Clearing the Glide request cancels any load still running for the previous message.
            // Removing the drawable keeps a recycled view from showing a stale picture.
            Glide.with(itemView.getContext()).clear(binding.ivItemChatPicture);
            binding.ivItemChatPicture.setImageDrawable(null);
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_item_chat_picture://图片点击
                List<AnswerBean> messageList = null;
                // While the item view is detached, or the adapter is not a RecyclerAdapter, the
                // tap does nothing.
                if (itemView.getParent() instanceof RecyclerView) {
                    RecyclerView.Adapter adapter = ((RecyclerView) itemView.getParent()).getAdapter();
                    if (adapter instanceof RecyclerAdapter) {
                        messageList = ((RecyclerAdapter) adapter).getData();
                    }
                }
                if (messageList == null || messageList.isEmpty()) {
                    return;
                }
                List<AnswerBean> helpList = new ArrayList<>();
                List<String> pictures = new ArrayList<>();
                // Only messages whose type equals MicroType.SEND.IMAGE are gathered. helpList and
                // pictures grow together, so the index found in helpList is also the index of the
                // URL in the array. For example, image entries at list positions 1, 4 and 6 become
                // indices 0, 1 and 2.
                for (AnswerBean answerBean : messageList) {
                    if (MicroType.SEND.IMAGE.getDes().equals(answerBean.getType())) {
                        helpList.add(answerBean);
                        pictures.add(answerBean.getImageUrl());
                    }
                }
                int index = helpList.indexOf(mData);
                String[] picturesArray = pictures.toArray(new String[0]);
                Intent intent = ImageBrowseActivity.newIntent(itemView.getContext(), picturesArray, index);
                // The viewer gets the longPressSave extra set to true.
                intent.putExtra(ExtraKeys.longPressSave, true);
                itemView.getContext().startActivity(intent);
                break;
            case R.id.iv_item_chat_receive://头像点击
                context.startActivity(new Intent(context, MicroProfileActivity.class));
                break;
        }
    }
}
