/*
 * The bottom info row of an article list item. The constructor inflates the binding and reads
 * whether comment counts may be shown, and bindArticle fills the tag, column, time and comment
 * views from one article. Each bind sets the visibility of every view it touches, so binding
 * another article leaves no state behind from the previous one.
 */
package com.h24.news.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.NewsBottomBinding;
import com.drabetro.qjwb.utils.biz.TimeFormatUtils;
import com.h24.common.FormatUtils;
import com.h24.common.bean.ArticleItemBean;

/**
 * 列表文章item底部信息布局
 *
 */
public class NewsBottomInfoLayout extends FrameLayout {
    private NewsBottomBinding binding;
    private boolean showComment;
    public NewsBottomInfoLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = NewsBottomBinding.inflate(LayoutInflater.from(context),this,true);
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.NewsBottomView);
        // The comment view is shown by default when the attribute is absent; hideCommentCount
        // hides it only until the next bindArticle.
        showComment = typedArray.getBoolean(0,true);
        typedArray.recycle();
        binding.tvComment.setVisibility(showComment?VISIBLE:GONE);
    }

    public void bindArticle(ArticleItemBean articleItemBean){
        if(articleItemBean==null)return;
        String tag = articleItemBean.getTag();
        binding.tvTag.setVisibility(GONE);
        // The two excluded tags are the same ones SpanUtils.isSpecialTag recognises, so they never
        // appear in this row.
        if (!TextUtils.isEmpty(tag)&&!(tag.equals("突发")||tag.equals("专题"))) {
            binding.tvTag.setVisibility(VISIBLE);
            binding.tvTag.setText(tag);
        }

        // A pinned article replaces any tag with "置顶" and hides the publish time.
        if(articleItemBean.isTop()){
            binding.tvTag.setVisibility(View.VISIBLE);
            binding.tvTag.setText("置顶");
            binding.tvTime.setVisibility(View.GONE);
        }else {
            binding.tvTime.setVisibility(View.VISIBLE);
        }
        //栏目
        binding.tvColumn.setText(FormatUtils.truncateText(articleItemBean.getColumnName(),8));
        //发布时间
        binding.tvTime.setText(TimeFormatUtils.formatElapsed(articleItemBean.getPublishTime()));
        //隐藏已读状态
        binding.tvRead.setVisibility(View.GONE);
        //评论数大于等于10时，显示 评论数 字样
        binding.tvComment.setVisibility(showComment && articleItemBean.getCommentNum()>=10 ? View.VISIBLE :View.GONE);
        // The text is set even when the view is hidden, and it comes from the count string rather
        // than from the number used in the visibility test.
        binding.tvComment.setText(String.format("%s评论",articleItemBean.getCommentNumStr()));
    }

    /**
     * 隐藏评论数
     */
    public void hideCommentCount() {
        binding.tvComment.setVisibility(GONE);
    }
}
