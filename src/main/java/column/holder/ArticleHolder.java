/*
 * Binds one article row that has a cover image. bindView builds the title with an inline or
 * separate tag and places the info block by the title's line count. It then sets the date, the
 * cover, the start and end status, a play or live icon with duration, and an image count. Every
 * view it can hide is reset on each bind, because a recycled holder may still show the previous
 * article's state.
 */
package column.holder;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.bumptech.glide.RequestBuilder;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.ArticleHolderBinding;
import com.drabetro.qjwb.utils.HighlightUtils;
import com.h24.common.FormatUtils;
import com.h24.common.bean.ArticleItemBean;
import com.h24.news.util.SpanUtils;
import com.h24.news.util.TextLayoutMeasurer;

import java.util.Date;

public class ArticleHolder extends BaseRecyclerViewHolder<ArticleItemBean> {

    private ArticleHolderBinding binding;

    public ArticleHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.column_detail_article_holder_layout);
        binding = ArticleHolderBinding.bind(itemView);
    }

    @Override
    public void bindView(ArticleItemBean item) {
        String title = item.getListTitle();
        String tag = item.getTag();
        // These doc types replace whatever tag the item carried with a fixed label; the three
        // values are exclusive, so at most one applies.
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
            // A special tag is drawn inside the title text: the tag goes first and a tag span
            // covers only its characters, so a two-character tag gets a span from 0 to 2, with the
            // highlighted title after it. Other tags go to the separate tagView.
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

        // Must run after the title text is set, because it measures that text.
        adjustTitleLayout();

        // 设置时间
        binding.timeView.setText(FormatUtils.formatFullDate(item.getPublishTime()));

        // 设置封面
        RequestBuilder<Drawable> builder = com.bumptech.glide.Glide.with(itemView.getContext())
                .load(mData.toSinglePic())
                .placeholder(R.drawable.ic_load_error);
        // The same drawable serves as the placeholder while loading and as the error image when
        // the load fails.
        builder = builder.error(R.drawable.ic_load_error);
        builder.into(binding.coverView);

        // 设置进行状态
        long time = new Date().getTime();
        // An end time of 0 counts as open-ended, so the item stays in progress; otherwise it is in
        // progress until now passes the end time. The status view is INVISIBLE, keeping its space,
        // when the start time is 0 or not yet reached.
        boolean inProgress = item.getEndTime() == 0 || time < item.getEndTime();
        binding.statusView.setVisibility(item.getStartTime() == 0 || time < item.getStartTime() ? View.INVISIBLE : View.VISIBLE);
        binding.statusView.setSelected(inProgress);
        binding.statusView.setText(inProgress ? "进行中" : "已结束");

        // 设置文章类型
        binding.typeIcon.setVisibility(View.GONE);
        binding.durationView.setVisibility(View.GONE);
        // Video-like types get a play icon and a duration, which is multiplied by 1000 before
        // formatting, so 90 becomes 90000.
        if (item.getDocType() == 7
                || item.getDocType() == 999
                || (item.getDocType() == 4 && item.getType() == 5)) {
            binding.typeIcon.setVisibility(View.VISIBLE);
            binding.durationView.setVisibility(View.VISIBLE);
            binding.typeIcon.setImageResource(R.mipmap.module_player_controls_play);
            binding.durationView.setText(FormatUtils.formatDuration(item.getVideoDuration() * 1000));
        }
        // Doc type 8 shows the live icon and leaves the duration hidden.
        if (item.getDocType() == 8) {
            binding.typeIcon.setVisibility(View.VISIBLE);
            binding.typeIcon.setImageResource(R.mipmap.ic_item_type_live);
        }

        // 设置图片数量
        if (item.getDocType() == 2 && item.getAttachImageNum() > 0) {
            binding.imageCountLayout.setVisibility(View.VISIBLE);
            binding.imageCountView.setText(String.format("%d图", item.getAttachImageNum()));
        } else {
            binding.imageCountLayout.setVisibility(View.GONE);
        }
    }

    private void adjustTitleLayout() {
        // Below three lines the info block is anchored to the bottom of frame_iv; from three lines
        // on it sits under tv_title. Each branch sets the other rule to 0, which removes that
        // anchor, because the layout params stay on the view when a row is recycled.
        int titleLines = TextLayoutMeasurer.measureTextLines(binding.titleView.getText(), binding.titleView.getPaint());
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.infoLayout.getLayoutParams();
        if (titleLines < 3) {
            layoutParams.addRule(RelativeLayout.BELOW, 0);
            layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.frame_iv);
        } else {
            layoutParams.addRule(RelativeLayout.BELOW, R.id.tv_title);
            layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, 0);
        }
        binding.infoLayout.setLayoutParams(layoutParams);
    }
}
