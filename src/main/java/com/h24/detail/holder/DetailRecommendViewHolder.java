/*
 * Binds a recommended article that has an image. bindArticle first schedules a one-shot layout
 * check, then sets the title with its tag, the column and an info line, and loads the picture with
 * Glide. After that it shows an activity status label, a video or live badge and, for doc type 2,
 * an image count. Badge visibility is reset on every bind so a recycled row carries none over.
 * Once the title has been laid out, the pre-draw listener moves the info bar to the bottom of the
 * picture for short titles, or below the title for long ones.
 */
package com.h24.detail.holder;

import androidx.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obribex.adapter.f;
import com.bumptech.glide.Glide;
import com.drabetro.qjwb.R;
import com.h24.common.DateUtils;
import com.h24.common.bean.ArticleItemBean;
import com.h24.news.tag.TopicTagHelper;

import java.util.Date;

/**
 * 新闻详情推荐新闻holder
 */
public class DetailRecommendViewHolder extends f {

    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_column)
    TextView tvColumn;
    @BindView(R.id.tv_read)
    TextView tvRead;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    @BindView(R.id.tv_duration)
    TextView tvDuration;
    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.ll_num)
    LinearLayout llNum;
    @BindView(R.id.tv_img_num)
    TextView tvImgNum;
    @BindView(R.id.tv_info)
    LinearLayout tvInfo;

    @Override
    public void b(Object o) {
        // b casts its argument to ArticleItemBean, so only such items may reach this holder.
        bindArticle((ArticleItemBean) o);
    }

    public DetailRecommendViewHolder(@NonNull ViewGroup parent) {
        super(a(R.layout.detail_recommend_holder_layout, parent, false));
        ButterKnife.bind(this, itemView);
    }

    public void bindArticle(ArticleItemBean articleItemBean) {
        // Registered before the title text changes, so the listener reads the new title's line
        // count at the next pre-draw.
        adjustInfoLayout();
        String tag = articleItemBean.getTag();
        // Doc types 2, 5 and 3 replace the item's tag with fixed labels, and at most one can
        // match.
        if (2 == articleItemBean.getDocType()) {
            tag = "图集";
        }
        if (5 == articleItemBean.getDocType()) {
            tag = "活动";
        }
        if (3 == articleItemBean.getDocType()) {
            tag = "专题";
        }
        // Reset so a recycled row never shows a stale tag.
        tvTag.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(tag)) {
            // A topic tag is drawn as a span over the first characters of the title. For example,
            // tag "专题" and title "News" give "专题News" spanned from 0 to 2.
            if (TopicTagHelper.isTopicTag(tag)) {
                SpannableStringBuilder ssb = new SpannableStringBuilder();
                int start = ssb.length();
                ssb.append(tag);
                int end = ssb.length();
                ssb.append(articleItemBean.getListTitle());
                ssb.setSpan(TopicTagHelper.createTopicSpan(itemView.getContext(), tag), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvTitle.setText(ssb);
            } else {
                tvTag.setVisibility(View.VISIBLE);
                tvTitle.setText(articleItemBean.getListTitle());
                tvTag.setText(tag);
            }
        } else {
            tvTitle.setText(articleItemBean.getListTitle());
        }
        tvColumn.setText(DateUtils.ellipsize(articleItemBean.getColumnName(), 11));
        // formatArticleInfo builds the info text from the doc type, the type and the read total.
        tvRead.setText(DateUtils.formatArticleInfo(articleItemBean.getDocType(), articleItemBean.getType(), articleItemBean.getReadTotalNumStr()));
        // The same drawable serves as both placeholder and error image.
        Glide.with(itemView.getContext())
                .load(articleItemBean.toSinglePic())
                .placeholder(R.drawable.ic_load_error)
                .error(R.drawable.ic_load_error)
                .into(iv);

        // 处理活动标签
        long current = new Date().getTime();
        // An end time of 0 means no end, so the item counts as ongoing; with end 1000 and current
        // 1500 it has ended. The label is visible only once a set start time is reached, and
        // INVISIBLE keeps its space in the layout.
        boolean ongoing = articleItemBean.getEndTime() == 0 || current < articleItemBean.getEndTime();
        // 开始时间为0表示未设置，此时不显示标签
        tvLabel.setVisibility(articleItemBean.getStartTime() != 0 && current >= articleItemBean.getStartTime() ? View.VISIBLE : View.INVISIBLE);
        tvLabel.setSelected(ongoing);// 区分选中未选中实现样式
        // The text follows the same ongoing flag as the selected state, so the label's wording and
        // style agree.
        tvLabel.setText(ongoing ? "进行中" : "已结束");

        // Both badges start hidden so a recycled row drops its old badge.
        ivVideo.setVisibility(View.GONE);
        tvDuration.setVisibility(View.GONE);
        // Doc type 7, or doc type 4 with type 5, gets the play icon and a duration. The duration
        // is multiplied by 1000 before formatting, so 90 becomes 90000.
        if (articleItemBean.getDocType() == 7 || (articleItemBean.getDocType() == 4 && articleItemBean.getType() == 5)) {
            ivVideo.setVisibility(View.VISIBLE);
            tvDuration.setVisibility(View.VISIBLE);
            ivVideo.setImageResource(R.mipmap.module_player_controls_play);
            tvDuration.setText(DateUtils.formatDuration(articleItemBean.getVideoDuration() * 1000));
        }
        // Doc type 8 shows the live icon without a duration. It cannot also match the video case,
        // which needs doc type 7 or 4.
        if (articleItemBean.getDocType() == 8) {
            ivVideo.setVisibility(View.VISIBLE);
            ivVideo.setImageResource(R.mipmap.ic_item_type_live);
        }
        // The count is shown only for doc type 2 with a positive image count, so 5 gives "5图",
        // while zero hides it.
        if (articleItemBean.getDocType() == 2 && articleItemBean.getAttachImageNum() > 0) {
            llNum.setVisibility(View.VISIBLE);
            tvImgNum.setText(String.format("%d图", articleItemBean.getAttachImageNum()));
        } else {
            llNum.setVisibility(View.GONE);
        }

    }

    /**
     * Waits until the title has been laid out, because the line count is only known then.
     */
    private void adjustInfoLayout() {
        tvTitle.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removed first so each registration runs once, even though every bind adds a new
                // listener.
                tvTitle.getViewTreeObserver().removeOnPreDrawListener(this);
                int lineCount = tvTitle.getLineCount();
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tvInfo.getLayoutParams();
                // For one or two lines, BELOW is cleared (0 removes a rule) and the info bar
                // aligns to the bottom of frame_iv. For three or more lines, it goes below the
                // title and the alignment is cleared.
                if (lineCount < 3) {
                    //如果只有1-2行,则让info信息栏出现在图片底部,否则,显示在title以下
                    lp.addRule(RelativeLayout.BELOW, 0);
                    lp.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.frame_iv);
                } else {
                    lp.addRule(RelativeLayout.BELOW, R.id.tv_title);
                    lp.addRule(RelativeLayout.ALIGN_BOTTOM, 0);
                }
                // Setting the params again requests a new layout with the changed rules.
                tvInfo.setLayoutParams(lp);
                // Returning true lets this draw go ahead.
                return true;
            }
        });
    }
}
