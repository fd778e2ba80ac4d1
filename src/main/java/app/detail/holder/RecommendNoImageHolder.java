/*
 * Binds an ArticleItemBean into a text-only recommendation row. It resolves the tag the same way
 * as RecommendImageHolder and either prefixes it to the title as a span or shows it in a separate
 * tag view. It then sets the truncated column name and the read-count text.
 */
package app.detail.holder;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.DetailRecommendNoImageHolderLayoutBinding;
import com.h24.common.bean.ArticleItemBean;
import com.h24.common.FormatUtils;
import com.h24.news.util.SpanUtils;

public class RecommendNoImageHolder extends BaseRecyclerViewHolder<ArticleItemBean> {

    /**
     * Created after super() has set itemView, so the binding refers to the inflated row.
     */
    private DetailRecommendNoImageHolderLayoutBinding binding = DetailRecommendNoImageHolderLayoutBinding.bind(itemView);

    public RecommendNoImageHolder(
            @NonNull ViewGroup list) {
        super(BaseRecyclerViewHolder
                .inflate(R.layout.detail_recommend_no_image_holder_layout, list, false));
    }

    @Override
    public void bindView(ArticleItemBean item) {
        String tag = item.getTag();
        // Doc types 2, 5 and 3 override the item's tag with fixed text; any other doc type keeps
        // getTag().
        if (2 == item.getDocType()) {
            tag = "图集";
        }
        if (5 == item.getDocType()) {
            tag = "活动";
        }
        if (3 == item.getDocType()) {
            tag = "专题";
        }
        // Reset on every bind so a recycled row only shows the tag view when this item needs it.
        binding.tag.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(tag)) {
            // A special tag becomes a span over the range from 0 to the tag's length at the front
            // of the title; any other tag goes in the separate tag view.
            if (SpanUtils.isSpecialTag(tag)) {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                int start = spannableStringBuilder.length();
                spannableStringBuilder.append(tag);
                int end = spannableStringBuilder.length();
                spannableStringBuilder.append(item.getListTitle());
                spannableStringBuilder.setSpan(SpanUtils.createTagSpan(itemView.getContext(),tag), start, end,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                binding.title.setText(spannableStringBuilder);
            } else {
                binding.tag.setVisibility(View.VISIBLE);
                binding.title.setText(item.getListTitle());
                binding.tag.setText(tag);
            }

        } else {
            binding.title.setText(item.getListTitle());
        }
        // The column name is cut with a limit of 11, the same as in the image row.
        binding.column.setText(FormatUtils.truncateText(item.getColumnName(),11));
        // Unlike the image row, the read text here is the raw getReadTotalNumStr value with a
        // fixed suffix, whatever the doc type.
        binding.read.setText(String.format("%s阅读", item.getReadTotalNumStr()));
    }
}
