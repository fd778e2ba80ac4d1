/*
 * Binds one article into the hottest-list row: title with an optional tag, column, read count,
 * date, cover image, an activity status label, video or live badges and an image count. A tag is
 * either drawn as a span at the start of the title or shown in a separate TextView. Once the title
 * is set, adjustTitleLayout measures its line count to decide where the info row goes. A tap opens
 * the article through ContentRouter.
 */
package app.news.holder;

import android.text.Spannable;
import com.bumptech.glide.Glide;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.click.OnItemClickListener;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.HottestArticleHolderBinding;
import com.drabetro.qjwb.utils.biz.ContentRouter;
import com.h24.common.FormatUtils;
import com.h24.common.bean.ArticleItemBean;
import com.h24.news.util.SpanUtils;
import com.h24.news.util.TextLayoutMeasurer;

public class HottestArticleHolder extends BaseRecyclerViewHolder<ArticleItemBean> implements OnItemClickListener {
    /**
     * Bound in a field initializer, which runs after the super constructor has inflated itemView.
     */
    private HottestArticleHolderBinding binding = HottestArticleHolderBinding.bind(itemView);

    public HottestArticleHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.hottest_article_holder_layout);
    }

    @Override
    public void onItemClick(View v, int pos) {
        ContentRouter.openArticleItem(v.getContext(), mData);
    }

    @Override
    public void bindView(ArticleItemBean data) {
        String tag = data.getTag();
        // Doc types 2, 5 and 3 replace the item's own tag with fixed labels; at most one of these
        // checks can match.
        if (2 == data.getDocType()) {
            tag = "图集";
        }
        if (5 == data.getDocType()) {
            tag = "活动";
        }
        if (3 == data.getDocType()) {
            tag = "专题";
        }

        // 隐藏 TextView 的 Tag
        binding.tvTag.setVisibility(View.GONE);
        // tvTag was just hidden and is shown again only in the plain-tag branch, so a recycled row
        // never keeps the previous row's tag.
        if (!TextUtils.isEmpty(tag)) {
            // A special tag is drawn as a span at the start of the title. Example: tag "专题" with
            // title "X" gives "专题X", with the span covering characters 0 to 2.
            if (SpanUtils.isSpecialTag(tag)) {
                SpannableStringBuilder ssb = new SpannableStringBuilder();
                int start = ssb.length();
                ssb.append(tag);
                int end = ssb.length();
                ssb.append(data.getListTitle());
                ssb.setSpan(
                        SpanUtils.createTagSpan(itemView.getContext(), tag),
                        start, end,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                );
                binding.tvTitle.setText(ssb);
            } else {
                binding.tvTag.setVisibility(View.VISIBLE);
                binding.tvTitle.setText(data.getListTitle());
                binding.tvTag.setText(tag);
            }
        } else {
            binding.tvTitle.setText(data.getListTitle());
        }

        // Must run after the title text is set, because it measures the text now in tvTitle.
        adjustTitleLayout();

        binding.tvColumn.setText(FormatUtils.truncateText(data.getColumnName(), 8));
        binding.tvRead.setText(FormatUtils.formatViewAction(data.getDocType(), data.getType(), data.getReadTotalNumStr()));
        binding.tvTime.setText(FormatUtils.formatFullDate(data.getPublishTime()));

        Glide.with(itemView.getContext())
                .load(mData.toSinglePic())
                .placeholder(R.drawable.ic_load_error)
                .error(R.drawable.ic_load_error)
                .into(binding.iv);

        long currentTimeMillis = System.currentTimeMillis();
        boolean isSelect = false, isInActivity = false;
        // The label reads "进行中" and is selected while now is before the end time, or always when
        // the end time is 0 (no end).
        if (data.getEndTime() == 0 || currentTimeMillis < data.getEndTime()) {
            isInActivity = true;
            isSelect = true;
        }

        // The label appears only once a non-zero start time has passed; INVISIBLE keeps its space
        // in the layout.
        binding.tvLabel.setVisibility(
                data.getStartTime() != 0L && currentTimeMillis >= data.getStartTime() ?
                        View.VISIBLE : View.INVISIBLE
        );
        binding.tvLabel.setSelected(isSelect);
        binding.tvLabel.setText(isInActivity ? "进行中" : "已结束");

        // Both badges are reset first so a recycled row does not keep a previous row's badge.
        binding.ivVideo.setVisibility(View.GONE);
        binding.tvDuration.setVisibility(View.GONE);

        // Doc types 7 and 999, and doc type 4 with type 5, get a play badge and a duration. The
        // duration is multiplied by 1000 before formatting, so 90 is passed as 90000.
        if (data.getDocType() == 7 || data.getDocType() == 999 || (data.getDocType() == 4 && data.getType() == 5)) {
            binding.ivVideo.setVisibility(View.VISIBLE);
            binding.tvDuration.setVisibility(View.VISIBLE);
            binding.ivVideo.setImageResource(R.mipmap.module_player_controls_play);
            binding.tvDuration.setText(FormatUtils.formatDuration(data.getVideoDuration() * 1000));
        }

        // Doc type 8 reuses the same badge view with a live icon and no duration.
        if (data.getDocType() == 8) {
            binding.ivVideo.setVisibility(View.VISIBLE);
            binding.ivVideo.setImageResource(R.mipmap.ic_item_type_live);
        }

        // Only doc type 2 with at least one attached image shows a count, such as "5图" for 5
        // images.
        if (data.getDocType() == 2 && data.getAttachImageNum() > 0) {
            binding.llNum.setVisibility(View.VISIBLE);
            binding.tvImgNum.setText(String.format("%d图", data.getAttachImageNum()));
        } else {
            binding.llNum.setVisibility(View.GONE);
        }
    }

    private void adjustTitleLayout() {
        // With fewer than 3 measured lines, the info row is aligned to the bottom of the image
        // frame; otherwise it is placed below the title.
        int lines = TextLayoutMeasurer.measureTextLines(binding.tvTitle.getText(), binding.tvTitle.getPaint());
        RelativeLayout.LayoutParams rlParams = (RelativeLayout.LayoutParams) binding.tvInfo.getLayoutParams();
        if (lines < 3) {
            // An anchor of 0 switches off the other rule, so after a rebind only one of BELOW and
            // ALIGN_BOTTOM is in effect.
            rlParams.addRule(RelativeLayout.BELOW, 0);
            rlParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.frame_iv);
        } else {
            rlParams.addRule(RelativeLayout.BELOW, R.id.tv_title);
            rlParams.addRule(RelativeLayout.ALIGN_BOTTOM, 0);
        }

        // Setting the params again makes the view lay itself out with the changed rules.
        binding.tvInfo.setLayoutParams(rlParams);
    }
}
