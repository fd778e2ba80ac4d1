/*
 * Binds one article search result into a row showing an image, a highlighted title, an optional
 * tag, the column, the time, an event-state label, a video or live marker, an image count and a
 * summary. bindView first derives the tag from docType. It then either draws the tag as a span
 * inside the title or shows it in a separate view. Every optional view is reset before its show
 * condition is checked, so a reused row never keeps an earlier item's state. A click opens the
 * bound article through ContentRouter.
 */
package com.h24.search.holder;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.click.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.SearchArticleItemBinding;
import com.drabetro.qjwb.utils.HighlightUtils;
import com.drabetro.qjwb.utils.biz.ContentRouter;
import com.h24.common.FormatUtils;
import com.h24.common.bean.ArticleItemBean;
import com.h24.news.util.SpanUtils;

public class SearchArticleHolder extends BaseRecyclerViewHolder<ArticleItemBean> implements OnItemClickListener {


    final SearchArticleItemBinding binding = SearchArticleItemBinding.bind(itemView);

    public SearchArticleHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.search_article_item_layout);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Reads mData, the holder's stored item, and ignores the position argument.
        ContentRouter.openArticleItem(view.getContext(), mData);
    }

    @Override
    public void bindView(ArticleItemBean item) {
        String title = item.getListTitle();
        String tagText = item.getTag();
        // A docType of 2, 5 or 3 replaces the item's own tag with a fixed label. The three checks
        // test distinct values, so at most one of them matches.
        if (2 == item.getDocType()) {
            tagText = "图集";
        }
        if (5 == item.getDocType()) {
            tagText = "活动";
        }
        if (3 == item.getDocType()) {
            tagText = "专题";
        }
        // Hidden first so a reused row drops the separate tag view whenever the tag is empty or
        // drawn inside the title.
        binding.tvTag.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(tagText)) {
            // Special tags are drawn inline, with the tag text first and the span covering only
            // that text. For a two-character tag, start is 0 and length is 2, so the span covers
            // [0, 2) and the highlighted title begins at index 2.
            if (SpanUtils.isSpecialTag(tagText)) {
                SpannableStringBuilder spanBuilder = new SpannableStringBuilder();
                int start = spanBuilder.length();
                spanBuilder.append(tagText);
                int length = spanBuilder.length();
                spanBuilder.append(HighlightUtils.highlightKeywords(title, item.getKeywords(), R.color.color_search_highlight));
                spanBuilder.setSpan(SpanUtils.createTagSpan(itemView.getContext(), tagText), start,
                        length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                binding.tvTitle.setText(spanBuilder);
            } else {
                binding.tvTag.setVisibility(View.VISIBLE);
                binding.tvTitle.setText(HighlightUtils.highlightKeywords(title, item.getKeywords(), R.color.color_search_highlight));
                binding.tvTag.setText(tagText);
            }
        } else {
            binding.tvTitle.setText(HighlightUtils.highlightKeywords(title, item.getKeywords(), R.color.color_search_highlight));
        }


        // The column name passes through truncateText with a limit of 11.
        binding.tvColumn.setText(FormatUtils.truncateText(item.getColumnName(), 11));
        binding.tvTime.setText(FormatUtils.formatRelativeTime(item.getPublishTime()));
        //显示图片
        Glide.with(itemView.getContext())
                .load(item.toSinglePic())
                .placeholder(R.drawable.ic_load_error)
                .error(R.drawable.ic_load_error)
                .into(binding.ivImage);

        // A start time of 0 hides the label, and so does a start still in the future. Otherwise
        // the label shows and is selected while now is before the end. With start 1000, end 5000
        // and now 3000, it reads 进行中 and is selected; at now 6000 it reads 已结束 and is not
        // selected.
        if (item.getStartTime() == 0 || System.currentTimeMillis() < item.getStartTime()) {
            //隐藏标签
            binding.tvLabel.setVisibility(View.GONE);
        } else {
            boolean parting = System.currentTimeMillis() < item.getEndTime();//当前时间早于结束时间即为进行中
            binding.tvLabel.setVisibility(View.VISIBLE);
            binding.tvLabel.setSelected(parting);
            binding.tvLabel.setText(parting ? "进行中" : "已结束");
        }
        //隐藏视频播放布局
        binding.ivVideo.setVisibility(View.GONE);
        // Both video views are hidden up front and reopened only by the branches below. For
        // docType 8, only the icon is reopened, with a different image, and the duration stays
        // hidden.
        binding.tvDuration.setVisibility(View.GONE);
        if (item.getDocType() == 7 || item.getDocType() == 999 ||
                (item.getDocType() == 4 && item.getType() == 5)) {
            //视频展示时长和播放背景
            binding.ivVideo.setVisibility(View.VISIBLE);
            binding.tvDuration.setVisibility(View.VISIBLE);
            binding.ivVideo.setImageResource(R.mipmap.module_player_controls_play);
            // getVideoDuration is multiplied by 1000 before formatting, so a value of 75 is passed
            // as 75000.
            binding.tvDuration.setText(
                    FormatUtils.formatDuration(item.getVideoDuration() * 1000));
        }
        if (item.getDocType() == 8) {
            binding.ivVideo.setVisibility(View.VISIBLE);
            binding.ivVideo.setImageResource(R.mipmap.ic_item_type_live);
        }

        // The count row appears only for docType 2 with at least one attached image; three images
        // display as 3图.
        if (item.getDocType() == 2 && item.getAttachImageNum() > 0) {
            binding.llNum.setVisibility(View.VISIBLE);
            binding.tvImgNum.setText(String.format("%d图", item.getAttachImageNum()));
        } else {
            binding.llNum.setVisibility(View.GONE);
        }

        // The summary is highlighted with the same keywords as the title. TextUtils.isEmpty treats
        // null and "" alike, so either hides the view.
        if (!TextUtils.isEmpty(item.getContent())) {
            binding.tvContent.setVisibility(View.VISIBLE);
            binding.tvContent
                    .setText(HighlightUtils.highlightKeywords(item.getContent(), item.getKeywords(), R.color.color_search_highlight));
        } else {
            binding.tvContent.setVisibility(View.GONE);
        }
    }
}
