/*
 * List header that shows a draft's list title followed by >>. When tapped, it opens that draft
 * through ContentRouter and sends an analytics event built from the same draft's fields. The draft
 * is bound once in the constructor, and a null draft shows only the >> suffix and makes taps do
 * nothing.
 */
package com.h24.comment.reply;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import cn.daily.news.analytics.Analytics;

import com.obribex.adapter.page.PageItem;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.ReplyCommentHeaderBinding;
import com.drabetro.qjwb.utils.biz.ContentRouter;
import com.drabetro.qjwb.utils.click.RateLimiter;
import com.h24.common.ColumnCodes;
import com.h24.detail.bean.DraftDetailBean;

public class DraftReplyHeaderHolder extends PageItem {
    private ReplyCommentHeaderBinding binding;
    private DraftDetailBean draft;

    public DraftReplyHeaderHolder(@NonNull ViewGroup parent, DraftDetailBean topic) {
        super(parent, R.layout.reply_comment_header);
        binding = ReplyCommentHeaderBinding.bind(itemView);
        bindDraft(topic);
        binding.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeat taps stop here, before anything is opened or logged.
                if (RateLimiter.isRapidClick()) {
                    return;
                }
                if (draft == null) {
                    return;
                }
                ContentRouter.openArticle(itemView.getContext(), draft.getDocType(), draft.getId(), draft.getListTitle(), draft.getLinkUrl());
                // Sent after navigation, typed with ColumnCodes.ARTICLE_COLUMN and carrying the
                // draft's column, id, title and link.
                Analytics.create(itemView.getContext(), "7033", "回复评论", false)
                        .setEventName("回复评论页-进入稿件详情页")
                        .setColumnId(draft.getColumnId())
                        .setColumnName(draft.getColumnName())
                        .setObjectId(draft.metaDataId)
                        .setArticleId(draft.getId())
                        .setObjectName(draft.getTitle())
                        .setObjectType(ColumnCodes.ARTICLE_COLUMN)
                        .setUrl(draft.getLinkUrl())
                        .build()
                        .send();
            }
        });
    }

    /**
     * Sets the field that the click handler reads, then renders the title.
     */
    private void bindDraft(DraftDetailBean item) {
        draft = item;
        binding.text.setText((draft == null ? "" : draft.getListTitle()) + " >>");
    }
}
