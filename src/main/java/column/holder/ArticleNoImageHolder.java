/*
 * Binds one article row without a cover image, showing only the title with its tag and the publish
 * date. It uses the same tag rules as ArticleHolder but has no line-count layout adjustment,
 * status, type icons or image count.
 */
package column.holder;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.ArticleNoImageHolderBinding;
import com.drabetro.qjwb.utils.HighlightUtils;
import com.h24.common.FormatUtils;
import com.h24.common.bean.ArticleItemBean;
import com.h24.news.util.SpanUtils;

public class ArticleNoImageHolder extends BaseRecyclerViewHolder<ArticleItemBean> {

    private ArticleNoImageHolderBinding binding;

    public ArticleNoImageHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.column_detail_article_no_image_holder_layout);
        binding = ArticleNoImageHolderBinding.bind(itemView);
    }

    @Override
    public void bindView(ArticleItemBean item) {
        String title = item.getListTitle();
        String tag = item.getTag();
        // Doc types 2, 5 and 3 override the item's own tag with a fixed label; the values cannot
        // overlap, so the order of the checks does not matter.
        if (2 == item.getDocType()) {
            tag = "图集";
        }
        if (5 == item.getDocType()) {
            tag = "活动";
        }
        if (3 == item.getDocType()) {
            tag = "专题";
        }

        // 设置标签
        binding.tagView.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(tag)) {
            // An inline tag is put before the highlighted title and spanned over its own
            // characters only, from 0 to the tag's length; any other tag is shown in tagView
            // beside a plain highlighted title.
            if (SpanUtils.isSpecialTag(tag)) {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                int start = spannableStringBuilder.length();
                spannableStringBuilder.append(tag);
                int end = spannableStringBuilder.length();
                CharSequence titleSequence = HighlightUtils.highlightKeywords(title, item.getKeywords(), R.color.color_search_highlight);
                spannableStringBuilder.append(titleSequence);
                spannableStringBuilder.setSpan(SpanUtils.createTagSpan(itemView.getContext(), tag), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                binding.titleView.setText(spannableStringBuilder);
            } else {
                binding.tagView.setVisibility(View.VISIBLE);
                binding.titleView.setText(HighlightUtils.highlightKeywords(title, item.getKeywords(), R.color.color_search_highlight));
                binding.tagView.setText(tag);
            }
        } else {
            binding.titleView.setText(HighlightUtils.highlightKeywords(title, item.getKeywords(), R.color.color_search_highlight));
        }


        // 设置时间
        binding.timeView.setText(FormatUtils.formatFullDate(item.getPublishTime()));
    }
}
