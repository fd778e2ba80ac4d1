/*
 * Binds an ArticleItemBean into a recommendation row with a thumbnail. It resolves the tag from
 * the doc type, puts it either in the title as a span or in a separate tag view, then positions
 * the info line according to how many lines the title takes. It also sets the column, read text,
 * image, activity label, video or live overlay and image count. Each bind resets the optional
 * views first, so a recycled row shows nothing left over from its previous item.
 */
package app.detail.holder;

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
import com.drabetro.qjwb.binding.DetailRecommendHolderBinding;
import com.h24.common.bean.ArticleItemBean;
import com.h24.common.FormatUtils;
import com.h24.news.util.SpanUtils;
import com.h24.news.util.TextLayoutMeasurer;

import java.util.Date;

public class RecommendImageHolder extends BaseRecyclerViewHolder<ArticleItemBean> {
    /**
     * Field initializers run after the super constructor, so itemView is already inflated when the
     * binding is created.
     */
    private DetailRecommendHolderBinding binding = DetailRecommendHolderBinding.bind(itemView);

    public RecommendImageHolder(
            @NonNull ViewGroup list) {
        super(BaseRecyclerViewHolder
                .inflate(R.layout.detail_recommend_holder_layout, list, false));
    }

    /**
     * Titles under three lines pin the info line to the image's bottom edge; longer titles put it
     * below the title. Passing 0 to addRule clears the rule that the other branch set, so a
     * recycled row cannot keep both rules.
     */
    private void updateTitleLayout() {
        int lines = TextLayoutMeasurer.measureTextLines(binding.tvTitle.getText(), binding.tvTitle.getPaint());
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.tvInfo.getLayoutParams();
        if (lines < 3) {
            layoutParams.addRule(RelativeLayout.BELOW, 0);
            layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.frame_iv);
        } else {
            layoutParams.addRule(RelativeLayout.BELOW, R.id.tv_title);
            layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, 0);
        }
        binding.tvInfo.setLayoutParams(layoutParams);
    }

    @Override
    public void bindView(ArticleItemBean item) {
        String tag = item.getTag();
        // Doc types 2, 5 and 3 replace the item's own tag with fixed text; other doc types keep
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
        // Hidden by default so a recycled row does not keep the previous item's tag.
        binding.tvTag.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(tag)) {
            // A special tag is drawn as a span over the range from 0 to the tag's length, at the
            // front of the title. Any other tag goes in the separate tag view, and the title is
            // left plain.
            if (SpanUtils.isSpecialTag(tag)) {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                int start = spannableStringBuilder.length();
                spannableStringBuilder.append(tag);
                int end = spannableStringBuilder.length();
                spannableStringBuilder.append(item.getListTitle());
                spannableStringBuilder.setSpan(SpanUtils.createTagSpan(itemView.getContext(), tag), start, end,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                binding.tvTitle.setText(spannableStringBuilder);
            } else {
                binding.tvTag.setVisibility(View.VISIBLE);
                binding.tvTitle.setText(item.getListTitle());
                binding.tvTag.setText(tag);
            }
        } else {
            binding.tvTitle.setText(item.getListTitle());
        }
        // Runs after the title text is set, because the line count is measured from that text.
        updateTitleLayout();
        // The column name is passed to truncateText with a limit of 11.
        binding.tvColumn.setText(FormatUtils.truncateText(item.getColumnName(), 11));
        binding.tvRead.setText(FormatUtils.formatViewAction(item.getDocType(), item.getType(), item.getReadTotalNumStr()));
        Glide.with(itemView.getContext())
                .load(item.toSinglePic())
                .placeholder(R.drawable.ic_load_error)
                .error(R.drawable.ic_load_error)
                .into(binding.iv);
        long currentTime = new Date().getTime();
        // 活动 标签展示
        boolean ongoing = item.getEndTime() == 0 || currentTime < item.getEndTime();
        // The label is INVISIBLE when the start time is 0 or still in the future. Example: a past
        // start time and an end time of 0 make it visible and selected, with the ongoing text.
        binding.tvLabel.setVisibility((item.getStartTime() == 0L || currentTime < item.getStartTime()) ? View.INVISIBLE : View.VISIBLE);
        binding.tvLabel.setSelected(ongoing);
        binding.tvLabel.setText(ongoing ? "进行中" : "已结束");
        // video
        binding.ivVideo.setVisibility(View.GONE);
        binding.tvDuration.setVisibility(View.GONE);
        // Doc types 7 and 999, and doc type 4 with type 5, show the play icon and a duration. The
        // duration is multiplied by 1000 before formatting, so 90 becomes 90000.
        if (item.getDocType() == 7 || item.getDocType() == 999 || (item.getDocType() == 4 && item.getType() == 5)) {
            binding.ivVideo.setVisibility(View.VISIBLE);
            binding.tvDuration.setVisibility(View.VISIBLE);
            binding.ivVideo.setImageResource(R.mipmap.module_player_controls_play);

            binding.tvDuration.setText(FormatUtils.formatDuration(item.getVideoDuration() * 1000));
        }

        // Doc type 8 shows the live icon without a duration, since the duration view stays hidden
        // from the reset above.
        if (item.getDocType() == 8) {
            binding.ivVideo.setVisibility(View.VISIBLE);
            binding.ivVideo.setImageResource(R.mipmap.ic_item_type_live);
        }

        // image count
        if (item.getDocType() == 2 && item.getAttachImageNum() > 0) {
            binding.llNum.setVisibility(View.VISIBLE);
            binding.tvImgNum.setText(String.format("%d图", item.getAttachImageNum()));
        } else {
            binding.llNum.setVisibility(View.GONE);
        }
    }
}
