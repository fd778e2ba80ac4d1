/*
 * Binds an activity article into a list row with a tagged title, an info line, a status label
 * derived from the item's start and end times, and a cover image loaded with Glide. bindView sets
 * the title text before it calls adjustTitleLayout, because that method measures the text already
 * in tvTitle to decide where the info bar sits. A row click opens the bound article through
 * ContentRouter unless RateLimiter reports a rapid click.
 */
package app.news.holder;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.bumptech.glide.Glide;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.NewsActivityHolderLayoutBinding;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.drabetro.qjwb.utils.biz.ContentRouter;
import com.drabetro.qjwb.utils.click.RateLimiter;
import com.h24.common.bean.ArticleItemBean;
import com.h24.news.util.SpanUtils;
import com.h24.news.util.TextLayoutMeasurer;

import java.util.Date;

public class ActivityHolder extends BaseRecyclerViewHolder<ArticleItemBean> implements com.obribex.adapter.click.OnItemClickListener {

    /**
     * Protected so subclasses reach the same views; it is bound once in the constructor to
     * itemView and reused on every bind.
     */
    protected final NewsActivityHolderLayoutBinding binding;

    public ActivityHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.news_activity_holder_layout);
        binding = NewsActivityHolderLayoutBinding.bind(itemView);
    }

    @Override
    public void bindView(ArticleItemBean item) {
        if (!TextUtils.isEmpty("活动")) {
            if (SpanUtils.isSpecialTag("活动")) {
                // For a special tag the title becomes the tag followed by the list title, with the
                // tag span covering only the tag; a two-character tag gives start 0 and end 2, and
                // SPAN_INCLUSIVE_EXCLUSIVE keeps the title appended from index 2 outside the span.
                SpannableStringBuilder spannableBuilder = new SpannableStringBuilder();
                int start = spannableBuilder.length();
                spannableBuilder.append("活动");
                int end = spannableBuilder.length();
                spannableBuilder.append(item.getListTitle());
                spannableBuilder.setSpan(SpanUtils.createTagSpan(itemView.getContext(), "活动"), start, end,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                binding.tvTitle.setText(spannableBuilder);
            } else {
                binding.tvTitle.setText(item.getListTitle());
            }
        } else {
            binding.tvTitle.setText(item.getListTitle());
        }
        binding.tvInfo.bindArticle(item);
        // Must run after the title text is set, since the line count is measured from the text
        // currently in tvTitle.
        adjustTitleLayout();
        long now = new Date().getTime();
        // An end time of 0 counts as no end, so the activity is running; otherwise it runs while
        // now, in epoch milliseconds, is before the end.
        boolean isRunning = item.getEndTime() == 0 || now < item.getEndTime();
        // INVISIBLE keeps the label's space while the start time is 0 or still ahead; once the
        // start has passed the label shows, e.g. a past start with a past end shows the finished
        // text.
        binding.tvStatus.setVisibility((item.getStartTime() == 0 || now < item.getStartTime()) ? View.INVISIBLE : View.VISIBLE);
        binding.tvStatus.setSelected(isRunning);
        binding.tvStatus.setText(AppUtils.getString(isRunning ? R.string.news_activity_status_going : R.string.news_activity_status_finished));
        Glide.with(itemView.getContext()).load(item.toSinglePic()).placeholder(R.drawable.ic_load_error).error(R.drawable.ic_load_error).into(binding.iv);
    }

    @Override
    public void onItemClick(View view, int position) {
        if (RateLimiter.isRapidClick()) {
            return;
        }
        ContentRouter.openArticleItem(view.getContext(), mData);
    }


    //根据标题行数调整信息栏位置
    private void adjustTitleLayout() {
        // Fewer than 3 lines clears the BELOW rule (0 removes a rule) and aligns the info bar's
        // bottom with frame_iv; 3 or more puts it below the title and clears the bottom alignment.
        // A 2-line title therefore pins the info bar to the image bottom.
        int lines = TextLayoutMeasurer.measureTextLines(binding.tvTitle.getText(), binding.tvTitle.getPaint());
        RelativeLayout.LayoutParams titleViewLayoutParams = (RelativeLayout.LayoutParams) binding.tvInfo.getLayoutParams();
        if (lines < 3) {
            titleViewLayoutParams.addRule(RelativeLayout.BELOW, 0);
            titleViewLayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.frame_iv);
        } else {
            titleViewLayoutParams.addRule(RelativeLayout.BELOW, R.id.tv_title);
            titleViewLayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, 0);
        }
        // Both rules are set in each branch, so a recycled row never keeps the other case's rule;
        // reassigning the params makes the new rules take effect on the next layout.
        binding.tvInfo.setLayoutParams(titleViewLayoutParams);
    }
}
