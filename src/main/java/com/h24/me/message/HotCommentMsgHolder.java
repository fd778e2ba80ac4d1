/*
 * Row for hot-comment messages tied to an article. bindView shows the time, the message title and
 * the article's list title. A click opens that article through the content router. All conditions
 * for the click sit in one test, and the rapid-click check is evaluated first.
 */
package com.h24.me.message;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.domain.DataOwnMsg;
import com.drabetro.qjwb.binding.MineMsgHotCommentItemBinding;
import com.drabetro.qjwb.utils.biz.ContentRouter;
import com.drabetro.qjwb.utils.click.RateLimiter;
import com.h24.common.FormatUtils;
import com.h24.common.bean.ArticleItemBean;

public class HotCommentMsgHolder extends BaseMsgHolder {

    final MineMsgHotCommentItemBinding binding = MineMsgHotCommentItemBinding.bind(itemView);

    public HotCommentMsgHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.mine_msg_item_hot_comment);
    }

    @Override
    public void onItemClick(View v, int position) {
        super.onItemClick(v, position);
        //乱数据判断
        if (!RateLimiter.isRapidClick() && mData.getContent() != null && mData.getContent().getArticle() != null) {
            ArticleItemBean item = mData.getContent().getArticle();
            ContentRouter.openArticleItem(v.getContext(), item);
        }
    }

    @Override
    public void bindView(DataOwnMsg.MessageListBean msg) {
        super.bindView(msg);
        binding.timeView.setText(FormatUtils.formatFullDate(mData.getPublishTime()));
        binding.titleView.setText(msg.getTitle());
        if (msg.getContent() != null) {
            ArticleItemBean item = msg.getContent().getArticle();
            if (item != null) {
                binding.contentView.setText("原文：" + item.getListTitle());
            }
        }
    }
}
