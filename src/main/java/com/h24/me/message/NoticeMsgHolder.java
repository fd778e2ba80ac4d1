/*
 * Notice row in the message list. bindView shows a fixed system-message heading, the message title
 * and the publish time. A click opens the system messages screen with the same page title the
 * other rows use, plus the message title, time and content text.
 */
package com.h24.me.message;

import android.view.View;
import android.view.ViewGroup;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.domain.DataOwnMsg;
import com.drabetro.qjwb.binding.ItemMymsgNoticeBinding;
import com.drabetro.qjwb.storage.ActivityIntentBuilder;
import com.drabetro.qjwb.utils.biz.TimeFormatUtils;
import com.drabetro.qjwb.utils.click.RateLimiter;
import com.h24.me.activity.SystemMessagesActivity;

public class NoticeMsgHolder extends BaseMsgHolder {

    final ItemMymsgNoticeBinding binding = ItemMymsgNoticeBinding.bind(itemView);

    public NoticeMsgHolder(ViewGroup parent) {
        super(parent, R.layout.item_mymsg_notice);
    }

    @Override
    public void onItemClick(View v, int position) {
        super.onItemClick(v, position);
        if (RateLimiter.isRapidClick()) {
            return;
        }
        v.getContext().startActivity(
                ActivityIntentBuilder.of(SystemMessagesActivity.class)
                        .putExtra("page_title", "系统消息")
                        .putExtra("title", mData.getTitle())
                        .putExtra("publish_date", this.mData.getPublishTime())
                        .putExtra("content", mData.getContent().getText())
                        .build());
    }

    @Override
    public void bindView(DataOwnMsg.MessageListBean msg) {
        super.bindView(msg);
        binding.msgTitle.setText("系统消息");
        binding.msgContent.setText(mData.getTitle());
        // Uses the day-or-MM-dd formatter, while the other message rows use the full date format.
        binding.msgPublishTime.setText(TimeFormatUtils.formatDayOrPattern(mData.getPublishTime(), "MM-dd"));
    }
}
