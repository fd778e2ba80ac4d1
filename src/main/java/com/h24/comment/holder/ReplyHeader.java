/*
 * Header on the reply-comment page that shows the article's list title followed by " >>". A click
 * opens the article through ArticleJumper using its doc type, id, list title and link. It then
 * sends two analytics events, one through WmStatistics and one through ScStatistics. The bean can
 * be null: the title then shows only " >>", and a click does nothing.
 */
package com.h24.comment.holder;

import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obribex.adapter.item.HeaderItem;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.utils.click.ClickGuard;
import com.drabetro.qjwb.utils.biz.ArticleJumper;
import com.h24.detail.bean.DraftDetailBean;
import com.h24.statistics.sc.ScStatistics;
import com.h24.statistics.sc.ScEventBuilder;
import com.h24.statistics.wm.WmStatistics;
import com.h24.statistics.wm.entity.WmEvent;

/**
 * 描述：回复评论页 文章 Header
 *
 */
public class ReplyHeader extends HeaderItem {

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    private DraftDetailBean draftBean;

    public ReplyHeader(@NonNull ViewGroup parent, DraftDetailBean bean) {
        super(parent, R.layout.reply_comment_header);
        //绑定ViewHolder
        ButterKnife.bind(this, itemView);

        bindDraft(bean);
    }

    private void bindDraft(DraftDetailBean bean) {
        draftBean = bean;
        // With a null bean the text becomes just " >>", because the empty string replaces the
        // missing title.
        mTvTitle.setText((draftBean == null ? "" : draftBean.getListTitle()) + " >>");
    }


    @OnClick(R.id.tv_title)
    public void onViewClicked() {
        if(ClickGuard.isFastClick()) return;  //点击过快
        // Without a bean there is nothing to open or report, so the jump and both events are
        // skipped.
        if(draftBean == null) return;
        //文章跳转
        ArticleJumper.jump(itemView.getContext(), draftBean.getDocType(), draftBean.getId(), draftBean.getListTitle(),
                draftBean.getLinkUrl());
        // Both events go out after the jump is started and share the page type and link. This one
        // sends getTitle, while the Sc event below sends getListTitle.
        WmStatistics.track(new WmEvent()
                .setEventCode("7033")
                .setEventName("回复评论页-进入稿件详情页")
                .setColumnId(draftBean.getColumnId())
                .setColumnName(draftBean.getColumnName())
                .setMetaDataId(draftBean.metaDataId)
                .setArticleId(draftBean.getId())   //稿件id
                .setArticleTitle(draftBean.getTitle())
                .setObjectType("C01")
                .setPageType("回复评论")
                .setUrl(draftBean.getLinkUrl()));

        ScStatistics.track(ScEventBuilder
                .create("PersonalContentClick")
                .setMetaDataId(draftBean.metaDataId)
                .setArticleId(draftBean.getId())
                .setArticleTitle(draftBean.getListTitle())
                .setColumnId(draftBean.getColumnId())
                .setColumnName(draftBean.getColumnName())
                .setPageType("回复评论")
                .setUrl(draftBean.getLinkUrl())
                .setEventDetail("回复评论进详情"));
    }
}
