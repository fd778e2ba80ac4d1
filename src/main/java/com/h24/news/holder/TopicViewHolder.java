/*
 * Fills a topic list row from an ArticleItemBean and opens the article when the row is tapped. b
 * forwards to bindArticle. bindArticle writes the title, column name, read count, publish time and
 * cover image into the views that ButterKnife binds in the constructor. The tag is either drawn as
 * a span inside the title or shown in tvTag. a(View, int) uses a_4 to jump to the article.
 */
package com.h24.news.holder;

import androidx.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obribex.adapter.a.a;
import com.obribex.adapter.f;
import com.bumptech.glide.Glide;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.utils.biz.ArticleJumper;
import com.drabetro.qjwb.utils.biz.TimeFormatUtils;
import com.drabetro.qjwb.utils.click.ClickGuard;
import com.h24.common.DateUtils;
import com.h24.common.bean.ArticleItemBean;
import com.h24.news.utils.TopicTagHelper;

public class TopicViewHolder extends f<ArticleItemBean> implements a {

    @BindView(R.id.tv_title)
    TextView tvTitle;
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

    public TopicViewHolder(@NonNull ViewGroup parent) {
        super(a(R.layout.news_topic_holder_layout, parent, false));
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void b(ArticleItemBean item) {
        bindArticle(item);
    }

    public void bindArticle(ArticleItemBean articleItem) {
        // Reset to GONE on every bind, so only the branch that writes tvTag makes it visible.
        tvTag.setVisibility(View.GONE);
        String listTag = "专题";
        if (!TextUtils.isEmpty(listTag)) {
            // A span tag is drawn inline at [start, end) ahead of the title. For example, a
            // two-character tag spans 0..2 and the title starts at index 2. INCLUSIVE_EXCLUSIVE
            // extends the span only to text inserted at its start.
            if (TopicTagHelper.isSpanTag(listTag)) {
                SpannableStringBuilder spStr = new SpannableStringBuilder();
                int start = spStr.length();
                spStr.append(listTag);
                int end = spStr.length();
                spStr.append(articleItem.getListTitle());

                spStr.setSpan(TopicTagHelper.createTagSpan(itemView.getContext(), listTag), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvTitle.setText(spStr);
            } else {
                tvTag.setVisibility(View.VISIBLE);
                tvTitle.setText(articleItem.getListTitle());
                tvTag.setText(listTag);
            }
        } else {
            tvTitle.setText(articleItem.getListTitle());
        }

        tvColumn.setText(DateUtils.ellipsize(articleItem.getColumnName(), 8));
        tvRead.setText(String.format("%s阅读", articleItem.getReadTotalNumStr()));
        tvTime.setText(TimeFormatUtils.formatPublishTime(articleItem.getPublishTime()));
        //加载图片
        String figurePath = articleItem.getFigurePath();
        // placeholder and error use the same drawable, so a loading, failed or null image path all
        // show ic_load_error.
        Glide.with(itemView.getContext()).load(figurePath).placeholder(R.drawable.ic_load_error).error(R.drawable.ic_load_error).into(ivTopic);
    }

    @Override
    public void a(View v, int position) {
        // Returns early when ClickGuard.isFastClick() is true, so that tap opens nothing.
        if (ClickGuard.isFastClick()) {
            return;
        }
        ArticleJumper.open(v.getContext(), a_4);
    }
}
