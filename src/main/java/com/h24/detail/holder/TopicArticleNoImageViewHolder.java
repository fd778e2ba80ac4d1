/*
 * Fills a text-only article row with title, optional tag, column name, read count and publish
 * time. The tag is the article's own tag, unless docType 2, 5 or 3 replaces it with a fixed label.
 * TopicTagHelper then decides whether the tag is drawn as a span inside the title or in the
 * separate tag view. a passes the context and a_4 to ArticleJumper.jump.
 */
package com.h24.detail.holder;

import androidx.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obribex.adapter.a.a;
import com.obribex.adapter.f;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.utils.biz.ArticleJumper;
import com.h24.common.DateUtils;
import com.h24.common.bean.ArticleItemBean;
import com.h24.news.tag.TopicTagHelper;

public class TopicArticleNoImageViewHolder extends f<ArticleItemBean>
        implements a {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.tv_column)
    TextView tvColumn;
    @BindView(R.id.tv_read)
    TextView tvRead;
    @BindView(R.id.tv_time)
    TextView tvTime;

    public TopicArticleNoImageViewHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.topic_article_no_image_holder_layout);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void b(ArticleItemBean articleItemBean) {
        bindData(articleItemBean);
    }

    public void bindData(ArticleItemBean data) {
        String topic = data.getTag();
        // The three docType values are distinct, so at most one of these checks replaces the tag.
        if (2 == data.getDocType()) {
            topic = "图集";
        }
        if (5 == data.getDocType()) {
            topic = "活动";
        }
        if (3 == data.getDocType()) {
            topic = "专题";
        }
        // Hidden first, so a recycled row never keeps the tag from its previous item.
        tvTag.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(topic)) {
            if (TopicTagHelper.isSpanTag(topic)) {
                SpannableStringBuilder ssb = new SpannableStringBuilder();
                // The span covers only the tag characters, from 0 to the tag length; the title is
                // appended after them, so it stays unstyled.
                int start = ssb.length();
                ssb.append(topic);
                int end = ssb.length();
                ssb.append(data.getListTitle());
                ssb.setSpan(TopicTagHelper.createTagSpan(itemView.getContext(), topic), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tvTitle.setText(ssb);
            } else {
                tvTag.setVisibility(View.VISIBLE);
                tvTitle.setText(data.getListTitle());
                tvTag.setText(topic);
            }
        } else {
            tvTitle.setText(data.getListTitle());
        }

        // The column name is shortened by DateUtils.limitLength with a limit of 8.
        tvColumn.setText(DateUtils.limitLength(data.getColumnName(), 8));
        // The read-count string is shown followed by a fixed suffix.
        tvRead.setText(String.format("%s阅读", data.getReadTotalNumStr()));
        tvTime.setText(DateUtils.formatPublishTime(data.getPublishTime()));
    }

    @Override
    public void a(View v, int actionId) {
        ArticleJumper.jump(v.getContext(), a_4);
    }
}
