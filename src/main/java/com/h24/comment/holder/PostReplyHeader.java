/*
 * Header row of a reply list that shows a post title followed by " >>". A click opens that post's
 * detail screen by its id. ButterKnife binds the title view and the click handler in the
 * constructor, so the view exists before the title is set. Clicks that come too soon after the
 * previous one are dropped.
 */
package com.h24.comment.holder;

import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obribex.adapter.item.HeaderItem;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.utils.click.ClickGuard;
import com.h24.melrotix.post.PostDetailActivity;

/**
 * 描述：子评论列表ListHeader
 *
 */

public class PostReplyHeader extends HeaderItem {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    private int postId;

    public PostReplyHeader(@NonNull ViewGroup parent, int postId, String title) {
        super(parent, R.layout.reply_comment_header);
        //绑定ViewHolder
        ButterKnife.bind(this, itemView);
        this.postId = postId;
        mTvTitle.setText(title + " >>");

    }


    @OnClick(R.id.tv_title)
    public void onViewClicked() {
        //点击过快
        if(ClickGuard.isFastClick()){
            return;
        }
        // The post id is fixed at construction, so every click on this header opens the same post.
        itemView.getContext().startActivity(PostDetailActivity.newIntent(postId));
    }
}
