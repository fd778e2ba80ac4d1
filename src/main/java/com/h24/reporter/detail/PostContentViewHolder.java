/*
 * Renders a post's body as rich text, with an optional prefix of a colored, tappable @group-name.
 * The content is parsed as HTML. Its links are kept as LinkSpan for admin-created posts and
 * stripped otherwise. Tapping the prefix logs an analytics event and opens the group's detail
 * screen.
 */
package com.h24.reporter.detail;

import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import cn.daily.news.analytics.Analytics;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.BaoliaoDetailContentBinding;
import com.drabetro.qjwb.utils.link.LinkSpan;
import com.h24.melrotix.bean.DataPostDetail;
import com.h24.common.holder.ValueHolder;
import com.h24.reporter.ReporterGroupDetailActivity;

public class PostContentViewHolder extends BaseRecyclerViewHolder<ValueHolder<DataPostDetail>> {

    final BaoliaoDetailContentBinding binding = BaoliaoDetailContentBinding.bind(itemView);


    public PostContentViewHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.baoliao_detail_content_layout);
    }

    @Override
    public void bindView(ValueHolder<DataPostDetail> itemData) {
        DataPostDetail data = itemData.getData();
        String replyName = data.getGroupName();
        SpannableStringBuilder spannable;
        // LinkMovementMethod is needed for the ClickableSpan and LinkSpan regions to receive taps.
        binding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        String content = data.getContent();
        // Null content becomes an empty string, so replace and fromHtml below always receive a
        // string.
        if (content == null) {
            content = "";
        }
        // Html.fromHtml treats raw newlines as whitespace, so they are turned into br tags to keep
        // the author's line breaks.
        content = content.replace("\n", "<br/>");
        Spanned source;
        // The flags overload exists only on API 24 and later. These flags separate block elements
        // such as div, headings, lists, paragraphs and blockquotes with a single line break.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            source = Html.fromHtml(content, Html.FROM_HTML_SEPARATOR_LINE_BREAK_DIV | Html.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING | Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST | Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM | Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH | Html.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE);
        } else {
            source = Html.fromHtml(content);
        }
        int replyLength = 0;
        if (TextUtils.isEmpty(replyName)) {
            spannable = new SpannableStringBuilder();
        } else {
            spannable = new SpannableStringBuilder("@" + replyName + " ");
            // The two extra characters cover the @ and the trailing space, so a group name "ab"
            // gives the prefix "@ab " spanning 0 to 4.
            replyLength = replyName.length() + 2;
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#F18C1A")), 0, replyLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        spannable.append(source);
        // Links are searched only after the prefix. When replyName is empty, replyLength is still
        // 0, so the search starts at 0 in both cases.
        URLSpan[] urlSpans = spannable.getSpans(TextUtils.isEmpty(replyName) ? 0 : replyLength, spannable.length(), URLSpan.class);
        for (URLSpan span : urlSpans) {
            int spanStart = spannable.getSpanStart(span);
            int spanEnd = spannable.getSpanEnd(span);
            // Every URLSpan is removed. In non-admin posts the link text stays but is no longer
            // tappable.
            spannable.removeSpan(span);
            if (data.isAdminCreated()) {
                spannable.setSpan(new LinkSpan(span.getURL()), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        if (!TextUtils.isEmpty(replyName)) {
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // This reads mData when the tap happens, so it uses whichever post the holder
                    // is bound to at that moment.
                    Analytics.create(itemView.getContext(), "9060", "报料详情页", false).setEventName("点击群组名").setColumnId(mData.getData().getGroupId())
                            .setColumnName(mData.getData().getGroupName())
                            .build().send();
                    itemView.getContext().startActivity(ReporterGroupDetailActivity.createIntent(String.valueOf(mData.getData().getGroupId())));
                }

                @Override
                public void updateDrawState(@NonNull TextPaint paint) {
                    // The underline is suppressed so the prefix is marked only by its color.
                    paint.setUnderlineText(false);
                }
            }, 0, replyLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // 富文本
        binding.tvContent.setText(spannable);
    }
}
