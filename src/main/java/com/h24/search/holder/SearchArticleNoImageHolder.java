/*
 * Binds an article search result that has no picture: a highlighted title with an optional tag,
 * the column, the relative time and a summary. The tag rules match the image variant. A docType of
 * 2, 5 or 3 forces a fixed label. A special tag is drawn as a span in front of the title, and any
 * other non-empty tag goes to its own view. A click opens the bound article through ContentRouter.
 */
package com.h24.search.holder;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.click.OnItemClickListener;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.SearchArticleNoImageItemBinding;
import com.drabetro.qjwb.utils.HighlightUtils;
import com.drabetro.qjwb.utils.biz.ContentRouter;
import com.h24.common.FormatUtils;
import com.h24.common.bean.ArticleItemBean;
import com.h24.news.util.SpanUtils;

public class SearchArticleNoImageHolder extends BaseRecyclerViewHolder<ArticleItemBean> implements OnItemClickListener {

    final SearchArticleNoImageItemBinding binding = SearchArticleNoImageItemBinding.bind(itemView);

    public SearchArticleNoImageHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.search_article_no_image_item_layout);

    }

    @Override
    public void onItemClick(View view, int position) {
        ContentRouter.openArticleItem(view.getContext(), mData);
    }

    @Override
    public void bindView(ArticleItemBean item) {
        String title = item.getListTitle();
        String tagText = item.getTag();
        if (2 == item.getDocType()) {
            tagText = "图集";
        }
        if (5 == item.getDocType()) {
            tagText = "活动";
        }
        if (3 == item.getDocType()) {
            tagText = "专题";
        }
        // Reset so a reused row does not keep a visible tag view from a previous item.
        binding.tag.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(tagText)) {
            // The span runs from 0 to the tag's length, so it covers the tag and none of the
            // highlighted title appended after it.
            if (SpanUtils.isSpecialTag(tagText)) {
                SpannableStringBuilder spanBuilder = new SpannableStringBuilder();
                int start = spanBuilder.length();
                spanBuilder.append(tagText);
                int length = spanBuilder.length();
                spanBuilder.append(HighlightUtils.highlightKeywords(title, item.getKeywords(), R.color.color_search_highlight));
                spanBuilder.setSpan(SpanUtils.createTagSpan(itemView.getContext(), tagText), start,
                        length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                binding.title.setText(spanBuilder);
            } else {
                binding.tag.setVisibility(View.VISIBLE);
                binding.title.setText(HighlightUtils.highlightKeywords(title, item.getKeywords(), R.color.color_search_highlight));
                binding.tag.setText(tagText);
            }
        } else {
            binding.title.setText(HighlightUtils.highlightKeywords(title, item.getKeywords(), R.color.color_search_highlight));
        }

        // Uses the same truncateText limit of 11 as the image row.
        binding.column.setText(FormatUtils.truncateText(item.getColumnName(), 11));
        binding.time.setText(FormatUtils.formatRelativeTime(item.getPublishTime()));

        // A null or empty summary hides the content view. Otherwise the summary is highlighted
        // with the item's keywords.
        if (!TextUtils.isEmpty(item.getContent())) {
            binding.content.setVisibility(View.VISIBLE);
            binding.content
                    .setText(HighlightUtils.highlightKeywords(item.getContent(), item.getKeywords(), R.color.color_search_highlight));
        } else {
            binding.content.setVisibility(View.GONE);
        }
    }
}
