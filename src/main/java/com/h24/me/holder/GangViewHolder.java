/*
 * Shows a help-post message row and opens the post's detail screen when it is clicked. bind()
 * fills in the time, the reporter name, the message text and the post title from the item's
 * content. onItemClick() passes the content's help ID to PostDetailActivity.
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
import com.h24.melrotix.post.PostDetailActivity;
import com.h24.common.DateUtils;

/**
 * 帮帮帖子消息
 */


public class GangViewHolder extends BaseMsgViewHolder {

    @BindView(R.id.tv_nick_name)
    TextView mTvNickName;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_hint)
    TextView mTvHint;

    public GangViewHolder(@NonNull ViewGroup parent) {
        // Uses the same layout as CommentViewHolder but also binds tv_hint, so that layout must
        // contain a tv_hint TextView.
        super(parent, R.layout.mine_msg_item_comment);
    }


    @Override
    public void bind(MyMsgBean.MessageListBean t) {
        super.bind(t);
        mTvTime.setText(DateUtils.formatTime(mItem.getPublishTime()));
        MyMsgBean.MessageListBean.ContentBean contentBean = t.getContent();
        // Without content only the time is set, and the other three views keep their earlier text.
        if (contentBean != null) {
            mTvNickName.setText(contentBean.getReporterName());
            mTvHint.setText(contentBean.getText());
            // String concatenation turns a null help title into "原文：null".
            mTvContent.setText("原文：" + contentBean.getHelpTitle());
        }


    }

    @Override
    public void onItemClick(View v, int position) {
        super.onItemClick(v, position);
        // Rapid clicks return early. Otherwise any content is enough to open the post, with no
        // check on the help ID.
        if (RateLimiter.isRapidClick()) return;
        if (mItem.getContent() != null) {

            v.getContext().startActivity(PostDetailActivity.newIntent(mItem.getContent().getHelpId()));
        }
    }

}
