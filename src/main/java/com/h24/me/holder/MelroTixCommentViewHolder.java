/*
 * Shows a comment message on a help post, using its own layout. bind() fills in the time, the
 * commenter's nickname and the post title. onItemClick() opens ReplyPostCommentActivity with the
 * post's help ID, the post title and the comment text.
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
import com.h24.comment.ReplyPostCommentActivity;
import com.h24.common.DateUtils;
import com.h24.me.bean.CommentMsgEntity;

/**
 * 帮帮团评论消息
 */


public class MelroTixCommentViewHolder extends BaseMsgViewHolder {

    @BindView(R.id.tv_nick_name)
    TextView mTvNickName;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_content)
    TextView mTvContent;

    public MelroTixCommentViewHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.mine_bbtun_msg_item_comment);
    }


    @Override
    public void bind(MyMsgBean.MessageListBean t) {
        super.bind(t);
        // The time is read from t directly, while the other holders read it from mItem.
        mTvTime.setText(DateUtils.formatTime(t.getPublishTime()));
        MyMsgBean.MessageListBean.ContentBean contentBean = t.getContent();
        if (contentBean != null) {
            CommentMsgEntity commentText = contentBean.getCommentText();
            if (commentText != null) {
                // A missing comment text or comment leaves the nickname view with its earlier
                // text.
                if (commentText.getComment() != null) {
                    String commentUserNickName = commentText.getComment().getCommentUserNickName();
                    mTvNickName.setText(commentUserNickName);
                }
            }
            // The post title is written whenever content exists, even without comment text; a null
            // title shows "原文：null".
            mTvContent.setText(String.format("原文：%s", contentBean.getHelpTitle()));
        }

    }
    @Override
    public void onItemClick(View v, int position) {
        super.onItemClick(v, position);
        // Returns before any other check when RateLimiter reports a rapid click.
        if (RateLimiter.isRapidClick()) return;
        if (mItem.getContent() != null && mItem.getContent().getCommentText() != null) {
            CommentMsgEntity commentText = mItem.getContent().getCommentText();
            // The reply screen opens only when both the comment and its parent comment are
            // present, and the help ID and title come from the same content.
            if (commentText.getComment() != null && commentText.getParentComment() != null) {
                v.getContext()
                        .startActivity(ReplyPostCommentActivity.newIntent(mItem.getContent().getHelpId(),mItem.getContent().getHelpTitle(), commentText));
            }
        }
    }
}
