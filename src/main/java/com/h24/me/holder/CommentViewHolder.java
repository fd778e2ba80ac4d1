/*
 * Shows one comment message in a list row and opens the reply screen when the row is clicked.
 * bind() fills in the time, the commenter's nickname and the source article title from the item's
 * comment text. onItemClick() starts ReplyCommentActivity with that same comment text.
 */
package com.h24.me.holder;

import com.drabetro.qjwb.utils.click.RateLimiter;
import androidx.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.domain.MyMsgBean;
import com.h24.comment.ReplyCommentActivity;
import com.h24.common.DateUtils;
import com.h24.me.bean.CommentMsgEntity;

/**
 * 评论消息
 */


public class CommentViewHolder extends BaseMsgViewHolder {

    @BindView(R.id.tv_nick_name)
    TextView mTvNickName;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_content)
    TextView mTvContent;

    public CommentViewHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.mine_msg_item_comment);
    }


    @Override
    public void bind(MyMsgBean.MessageListBean t) {
        super.bind(t);
        // The time is read from mItem after super.bind(t) has run.
        mTvTime.setText(DateUtils.formatTime(mItem.getPublishTime()));

        // The comment text is null when the item has no content. Then only the time is set, and
        // the nickname and content views keep their earlier text.
        CommentMsgEntity commentText = t.getContent() != null ? t.getContent().getCommentText() : null;


        if (commentText != null) {
            if (commentText.getComment() != null) {
                mTvNickName.setText(commentText.getComment().getCommentUserNickName());
            }
            if (commentText.getArticle() != null) {
                // For an article titled "A" this shows "原文：A"; a null title is formatted as
                // "原文：null".
                mTvContent.setText(String.format("原文：%s", commentText.getArticle().getListTitle()));
            }

        }
    }


    @Override
    public void onItemClick(View v, int position) {
        super.onItemClick(v, position);
        // Returns before any other check when RateLimiter reports a rapid click.
        if (RateLimiter.isRapidClick()) return;
        if (mItem.getContent() != null && mItem.getContent().getCommentText() != null) {
            CommentMsgEntity commentText = mItem.getContent().getCommentText();
            // Nothing opens unless both the comment and its parent comment are present.
            if (commentText.getComment() != null && commentText.getParentComment() != null) {
                v.getContext()
                        .startActivity(ReplyCommentActivity.newIntent(commentText));
            }
        }
    }


}
