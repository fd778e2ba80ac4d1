/*
 * Binds a topic article into a row with a tagged title, an info layout and a topic image taken
 * from the item's figure path. The title becomes a span only when SpanUtils marks the fixed tag as
 * special; otherwise the plain list title is shown. A row click opens the article through
 * ContentRouter unless RateLimiter reports a rapid click.
 */
package app.news.holder;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.bumptech.glide.Glide;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.NewsTopicHolderBinding;
import com.drabetro.qjwb.utils.biz.ContentRouter;
import com.drabetro.qjwb.utils.click.RateLimiter;
import com.h24.common.bean.ArticleItemBean;
import com.h24.news.util.SpanUtils;

public class TopicHolder extends BaseRecyclerViewHolder<ArticleItemBean> implements com.obribex.adapter.click.OnItemClickListener {
    private NewsTopicHolderBinding binding;

    public TopicHolder(@NonNull ViewGroup parent) {
        super(BaseRecyclerViewHolder.inflate(R.layout.news_topic_holder_layout, parent, false));
        binding = NewsTopicHolderBinding.bind(itemView);
    }

    @Override
    public void bindView(ArticleItemBean data) {
        if (!TextUtils.isEmpty("专题")) {
            if (SpanUtils.isSpecialTag("专题")) {
                // The span covers only the tag at the start of the title, e.g. start 0 and end 2
                // for a two-character tag, and SPAN_INCLUSIVE_EXCLUSIVE keeps the appended list
                // title unstyled.
                SpannableStringBuilder spannableBuilder = new SpannableStringBuilder();
                int start = spannableBuilder.length();
                spannableBuilder.append("专题");
                int end = spannableBuilder.length();
                spannableBuilder.append(data.getListTitle());
                spannableBuilder.setSpan(SpanUtils.createTagSpan(itemView.getContext(), "专题"), start, end,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                binding.titleView.setText(spannableBuilder);
            } else {
                binding.titleView.setText(data.getListTitle());
            }
        } else {
            binding.titleView.setText(data.getListTitle());
        }
        binding.infoLayout.bindArticle(data);
        // Glide shows the load-error drawable while the figure image loads and again if loading
        // fails.
        Glide.with(itemView.getContext())
                .load(data.getFigurePath())
                .placeholder(R.drawable.ic_load_error)
                .error(R.drawable.ic_load_error)
                .into(binding.topicIcon);
    }

    @Override
    public void onItemClick(View view, int position) {
        // A rapid repeat click returns early, so the article opens once.
        if (RateLimiter.isRapidClick()) {
            return;
        }
        ContentRouter.openArticleItem(view.getContext(), mData);
    }
}
