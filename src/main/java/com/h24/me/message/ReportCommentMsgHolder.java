/*
 * Row for comments on reports, built on the shared comment layout. The content's forum type
 * decides both the prefix shown and how the report detail is opened. bindView picks a prefix for
 * type 1, type 2 or any other value. onItemClick, after the usual rapid-click and content checks,
 * opens the plain detail for type 0 and the options variant for every other type.
 */
package com.h24.me.message;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.domain.DataOwnMsg;
import com.drabetro.qjwb.binding.MineMsgItemCommentBinding;
import com.drabetro.qjwb.utils.click.RateLimiter;
import com.h24.common.FormatUtils;
import com.h24.reporter.detail.ReportDetailActivity;

public class ReportCommentMsgHolder extends BaseMsgHolder {

    final MineMsgItemCommentBinding binding = MineMsgItemCommentBinding.bind(itemView);

    public ReportCommentMsgHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.mine_msg_item_comment);
    }

    @Override
    public void onItemClick(View v, int position) {
        super.onItemClick(v, position);
        if (RateLimiter.isRapidClick()) {
            return;
        }
        //乱数据判断
        if (mData.getContent() != null) {
            // Only type 0 uses the plain intent; types 1, 2 and any other value go through
            // createIntentWithOptions with false and true.
            if (mData.getContent().getForumType() == 0) {
                v.getContext().startActivity(ReportDetailActivity.createIntent(mData.getContent().getHelpId()));
            } else {
                v.getContext().startActivity(ReportDetailActivity.createIntentWithOptions(mData.getContent().getHelpId(), false, true));
            }
        }
    }

    @Override
    public void bindView(DataOwnMsg.MessageListBean msg) {
        super.bindView(msg);
        binding.tvTime.setText(FormatUtils.formatFullDate(mData.getPublishTime()));
        DataOwnMsg.MessageListBean.ContentBean bean = msg.getContent();
        if (bean != null) {
            binding.tvNickName.setText(bean.getReporterName());
            binding.tvHint.setText(bean.getText());
            // Type 0 and unknown types fall through to the original-text prefix.
            if (bean.getForumType() == 1) {
                binding.tvContent.setText(String.format("回复：%s", bean.getHelpTitle()));
            } else if (bean.getForumType() == 2) {
                binding.tvContent.setText(String.format("评论：%s", bean.getHelpTitle()));
            } else {
                binding.tvContent.setText(String.format("原文：%s", bean.getHelpTitle()));
            }

        }
    }
}
