/*
 * Binds a topic article into a row with no title line, showing a tag, the column name, the elapsed
 * publish time, a comment count and the topic image. The tag defaults to the topic text and is
 * overwritten with the pinned text when the item is on top, which also hides the time.
 */
package app.news.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.bumptech.glide.Glide;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.NewsTopicNoTitleHolderBinding;
import com.drabetro.qjwb.utils.biz.ContentRouter;
import com.drabetro.qjwb.utils.biz.TimeFormatUtils;
import com.drabetro.qjwb.utils.click.RateLimiter;
import com.h24.common.FormatUtils;
import com.h24.common.bean.ArticleItemBean;

public class TopicNoTitleHolder extends BaseRecyclerViewHolder<ArticleItemBean> implements com.obribex.adapter.click.OnItemClickListener {
    private NewsTopicNoTitleHolderBinding binding;

    public TopicNoTitleHolder(@NonNull ViewGroup parent) {
        super(BaseRecyclerViewHolder.inflate(R.layout.news_topic_no_title_holder_layout, parent, false));
        binding = NewsTopicNoTitleHolderBinding.bind(itemView);
    }

    @Override
    public void bindView(ArticleItemBean data) {
        // Hidden first so every bind starts from a known state before the tag checks below set it
        // again.
        binding.tvTag.setVisibility(View.GONE);
        if (!TextUtils.isEmpty("专题")) {
            binding.tvTag.setVisibility(View.VISIBLE);
            binding.tvTag.setText("专题");
        }
        // A top item swaps the tag text for the pinned label and hides the time; any other item
        // shows the time again, which matters because holders are recycled.
        if (data.isTop()) {
            binding.tvTag.setVisibility(View.VISIBLE);
            binding.tvTag.setText("置顶");
            binding.tvTime.setVisibility(View.GONE);
        } else {
            binding.tvTime.setVisibility(View.VISIBLE);
        }
        // The column name goes through FormatUtils.truncateText with a limit of 8.
        binding.tvColumn.setText(FormatUtils.truncateText(data.getColumnName(), 8));
        // The time text is set even when the view is hidden, so the view holds the current item's
        // value.
        binding.tvTime.setText(TimeFormatUtils.formatElapsed(data.getPublishTime()));
        binding.tvRead.setVisibility(View.GONE);

        // The comment count shows only from 10 up: 9 hides it, while 10 shows the count string
        // followed by the comment suffix.
        binding.tvComment.setVisibility(data.getCommentNum() >= 10 ? View.VISIBLE : View.GONE);
        binding.tvComment.setText(String.format("%s评论", data.getCommentNumStr()));
        Glide.with(itemView.getContext())
                .load(data.getFigurePath())
                .placeholder(R.drawable.ic_load_error)
                .error(R.drawable.ic_load_error)
                .into(binding.ivTopic);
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
