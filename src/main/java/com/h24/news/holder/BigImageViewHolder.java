/*
 * Binds one ArticleItemBean into a list row with a large picture: b fills the title, tag, column
 * name, read count, publish time and image, and a opens the article for H on a click unless that
 * click is judged a double click. The constructor calls ButterKnife.bind, which fills the
 * @BindView fields through BigImageViewHolder_ViewBinding before b or a can run. Each call of b
 * rewrites every view it touches, so one instance can show a different item on each call.
 */
package com.h24.news.holder;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obribex.adapter.f_2;
import com.bumptech.glide.Glide;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.utils.biz.ArticleNavigator;
import com.drabetro.qjwb.utils.biz.TimeFormatUtils;
import com.drabetro.qjwb.utils.click.DoubleClickUtils;
import com.h24.common.bean.ArticleItemBean;

import common.lib.text.StringUtils;
import common.lib.ui.span.TagSpanUtils;

public class BigImageViewHolder extends f_2<ArticleItemBean> implements com.obribex.adapter.g.a {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv)
    ImageView imageView;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.tv_column)
    TextView tvColumn;
    @BindView(R.id.tv_read)
    TextView tvRead;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_img_num)
    TextView tvImgNum;
    @BindView(R.id.ll_num)
    LinearLayout llNum;
    @BindView(R.id.tv_status)
    TextView tvStatus;

    public BigImageViewHolder(@NonNull ViewGroup itemView) {
        super(f_2.a(R.layout.news_big_image_holder_layout, itemView, false));
        // ButterKnife.bind must run before any bound field is read. A view id missing from the
        // layout makes it throw here rather than later in b.
        ButterKnife.bind(this, a_4);
    }

    @Override
    public void b(ArticleItemBean itemBean) {
        String tag = itemBean.getTag();
        // The tag is hidden first so that a tag made visible by an earlier call does not stay
        // visible when this item has no tag or draws its tag as a span.
        tvTag.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(tag)) {
            if (TagSpanUtils.isTagSpan(tag)) {
                // the tag is drawn as a span in front of the title
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                // The builder is empty here, so tagStart is 0 and tagEnd is the tag length. For a
                // 2-character tag, the span covers [0, 2) and the title starts at index 2.
                int tagStart = spannableStringBuilder.length();
                spannableStringBuilder.append(tag);
                int tagEnd = spannableStringBuilder.length();
                spannableStringBuilder.append(itemBean.getListTitle());
                Object span = TagSpanUtils.createSpan(a_4.getContext(), tag);
                // SPAN_INCLUSIVE_EXCLUSIVE leaves text inserted at tagEnd outside the span, so the
                // title keeps its plain style.
                spannableStringBuilder.setSpan(span, tagStart, tagEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tvTitle.setText(spannableStringBuilder);
            } else {
                tvTag.setVisibility(View.VISIBLE);
                tvTitle.setText(itemBean.getListTitle());
                tvTag.setText(tag);
            }
        } else{
            tvTitle.setText(itemBean.getListTitle());
        }

        // A pinned item reuses tvTag for the "置顶" label and replaces any plain tag set above. A
        // span tag stays inside the title, so the span tag and "置顶" can both show at once. Read
        // count and time are hidden for pinned items and shown again otherwise.
        if (itemBean.isTop()){
            tvRead.setVisibility(View.GONE);
            tvTag.setVisibility(View.VISIBLE);
            tvTag.setText("置顶");
            tvTime.setVisibility(View.GONE);
        } else {
            tvRead.setVisibility(View.VISIBLE);
            tvTime.setVisibility(View.VISIBLE);
        }

        tvColumn.setText(StringUtils.truncate(itemBean.getColumnName(), 8));
        // The read total arrives as a string and gets the "阅读" suffix. For example, "120" becomes
        // "120阅读".
        tvRead.setText(String.format("%s阅读", itemBean.getReadTotalNumStr()));
        tvTime.setText(TimeFormatUtils.formatTime(itemBean.getPublishTime()));

        // Glide ties the request to the context's lifecycle. ic_load_error is shown both while the
        // image loads and when the load fails.
        Glide.with(a_4.getContext()).load(itemBean.getListPicsBig())
                .placeholder(R.drawable.ic_load_error)
                .error(R.drawable.ic_load_error)
                .into(imageView);
    }

    @Override
    public void a(View view, int position) {
        // A click judged a double click returns before navigation, so the article is not opened
        // twice.
        if (DoubleClickUtils.isDoubleClick()){
            return;
        }
        ArticleNavigator.open(view.getContext(), H);
    }
}
