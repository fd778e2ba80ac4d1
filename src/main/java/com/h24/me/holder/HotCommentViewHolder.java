/*
 * Shows a hot-comment message row with its title, time and source article title. Clicking the row
 * hands the content's article to ArticleJumper, which opens it.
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
import com.drabetro.qjwb.utils.biz.ArticleJumper;
import com.h24.common.DateUtils;
import com.h24.common.bean.ArticleItemBean;

/**
 * 热门评论消息
 */


public class HotCommentViewHolder extends BaseMsgViewHolder {


    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_content)
    TextView mTvContent;

    public HotCommentViewHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.mine_msg_item_hot_comment);
    }


    @Override
    public void bind(MyMsgBean.MessageListBean t) {
        super.bind(t);
        // The time is read from mItem after super.bind(t) has run.
        mTvTime.setText(DateUtils.formatTime(mItem.getPublishTime()));

        // The title comes from the item itself, so it is set even when the item has no content.
        mTvTitle.setText(t.getTitle());
        if (t.getContent() != null) {
            ArticleItemBean article = t.getContent().getArticle();
            // Without an article the content view keeps its earlier text.
            if (article != null)
                mTvContent.setText("原文：" + article.getListTitle());
        }


    }

    @Override
    public void onItemClick(View v, int position) {
        super.onItemClick(v, position);
        // The rate-limiter check comes first in the && chain, so it runs on every click, even when
        // there is no article to open.
        if (!RateLimiter.isRapidClick() && mItem.getContent() != null && mItem.getContent().getArticle() != null) {
            ArticleItemBean articleItemBean = mItem.getContent().getArticle();
            ArticleJumper.jump(v.getContext(), articleItemBean);
        }

    }
}
