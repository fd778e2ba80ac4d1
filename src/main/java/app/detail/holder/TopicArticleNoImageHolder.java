/*
 * Binds a text-only topic article row: the title with an optional tag, a truncated column name and
 * the full publish date. A tag that SpanUtils reports as special is drawn as a span at the start
 * of the title; any other tag goes into a separate tag view. Tapping the row opens the article
 * through ContentRouter.
 */
package app.detail.holder;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.TopicArticleNoImageHolderLayoutBinding;
import com.drabetro.qjwb.utils.biz.ContentRouter;
import com.h24.common.bean.ArticleItemBean;
import com.h24.common.FormatUtils;
import com.h24.news.util.SpanUtils;

/**
 * 加载主题文章
 *
 */

public class TopicArticleNoImageHolder extends BaseRecyclerViewHolder<ArticleItemBean> implements com.obribex.adapter.click.OnItemClickListener {

    private TopicArticleNoImageHolderLayoutBinding binding;

    public TopicArticleNoImageHolder(@androidx.annotation.NonNull ViewGroup parent) {
        super(parent, R.layout.topic_article_no_image_holder_layout);
        binding = TopicArticleNoImageHolderLayoutBinding.bind(itemView);
    }

    @Override
    public void onItemClick(View parent, int position) {
        ContentRouter.openArticleItem(parent.getContext(), mData);
    }

    @Override
    public void bindView(ArticleItemBean data) {
        String tag = data.getTag();
        // Doc types 2, 5 and 3 replace the item's own tag with fixed labels; a type holds one
        // value, so at most one of them applies.
        if (2 == data.getDocType()) {
            tag = "图集";
        }
        if (5 == data.getDocType()) {
            tag = "活动";
        }
        if (3 == data.getDocType()) {
            tag = "专题";
        }

        // Hidden first so a recycled row doesn't keep a tag from an earlier item; only the
        // plain-tag branch shows it again.
        binding.tag.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(tag)) {
            if (SpanUtils.isSpecialTag(tag)) {
                SpannableStringBuilder builder = new SpannableStringBuilder();
                int start = builder.length();
                builder.append(tag);
                int end = builder.length();
                builder.append(data.getListTitle());
                // The span covers only the tag's characters, from 0 to the tag length, at the very
                // start of the title.
                builder.setSpan(SpanUtils.createTagSpan(itemView.getContext(), tag), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                binding.title.setText(builder);
            } else {
                binding.tag.setVisibility(View.VISIBLE);
                binding.title.setText(data.getListTitle());
                binding.tag.setText(tag);
            }
        } else {
            binding.title.setText(data.getListTitle());
        }
        binding.column.setText(FormatUtils.truncateText(data.getColumnName(),8));
        binding.time.setText(FormatUtils.formatFullDate(data.getPublishTime()));
    }
}
