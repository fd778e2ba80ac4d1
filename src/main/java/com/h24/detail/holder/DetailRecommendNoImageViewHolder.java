/*
 * Binds a recommended article that has no image: a title with its tag, the column name and a read
 * count. The doc type can replace the item's own tag with a fixed label. A special tag is drawn as
 * a span at the start of the title; any other tag goes in the separate tv_tag view.
 */
package com.h24.detail.holder;

import androidx.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.drabetro.qjwb.R;
import com.h24.common.FormatUtils;
import com.h24.common.bean.ArticleItemBean;
import com.h24.news.util.SpanUtils;

/**
 * 新闻详情推荐新闻无图holder
 */
public class DetailRecommendNoImageViewHolder extends BaseRecyclerViewHolder {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_column)
    TextView tvColumn;
    @BindView(R.id.tv_read)
    TextView tvRead;
    @BindView(R.id.tv_tag)
    TextView tvTag;

    @Override
    public void bindView(Object o) {
        bindArticle((ArticleItemBean) o);
    }

    public DetailRecommendNoImageViewHolder(@NonNull ViewGroup parent) {
        super(inflate(R.layout.detail_recommend_no_image_holder_layout, parent, false));
        ButterKnife.bind(this, itemView);
    }

    public void bindArticle(ArticleItemBean articleItemBean) {
        String tag = articleItemBean.getTag();
        // Doc types 2, 5 and 3 override the tag. Only one of them can match, since each check
        // compares the same value.
        if (2 == articleItemBean.getDocType()) {
            tag = "图集";
        }
        if (5 == articleItemBean.getDocType()) {
            tag = "活动";
        }
        if (3 == articleItemBean.getDocType()) {
            tag = "专题";
        }
        // Hidden first so a recycled row never keeps the tag from its previous item.
        tvTag.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(tag)) {
            if (SpanUtils.isSpecialTag(tag)) {
                SpannableStringBuilder ssb = new SpannableStringBuilder();
                // start is 0 in a fresh builder. For example, tag "专题" and title "News" give
                // "专题News" with the span over positions 0 to 2.
                int start = ssb.length();
                ssb.append(tag);
                int end = ssb.length();
                ssb.append(articleItemBean.getListTitle());
                // The span covers only the tag characters from start to end, not the title
                // appended after them.
                ssb.setSpan(SpanUtils.createTagSpan(itemView.getContext(), tag), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvTitle.setText(ssb);
            } else {
                tvTag.setVisibility(View.VISIBLE);
                tvTitle.setText(articleItemBean.getListTitle());
                tvTag.setText(tag);
            }
        } else {
            tvTitle.setText(articleItemBean.getListTitle());
        }
        // The column name is limited to 11 through FormatUtils.truncateText.
        tvColumn.setText(FormatUtils.truncateText(articleItemBean.getColumnName(), 11));
        // The read total string gets a fixed suffix, so "120" shows as "120阅读".
        tvRead.setText(String.format("%s阅读", articleItemBean.getReadTotalNumStr()));
    }
}
