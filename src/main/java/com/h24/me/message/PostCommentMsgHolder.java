/*
 * Row for comments on a post. It shares the comment layout with the article comment row but fills
 * it from the content's reporter name, text and help title. A click opens the post detail for the
 * help id, with non-null content as the only requirement and no check on comment beans.
 */
package com.h24.me.message;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.domain.DataOwnMsg;
import com.drabetro.qjwb.binding.MineMsgItemCommentBinding;
import com.drabetro.qjwb.utils.click.RateLimiter;
import com.h24.melrotix.post.PostDetailActivity;
import com.h24.common.FormatUtils;

public class PostCommentMsgHolder extends BaseMsgHolder {

    final MineMsgItemCommentBinding binding = MineMsgItemCommentBinding.bind(itemView);

    public PostCommentMsgHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.mine_msg_item_comment);
    }

    @Override
    public void onItemClick(View v, int position) {
        super.onItemClick(v, position);
        if (RateLimiter.isRapidClick()) {
            return;
        }
        //乱数据判断
        if (mData.getContent() != null) {
            // super.onItemClick has already marked the row before this navigation, even if the
            // click is then limited.
            v.getContext().startActivity(PostDetailActivity.createIntent(mData.getContent().getHelpId()));
        }
    }

    @Override
    public void bindView(DataOwnMsg.MessageListBean msg) {
        super.bindView(msg);
        binding.tvTime.setText(FormatUtils.formatFullDate(mData.getPublishTime()));
        DataOwnMsg.MessageListBean.ContentBean bean = msg.getContent();
        if (bean != null) {
            // The nickname slot shows the reporter name, the hint shows the comment text, and the
            // content line prefixes the post title.
            binding.tvNickName.setText(bean.getReporterName());
            binding.tvHint.setText(bean.getText());
            binding.tvContent.setText("原文：" + bean.getHelpTitle());
        }
    }
}
