/*
 * Binds an article list item that has no picture. The tag comes from the document type, where 2, 3
 * and 5 override the server tag, or else from the item's own tag. A special tag is drawn as a
 * styled span at the start of the title, and any other tag goes in its own view. The column name
 * is cut with a limit of 11. The tag and title logic mirrors the picture row, with no picture,
 * time label or badges.
 */
package app.article.holder;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.PersonalArticleNoImageHolderBinding;
import com.h24.common.bean.ArticleItemBean;
import com.h24.common.FormatUtils;
import com.h24.news.util.SpanUtils;

public class NoImageArticleHolder extends BaseRecyclerViewHolder<ArticleItemBean> {

    private PersonalArticleNoImageHolderBinding binding;

    public NoImageArticleHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.personal_article_no_image_holder_layout);
        binding = PersonalArticleNoImageHolderBinding.bind(itemView);
    }

    @Override
    public void bindView(ArticleItemBean data) {
        String tag = data.getTag();
        if (2 == data.getDocType()) {
            tag = "图集";
        }
        if (5 == data.getDocType()) {
            tag = "活动";
        }
        if (3 == data.getDocType()) {
            tag = "专题";
        }
        // Hidden on every bind so that a reused holder does not keep the previous item's tag.
        binding.tag.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(tag)) {
            if (SpanUtils.isSpecialTag(tag)) {
                SpannableStringBuilder ssb = new SpannableStringBuilder();
                int start = ssb.length();
                ssb.append(tag);
                int end = ssb.length();
                ssb.append(data.getListTitle());
                ssb.setSpan(SpanUtils.createTagSpan(itemView.getContext(), tag),
                        start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                binding.title.setText(ssb);
            } else {
                binding.tag.setVisibility(View.VISIBLE);
                binding.title.setText(data.getListTitle());
                binding.tag.setText(tag);
            }
        } else {
            binding.title.setText(data.getListTitle());
        }
        binding.column.setText(FormatUtils.truncateText(data.getColumnName(), 11));
    }
}
