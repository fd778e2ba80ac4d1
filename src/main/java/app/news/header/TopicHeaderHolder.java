/*
 * Shows one article's title at the top of a topic list, and opens the article through
 * ContentRouter when the title is tapped. When the article has a subject card title, that text is
 * drawn as a styled tag span in front of the list title. bindArticle ignores a null article, so
 * the text and listener from the previous bind stay in place.
 */
package app.news.header;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.obribex.adapter.page.PageItem;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.NewsTopicHeaderVerticalBinding;
import com.drabetro.qjwb.utils.biz.ContentRouter;
import com.drabetro.qjwb.utils.click.RateLimiter;
import com.h24.common.bean.ArticleItemBean;
import com.h24.news.util.SpanUtils;

public class TopicHeaderHolder extends PageItem {
    private NewsTopicHeaderVerticalBinding binding;

    public TopicHeaderHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.news_topic_header_vertical_layout);
    }

    @Override
    public void onViewCreated(View view) {
        binding = NewsTopicHeaderVerticalBinding.bind(view);
    }

    public void bindArticle(final ArticleItemBean article) {
        if (article != null) {
            bindTitle(article);
            // The listener captures this article, and each non-null bind replaces it, so a tap
            // opens the most recently bound article. Taps that RateLimiter marks as rapid are
            // dropped.
            binding.tvTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (RateLimiter.isRapidClick()) {
                        return;
                    }
                    ContentRouter.openArticleItem(itemView.getContext(), article);

                }
            });
        }
    }

    private void bindTitle(ArticleItemBean article) {
        String tag = article.getSubjectCardTitle();
        if (!TextUtils.isEmpty(tag)) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            // start is 0 because the builder is new, so the span covers only the tag. With a
            // 2-character tag it covers [0, 2) and the title after it stays unstyled.
            // INCLUSIVE_EXCLUSIVE extends the span to text inserted at its start, but not to text
            // inserted at its end.
            int start = builder.length();
            builder.append(tag);
            int end = builder.length();
            builder.append(article.getListTitle());
            builder.setSpan(SpanUtils.createTagSpan(itemView.getContext(), tag), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            binding.tvTitle.setText(builder);
        } else {
            binding.tvTitle.setText(article.getListTitle());
        }
    }
}
