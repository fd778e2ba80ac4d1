/*
 * Binds an ArticleItemBean as a topic row without a title: a topic picture from getFigurePath, a
 * tag label, the column name, the read count and the publish time. b sets the tag to "专题", then
 * for a pinned item overwrites it with "置顶" and hides the read count and time. A click opens the
 * article for H unless DoubleClickUtils reports a double click.
 */
package com.h24.news.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obribex.adapter.f_2;
import com.bumptech.glide.Glide;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.utils.biz.ArticleNavigator;
import com.drabetro.qjwb.utils.biz.TimeFormatUtils;
import com.drabetro.qjwb.utils.click.DoubleClickUtils;
import com.h24.common.bean.ArticleItemBean;

import common.lib.text.StringUtils;

/**
 * 专题
 */
public class TopicNoTitleViewHolder extends f_2<ArticleItemBean> implements com.obribex.adapter.g.a {
    @BindView(R.id.iv_topic)
    ImageView ivTopic;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.tv_column)
    TextView tvColumn;
    @BindView(R.id.tv_read)
    TextView tvRead;
    @BindView(R.id.tv_time)
    TextView tvTime;

    public TopicNoTitleViewHolder(@NonNull ViewGroup itemView) {
        super(f_2.a(R.layout.news_topic_no_title_holder_layout, itemView, false));
        ButterKnife.bind(this, a_4);
    }

    @Override
    public void b(ArticleItemBean itemBean) {
        tvTag.setVisibility(View.GONE);
        if (!TextUtils.isEmpty("专题")){
            tvTag.setVisibility(View.VISIBLE);
            tvTag.setText("专题");
        }

        // The pinned state wins: the tvTag text becomes "置顶" and the read count and time are
        // hidden. Otherwise both are shown again, which undoes a pinned state left by an earlier
        // call.
        if (itemBean.isTop()){
            tvRead.setVisibility(View.GONE);
            tvTag.setVisibility(View.VISIBLE);
            tvTag.setText("置顶");
            tvTime.setVisibility(View.GONE);
        } else {
            tvRead.setVisibility(View.VISIBLE);
            tvTime.setVisibility(View.VISIBLE);
        }
        // The column name goes through StringUtils.truncate with a limit of 8, the same as in
        // BigImageViewHolder.
        tvColumn.setText(StringUtils.truncate(itemBean.getColumnName(), 8));
        tvRead.setText(String.format("%s阅读", itemBean.getReadTotalNumStr()));
        tvTime.setText(TimeFormatUtils.formatTime(itemBean.getPublishTime()));

        // The image comes from getFigurePath, with ic_load_error used both as the placeholder and
        // on failure.
        Glide.with(a_4.getContext()).load(itemBean.getFigurePath())
                .placeholder(R.drawable.ic_load_error)
                .error(R.drawable.ic_load_error)
                .into(ivTopic);
    }

    @Override
    public void a(View view, int position) {
        // A click counted as a double click returns early, so the article opens only once.
        if (DoubleClickUtils.isDoubleClick()){
            return;
        }
        ArticleNavigator.open(view.getContext(), H);
    }
}
