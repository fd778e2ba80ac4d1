/*
 * Shows a topic card whose child articles scroll horizontally under a title. Each bind builds a
 * fresh ArticleCardAdapter from the item's child list and sets the title, prefixed with a tag span
 * when the card has its own subject title. Tapping the title, rather than the whole row, opens the
 * topic article through ContentRouter after a rapid-click check.
 */
package app.news.holder;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.NewsTopicCardHorizonLayoutBinding;
import com.drabetro.qjwb.utils.biz.ContentRouter;
import com.drabetro.qjwb.utils.click.RateLimiter;
import com.h24.common.bean.ArticleItemBean;
import com.h24.news.util.SpanUtils;

import app.news.list.ArticleCardAdapter;

public class TopicCardHorizonHolder extends BaseRecyclerViewHolder<ArticleItemBean> {
    private NewsTopicCardHorizonLayoutBinding binding;

    public TopicCardHorizonHolder(@NonNull ViewGroup parent) {
        super(BaseRecyclerViewHolder.inflate(R.layout.news_topic_card_horizon_layout, parent, false));
        binding = NewsTopicCardHorizonLayoutBinding.bind(itemView);

        // Horizontal and not reversed, so the first child article sits at the start of the strip.
        binding.recycler.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));
    }

    @Override
    public void bindView(final ArticleItemBean data) {
        // A null item returns before anything changes, leaving the previous adapter, title and
        // click listener in place.
        if (data == null) {
            return;
        }
        ArticleCardAdapter adapter = new ArticleCardAdapter(data.getChildArticleList());
        binding.recycler.setAdapter(adapter);
        setTitleSpan(data);

        // The listener is replaced on each bind and captures the final data parameter, so a tap
        // opens the item bound most recently.
        binding.tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (RateLimiter.isRapidClick()) {
                    return;
                }

                ContentRouter.openArticleItem(itemView.getContext(), data);
            }
        });
    }

    /**
     * 设置标签
     */
    private void setTitleSpan(ArticleItemBean data) {
        // The tag text comes from the item; an empty or null subject card title leaves the plain
        // list title.
        String tag = data.getSubjectCardTitle();
        if (TextUtils.isEmpty(tag)) {
            binding.tvTitle.setText(data.getListTitle());
        } else {
            // The span covers only the tag: a four-character tag gives start 0 and end 4, and the
            // list title appended from index 4 stays outside it.
            SpannableStringBuilder spannableBuilder = new SpannableStringBuilder();
            int start = spannableBuilder.length();
            spannableBuilder.append(tag);
            int end = spannableBuilder.length();
            spannableBuilder.append(data.getListTitle());
            spannableBuilder.setSpan(SpanUtils.createTagSpan(itemView.getContext(), tag), start, end,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            binding.tvTitle.setText(spannableBuilder);
        }
    }
}
