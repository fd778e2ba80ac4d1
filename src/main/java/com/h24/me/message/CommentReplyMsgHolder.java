/*
 * Row for replies to comments on posts. bindView shows the time, the replier's nickname when
 * present and the post's help title. A click opens the post reply screen with the help id, help
 * title and comment bean. Each level of content is null-checked, so missing data leaves the row's
 * earlier text in place or skips the navigation.
 */
package com.h24.me.message;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.domain.DataOwnMsg;
import com.drabetro.qjwb.databinding.MineBbtunMsgItemCommentBinding;
import com.drabetro.qjwb.utils.click.RateLimiter;
import com.h24.comment.ReplyPostCommentActivity;
import com.h24.common.FormatUtils;
import com.h24.me.bean.MsgCommentBean;

/**
 * Message row for replies to post comments. The binding is created in a field initializer, which
 * runs after the super constructor has set itemView.
 */
public class CommentReplyMsgHolder extends BaseMsgHolder {

    final MineBbtunMsgItemCommentBinding binding = MineBbtunMsgItemCommentBinding.bind(itemView);

    public CommentReplyMsgHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.mine_bbtun_msg_item_comment);
    }


    @Override
    public void onItemClick(View v, int position) {
        super.onItemClick(v, position);
        // super.onItemClick runs before this check, so even a rapid click marks the row.
        if (RateLimiter.isRapidClick()) {
            return;
        }
        //乱数据判断
        if (mData.getContent() != null && mData.getContent().getCommentText() != null) {
            MsgCommentBean comment = mData.getContent().getCommentText();
            // Both comment and parent comment are needed before the reply screen opens, the same
            // rule as the article comment row.
            if (comment.getComment() != null && comment.getParentComment() != null) {
                v.getContext().startActivity(
                        ReplyPostCommentActivity.createIntent(mData.getContent().getHelpId(),
                                mData.getContent().getHelpTitle(), comment));
            }
        }
    }

    @Override
    public void bindView(DataOwnMsg.MessageListBean msg) {
        super.bindView(msg);
        binding.tvTime.setText(FormatUtils.formatFullDate(msg.getPublishTime()));
        DataOwnMsg.MessageListBean.ContentBean content = msg.getContent();
        if (content != null) {
            MsgCommentBean comment = content.getCommentText();
            if (comment != null && comment.getComment() != null) {
                binding.tvNickName.setText(comment.getComment().getCommentUserNickName());
            }
            // The title comes from the content's help fields, not from an article bean as in the
            // article comment row.
            binding.tvContent.setText(String.format("原文：%s", content.getHelpTitle()));
        }
    }
}
