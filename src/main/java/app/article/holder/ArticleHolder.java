package app.article.holder;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.g0;

import com.obribex.adapter.f_2;
import com.bumptech.glide.g;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.PersonalArticleHolderBinding;
import com.h24.common.bean.ArticleItemBean;
import com.h24.common.FormatUtils;
import com.h24.news.util.SpanUtils;
import com.h24.news.util.TextLayoutMeasurer;

import java.util.Date;

public class ArticleHolder extends f_2<ArticleItemBean> {
    private PersonalArticleHolderBinding binding;
    public ArticleHolder(@g0 ViewGroup parent) {
        super(parent, R.layout.personal_article_holder_layout);
        binding = PersonalArticleHolderBinding.bind(a_4);
    }

    //标题不足三行时信息栏与图片底部对齐，否则放在标题下方
    private void adjustImageLayout() {
        int lines =
                TextLayoutMeasurer.measureTextLines(binding.titleText.getText(), binding.titleText.getPaint());
        RelativeLayout.LayoutParams layoutParams =
                (RelativeLayout.LayoutParams) binding.infoLayout.getLayoutParams();
        // Passing 0 removes a rule. Both rules are set on every bind because reused layout params
        // still carry the previous ones.
        if (lines < 3) {
            layoutParams.addRule(RelativeLayout.BELOW, 0);
            layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.frame_iv);
        } else {
            layoutParams.addRule(RelativeLayout.BELOW, R.id.tv_title);
            layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, 0);
        }
        binding.infoLayout.setLayoutParams(layoutParams);
    }

    @Override
    public void g0(ArticleItemBean data) {
        String tag = data.getTag();
        // For doc types 2, 5 and 3, a fixed label replaces the tag from the data.
        if (2 == data.getDocType()) {
            tag = "图集";
        }
        if (5 == data.getDocType()) {
            tag = "活动";
        }
        if (3 == data.getDocType()) {
            tag = "专题";
        }
        // Hidden first because holders are reused. Only the plain-tag branch shows it again.
        binding.tagText.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(tag)) {
            if (SpanUtils.isSpecialTag(tag)) {
                SpannableStringBuilder ssb = new SpannableStringBuilder();
                int start = ssb.length();
                ssb.append(tag);
                int end = ssb.length();
                ssb.append(data.getListTitle());
                ssb.setSpan(SpanUtils.createTagSpan(a_4.getContext(), tag),
                        start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                binding.titleText.setText(ssb);
            } else {
                binding.tagText.setVisibility(View.VISIBLE);
                binding.titleText.setText(data.getListTitle());
                binding.tagText.setText(tag);
            }
        } else {
            binding.titleText.setText(data.getListTitle());
        }

        // Must run after the title text is set, since it measures the text currently shown.
        adjustImageLayout();

        String columnName = data.getColumnName();
        int limit = 11;
        binding.columnText.setText(FormatUtils.truncateText(columnName, limit));

        ((g) ((g) com.bumptech.glide.b.D(a_4.getContext()).r(B1.toSinglePic()).x0(R.drawable.ic_load_error))
                .y(R.drawable.ic_load_error)).j1(binding.imageView);

        long currentTime = new Date().getTime();
        // An end time of 0, or one already past, counts as ended.
        boolean singInProgress = currentTime < data.getEndTime();

        // Shown only once a non-zero start time has been reached. INVISIBLE keeps its space in the
        // layout.
        binding.labelText.setVisibility((data.getStartTime() != 0 && currentTime >= data.getStartTime()) ? View.VISIBLE :
                View.INVISIBLE);
        binding.labelText.setSelected(singInProgress);
        binding.labelText.setText(singInProgress ? "进行中" : "已结束");

        // Both are reset on every bind. Only the video and live branches below show them again.
        binding.videoIcon.setVisibility(View.GONE);
        binding.durationText.setVisibility(View.GONE);

        //视频播放标签显示
        if (data.getDocType() == 7 || data.getDocType() == 999 ||
                (data.getDocType() == 4 && data.getType() == 5)) {
            binding.videoIcon.setVisibility(View.VISIBLE);
            binding.durationText.setVisibility(View.VISIBLE);
            binding.videoIcon.setImageResource(R.mipmap.module_player_controls_play);
            // The duration is multiplied by 1000 before formatting, so 90 becomes 90000.
            binding.durationText.setText(FormatUtils.formatDuration(data.getVideoDuration() * 1000));
        }

        //直播标签展示
        if (data.getDocType() == 8) {
            binding.videoIcon.setVisibility(View.VISIBLE);
            binding.videoIcon.setImageResource(R.mipmap.ic_item_type_live);
        }

        // Shown only for doc type 2 with a positive count. For example, 6 gives "6图".
        if (data.getDocType() == 2 && data.getAttachImageNum() > 0) {
            binding.numLayout.setVisibility(View.VISIBLE);
            binding.imageCountText.setText(String.format("%d图", data.getAttachImageNum()));
        } else {
            binding.numLayout.setVisibility(View.GONE);
        }

    }
}
