/*
 * Binds an ArticleItemBean into a topic article row: title with an optional tag, column, publish
 * time, cover image, a status label based on time, and badges by type. The tag comes from the doc
 * type or from the bean. It is drawn either as a span before the title or in its own view, and the
 * info line is then placed according to the measured title line count. onItemClick opens the bound
 * item through ContentRouter.
 */
package app.detail.holder;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.obribex.adapter.BaseRecyclerViewHolder;

import com.bumptech.glide.Glide;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.TopicArticleHolderBinding;
import com.drabetro.qjwb.utils.biz.ContentRouter;
import com.h24.common.FormatUtils;
import com.h24.common.bean.ArticleItemBean;
import com.h24.news.util.SpanUtils;
import com.h24.news.util.TextLayoutMeasurer;

import java.util.Date;

public class TopicArticleHolder extends BaseRecyclerViewHolder<ArticleItemBean> implements com.obribex.adapter.click.OnItemClickListener {
    private TopicArticleHolderBinding binding;

    public TopicArticleHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.topic_article_holder_layout);
        binding = TopicArticleHolderBinding.bind(itemView);
    }

    /**
     * Titles measured at fewer than 3 lines pin the info row to the bottom of frame_iv; 3 or more
     * lines put it below the title. Each branch clears the other rule with 0, so a recycled holder
     * never carries both rules.
     */
    private void adjustTitleLayout() {
        int lineCount = TextLayoutMeasurer.measureTextLines(binding.tvTitle.getText(),
                binding.tvTitle.getPaint());
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.tvInfo.getLayoutParams();
        if (lineCount  < 3){
            layoutParams.addRule(RelativeLayout.BELOW,0);
            layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.frame_iv);
        }else {
            layoutParams.addRule(RelativeLayout.BELOW,R.id.tv_title);
            layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, 0);
        }
        binding.tvInfo.setLayoutParams(layoutParams);
    }

    @Override
    public void onItemClick(View v, int position) {
        ContentRouter.openArticleItem(v.getContext(), mData);
    }

    @Override
    public void bindView(ArticleItemBean obj) {
        String tag = obj.getTag();
        // Doc types 2, 5 and 3 replace the bean's own tag with fixed labels. Other types keep
        // getTag, which may be empty.
        if (2 == obj.getDocType()) {
            tag = "图集";
        }
        if (5 == obj.getDocType()) {
            tag = "活动";
        }
        if (3 == obj.getDocType()) {
            tag = "专题";
        }
        // The tag view is hidden first, so rows with no tag or a special tag do not show an
        // earlier row's tag.
        binding.tvTag.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(tag)) {
            // A special tag becomes a span over its own characters at the front of the title. For
            // example, a 2-character tag is spanned from 0 to 2, and the list title follows
            // unspanned.
            if (SpanUtils.isSpecialTag(tag)) {
                SpannableStringBuilder builder = new SpannableStringBuilder();
                int start = builder.length();
                builder.append(tag);
                int end = builder.length();
                builder.append(obj.getListTitle());
                builder.setSpan(SpanUtils.createTagSpan(itemView.getContext(), tag), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                binding.tvTitle.setText(builder);
            }else {
                binding.tvTag.setVisibility(View.VISIBLE);
                binding.tvTitle.setText(obj.getListTitle());
                binding.tvTag.setText(tag);
            }
        } else {
            binding.tvTitle.setText(obj.getListTitle());
        }
        // This must run after the title text is set, because the measurement reads the current
        // text, including any tag prefix.
        adjustTitleLayout();

        binding.tvColumn.setText(FormatUtils.truncateText(obj.getColumnName(), 8));
        binding.tvTime.setText(FormatUtils.formatFullDate(obj.getPublishTime()));
        // The picture comes from mData, not obj. Placeholder and error use the same drawable.
        Glide.with(itemView.getContext())
                .load(mData.toSinglePic())
                .placeholder(R.drawable.ic_load_error)
                .error(R.drawable.ic_load_error)
                .into(binding.iv);
        // The label is INVISIBLE (space kept) when there is no start time (0) or the start is
        // still ahead. Otherwise it reads ongoing until the end time (none when 0), then ended.
        long currentTime = new Date().getTime();
        boolean isOngoing = obj.getEndTime() == 0 || currentTime < obj.getEndTime(); // 是否进行中
        binding.tvLabel.setVisibility(obj.getStartTime() == 0 || currentTime < obj.getStartTime() ? View.INVISIBLE : View.VISIBLE);
        binding.tvLabel.setSelected(isOngoing);
        binding.tvLabel.setText(isOngoing ? "进行中" : "已结束");

        // 默认隐藏
        binding.ivVideo.setVisibility(View.GONE);
        binding.tvDuration.setVisibility(View.GONE);

        // Doc types 7 and 999, and doc type 4 with type 5, show the play icon and a duration. The
        // duration is multiplied by 1000 before formatting, so 90 is passed as 90000.
        if (obj.getDocType() == 7 || obj.getDocType() == 999 || (obj.getDocType() == 4 && obj.getType() == 5)) {
            binding.ivVideo.setVisibility(View.VISIBLE);
            binding.tvDuration.setVisibility(View.VISIBLE);
            binding.ivVideo.setImageResource(R.mipmap.module_player_controls_play);
            binding.tvDuration.setText(FormatUtils.formatDuration(obj.getVideoDuration() * 1000));
        }
        // Doc type 8 reuses ivVideo with the live icon but leaves the duration hidden.
        if (obj.getDocType() == 8) {
            binding.ivVideo.setVisibility(View.VISIBLE);
            binding.ivVideo.setImageResource(R.mipmap.ic_item_type_live);
        }

        // 图集
        if ((obj.getDocType() == 2) && obj.getAttachImageNum() > 0) {
            // Only doc type 2 with a positive image count shows the count, for example 12 gives
            // 12图. Every other row hides it.
            binding.llNum.setVisibility(View.VISIBLE);
            binding.tvImgNum.setText(String.format("%d图", obj.getAttachImageNum()));
        } else {
            binding.llNum.setVisibility(View.GONE);
        }
    }
}
