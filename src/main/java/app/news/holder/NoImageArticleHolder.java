/*
 * Binds a text-only article row. bindView picks a tag and shows it either inline as a styled
 * prefix in titleView or in the separate tagView. It then fills the column, read count and publish
 * time. A tap opens the item through ContentRouter.
 */
package app.news.holder;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.click.OnItemClickListener;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.HottestArticleNoImageHolderBinding;
import com.drabetro.qjwb.utils.biz.ContentRouter;
import com.h24.common.FormatUtils;
import com.h24.common.bean.ArticleItemBean;
import com.h24.news.util.SpanUtils;

public class NoImageArticleHolder extends BaseRecyclerViewHolder<ArticleItemBean> implements OnItemClickListener {
    private HottestArticleNoImageHolderBinding binding;
    public NoImageArticleHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.hottest_article_no_image_holder_layout);
        binding = HottestArticleNoImageHolderBinding.bind(itemView);
    }

    @Override
    public void onItemClick(View view, int i) {
        ContentRouter.openArticleItem(view.getContext(), mData);
    }

    @Override
    public void bindView(ArticleItemBean data) {
        String tag = data.getTag();

        // Doc types 2, 5 and 3 replace the item's own tag with 图集, 活动 and 专题. Any other type keeps
        // getTag, which may be empty.
        if (2 == data.getDocType()) {
            tag = "图集";
        }

        if (5 == data.getDocType()) {
            tag = "活动";
        }

        if (3 == data.getDocType()) {
            tag = "专题";
        }

        // Hidden on every bind and shown only in the non-special branch, so a recycled row never
        // keeps a stale tag.
        binding.tagView.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(tag)) {
            // Special tags become a span over [0, tag length) before the title; other tags stay as
            // plain text in tagView.
            if (SpanUtils.isSpecialTag(tag)) {
                SpannableStringBuilder spannableString = new SpannableStringBuilder();
                int start = spannableString.length();
                spannableString.append(tag);
                int end = spannableString.length();
                spannableString.append(data.getListTitle());
                spannableString.setSpan(SpanUtils.createTagSpan(itemView.getContext(), tag), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                binding.titleView.setText(spannableString);
            } else {
                binding.tagView.setVisibility(View.VISIBLE);
                binding.titleView.setText(data.getListTitle());
                binding.tagView.setText(tag);
            }
        } else {
            binding.titleView.setText(data.getListTitle());
        }

        // The column name is truncated by FormatUtils with a limit of 8.
        binding.columnView.setText(FormatUtils.truncateText(data.getColumnName(), 8));
        // A read-count string of 120 shows as 120阅读.
        binding.readCountView.setText(String.format("%s阅读", data.getReadTotalNumStr()));
        binding.publishTimeView.setText(FormatUtils.formatFullDate(data.getPublishTime()));
    }
}
