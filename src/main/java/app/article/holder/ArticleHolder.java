/*
 * Binds one article list item that has a picture into its row. It picks the tag text from the
 * document type and draws the title either with the tag styled inline or with the tag in its own
 * view. It then moves the info bar according to how many lines the title takes. It also fills the
 * column name, loads the picture with Glide, shows a started or ended label from the start and end
 * times, and shows video, live or image-count badges by document type. Each bind first resets the
 * views it may turn on, because one holder is reused for many items.
 */
package app.article.holder;

import android.text.SpannableStringBuilder;
import com.bumptech.glide.Glide;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.PersonalArticleHolderBinding;
import com.h24.common.bean.ArticleItemBean;
import com.h24.common.FormatUtils;
import com.h24.news.util.SpanUtils;
import com.h24.news.util.TextLayoutMeasurer;

import java.util.Date;

public class ArticleHolder extends BaseRecyclerViewHolder<ArticleItemBean> {
    /**
     * View binding for the item layout, created once in the constructor and used by every later
     * bind.
     */
    private PersonalArticleHolderBinding binding;
    public ArticleHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.personal_article_holder_layout);
        binding = PersonalArticleHolderBinding.bind(itemView);
    }

    //标题不足三行时信息栏与图片底部对齐，否则放在标题下方
    private void adjustImageLayout() {
        int lines =
                TextLayoutMeasurer.measureTextLines(binding.tvTitle.getText(), binding.tvTitle.getPaint());
        RelativeLayout.LayoutParams layoutParams =
                (RelativeLayout.LayoutParams) binding.tvInfo.getLayoutParams();
        if (lines < 3) {
            // Passing 0 as the anchor removes that rule, so a reused holder never keeps both BELOW
            // and ALIGN_BOTTOM at once.
            layoutParams.addRule(RelativeLayout.BELOW, 0);
            layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.frame_iv);
        } else {
            layoutParams.addRule(RelativeLayout.BELOW, R.id.tv_title);
            layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, 0);
        }
        binding.tvInfo.setLayoutParams(layoutParams);
    }

    @Override
    public void bindView(ArticleItemBean data) {
        String tag = data.getTag();
        // Document types 2, 3 and 5 replace the server tag with a fixed label. The values differ,
        // so at most one of these overrides applies.
        if (2 == data.getDocType()) {
            tag = "图集";
        }
        if (5 == data.getDocType()) {
            tag = "活动";
        }
        if (3 == data.getDocType()) {
            tag = "专题";
        }
        // Hidden first so that a tag shown for a previously bound item does not stay visible.
        binding.tvTag.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(tag)) {
            if (SpanUtils.isSpecialTag(tag)) {
                // The tag is placed before the title and styled in place. For the tag 专题, start is
                // 0 and end is 2, so the span covers only the tag, and the exclusive end keeps the
                // appended title outside it.
                SpannableStringBuilder ssb = new SpannableStringBuilder();
                int start = ssb.length();
                ssb.append(tag);
                int end = ssb.length();
                ssb.append(data.getListTitle());
                ssb.setSpan(SpanUtils.createTagSpan(itemView.getContext(), tag),
                        start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                binding.tvTitle.setText(ssb);
            } else {
                binding.tvTag.setVisibility(View.VISIBLE);
                binding.tvTitle.setText(data.getListTitle());
                binding.tvTag.setText(tag);
            }
        } else {
            binding.tvTitle.setText(data.getListTitle());
        }

        // Runs only after every setText branch above, because the layout choice depends on the
        // line count of the final title text.
        adjustImageLayout();

        String columnName = data.getColumnName();
        int limit = 11;
        binding.tvColumn.setText(FormatUtils.truncateText(columnName, limit));

        Glide.with(itemView.getContext()).load(mData.toSinglePic()).placeholder(R.drawable.ic_load_error)
                .error(R.drawable.ic_load_error).into(binding.iv);

        // A single clock reading serves both the start check and the end check, so the two checks
        // agree.
        long currentTime = new Date().getTime();
        // An end time already past counts as ended; 0 means no end.
        boolean singInProgress = data.getEndTime() == 0 || currentTime < data.getEndTime();

        // The label appears only once a nonzero start time has been reached. A start of 0, or a
        // start still in the future, leaves it INVISIBLE, which keeps its space in the layout.
        binding.tvLabel.setVisibility((data.getStartTime() != 0 && currentTime >= data.getStartTime()) ? View.VISIBLE :
                View.INVISIBLE);
        // The selected state and the text both follow the end-time check, so a shown label reads
        // 进行中 until the end time passes and 已结束 after it.
        binding.tvLabel.setSelected(singInProgress);
        binding.tvLabel.setText(singInProgress ? "进行中" : "已结束");

        // Reset on every bind; only the video and live branches below show these views again.
        binding.ivVideo.setVisibility(View.GONE);
        binding.tvDuration.setVisibility(View.GONE);

        //视频播放标签显示
        if (data.getDocType() == 7 || data.getDocType() == 999 ||
                (data.getDocType() == 4 && data.getType() == 5)) {
            binding.ivVideo.setVisibility(View.VISIBLE);
            binding.tvDuration.setVisibility(View.VISIBLE);
            binding.ivVideo.setImageResource(R.mipmap.module_player_controls_play);
            // The video duration is multiplied by 1000 before formatting, so 90 becomes 90000.
            binding.tvDuration.setText(FormatUtils.formatDuration(data.getVideoDuration() * 1000));
        }

        //直播标签展示
        if (data.getDocType() == 8) {
            // Live items reuse the badge view with a live icon and leave the duration hidden from
            // the reset above.
            binding.ivVideo.setVisibility(View.VISIBLE);
            binding.ivVideo.setImageResource(R.mipmap.ic_item_type_live);
        }

        if (data.getDocType() == 2 && data.getAttachImageNum() > 0) {
            binding.llNum.setVisibility(View.VISIBLE);
            // For example, 5 attached images gives 5图; any other type or a count of 0 hides the
            // count box.
            binding.tvImgNum.setText(String.format("%d图", data.getAttachImageNum()));
        } else {
            binding.llNum.setVisibility(View.GONE);
        }

    }
}
