/*
 * Message row that handles both comment notifications and feedback replies, told apart by message
 * type 7 on the content. bindView sets the time, then either fills the comment branch with a
 * nickname and article title, or the feedback branch with a fixed editor name, feedback title and
 * original suggestion. onItemClick routes on the same type: it opens the system messages screen
 * for feedback, or the reply-comment screen for a comment. Super marks the row read before the
 * rapid-click and null-content checks.
 */
package com.h24.me.message;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.domain.DataOwnMsg;
import com.drabetro.qjwb.binding.MineMsgItemCommentBinding;
import com.drabetro.qjwb.storage.ActivityIntentBuilder;
import com.drabetro.qjwb.utils.click.RateLimiter;
import com.h24.comment.ReplyCommentActivity;
import com.h24.common.FormatUtils;
import com.h24.me.activity.SystemMessagesActivity;
import com.h24.me.bean.MsgCommentBean;
import com.h24.me.bean.MsgFeedbackBean;

public class CommentMsgHolder extends BaseMsgHolder {

    final MineMsgItemCommentBinding binding = MineMsgItemCommentBinding.bind(itemView);

    public CommentMsgHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.mine_msg_item_comment);
    }

    private void bindCommentContent() {
        MsgCommentBean comment = mData.getContent().getCommentText();
        if (comment != null) {
            if (comment.getComment() != null) {
                binding.tvNickName.setText(comment.getComment().getCommentUserNickName());
            }
            if (comment.getArticle() != null) {
                // The article title gets two lines here and feedback text one line below; it is
                // set on every bind because one row can show either kind after reuse.
                binding.tvContent.setMaxLines(2);
                binding.tvContent.setText(String.format("原文：%s", comment.getArticle().getListTitle()));
            }
        }
    }

    private void bindFeedbackContent() {
        // Feedback rows always show the editor name, even when the reply bean is null, in which
        // case the hint and content keep the text they had before.
        binding.tvNickName.setText("小编");
        MsgFeedbackBean feedback = mData.getContent().getUserSuggestionReply();
        if (feedback != null) {
            binding.tvHint.setText(feedback.getTitle());
            binding.tvContent.setMaxLines(1);
            binding.tvContent.setText(String.format("原文：%s", feedback.getSuggestionContent()));
        }
    }

    @Override
    public void onItemClick(View v, int position) {
        super.onItemClick(v, position);
        // A limited click still leaves the row marked read, because super has already run.
        if (RateLimiter.isRapidClick()) {
            return;
        }
        //乱数据判断
        if (mData.getContent() == null) {
            // Without content there is no type to route on, so the click only marks the row.
            return;
        }
        // The screen receives the editor name joined to the feedback title, the reply as content
        // and the user's original suggestion as feedback.
        if (mData.getContent().getMessageType() == 7) { //意见反馈回复
            MsgFeedbackBean feedback = mData.getContent().getUserSuggestionReply();
            if (null != feedback) {
                v.getContext().startActivity(
                        ActivityIntentBuilder.of(SystemMessagesActivity.class)
                                .putExtra("page_title", "系统消息")
                                .putExtra("title", "小编" + feedback.getTitle())
                                .putExtra("publish_date", this.mData.getPublishTime())
                                .putExtra("content", feedback.getReplyContent())
                                .putExtra("feedback", feedback.getSuggestionContent())
                                .build()
                );
            }
        } else {
            if (mData.getContent().getCommentText() != null) {
                MsgCommentBean comment = mData.getContent().getCommentText();
                // The reply screen needs both the comment and its parent; without either, the
                // click does nothing more.
                if (comment.getComment() != null && comment.getParentComment() != null) {
                    v.getContext().startActivity(ReplyCommentActivity.createIntent(comment));
                }
            }
        }
    }

    @Override
    public void bindView(DataOwnMsg.MessageListBean msg) {
        super.bindView(msg);
        binding.tvTime.setText(FormatUtils.formatFullDate(mData.getPublishTime()));
        // Any message type other than 7 is treated as a comment.
        if (msg.getContent().getMessageType() != 7) { //评论
            bindCommentContent();
        } else { //意见反馈
            bindFeedbackContent();
        }
    }
}
