/*
 * Binds a text-only article row: a title with an optional topic tag, the column, the read count
 * and the publish time. b casts each item to ArticleItemBean and passes it to bindArticle, and a
 * opens the article from a_4 after the fast-click check. No image is loaded, so binding touches
 * only text views.
 */
package com.h24.news.holder;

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
import com.drabetro.qjwb.utils.biz.TimeFormatUtils;
import com.drabetro.qjwb.utils.click.ClickGuard;
import com.h24.common.DateUtils;
import com.h24.common.bean.ArticleItemBean;
import com.h24.news.util.TopicTagHelper;

public class NoImageViewHolder extends f implements a {

    public NoImageViewHolder(@NonNull ViewGroup parent) {
        super(a(R.layout.news_no_image_holder_layout, parent, false));
        ButterKnife.bind(this, itemView);
    }

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_column)
    TextView tvColumn;
    @BindView(R.id.tv_read)
    TextView tvRead;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.tv_time)
    TextView tvTime;


    public void bindArticle(ArticleItemBean article) {
        String tag = article.getTag();
        // Hidden first so that a reused row starts with no tag, and only a non-empty tag that is
        // not a topic tag shows it again. A topic tag is instead put in front of the title, with
        // the span covering only the tag characters.
        tvTag.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(tag)) {
            if(TopicTagHelper.isTopicTag(tag)){
                SpannableStringBuilder builder = new SpannableStringBuilder();
                int tagStart = builder.length();
                builder.append(tag);
                int tagEnd = builder.length();
                builder.append(article.getListTitle());
                Object topicSpan = TopicTagHelper.createTopicSpan(itemView.getContext(), tag);
                builder.setSpan(topicSpan, tagStart, tagEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tvTitle.setText(builder);
            }else{
                tvTag.setVisibility(View.VISIBLE);
                tvTitle.setText(article.getListTitle());
                tvTag.setText(tag);
            }

        } else {
            tvTitle.setText(article.getListTitle());
        }

        String columnName = article.getColumnName();
        tvColumn.setText(DateUtils.ellipsize(columnName, 8));
        // The suffix 阅读 is appended directly, so "350" displays as "350阅读".
        tvRead.setText(String.format("%s阅读", article.getReadTotalNumStr()));
        tvTag.setText(article.getTag());
        tvTime.setText(TimeFormatUtils.formatPublishTime(article.getPublishTime()));


    }

    @Override
    public void b(Object item) {
        bindArticle((ArticleItemBean) item);
    }

    @Override
    public void a(View view, int position) {
        // A rapid repeat tap returns here before anything opens.
        if (ClickGuard.isFastClick()) return;
        ArticleJumper.openArticle(view.getContext(), (ArticleItemBean) a_4);
    }
}
