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

/**
 * Notice row. The heading is always "系统消息" and the message title is used as the body.
 */
public class NoticeMsgHolder extends BaseMsgHolder {

    final ItemMymsgNoticeBinding binding = ItemMymsgNoticeBinding.bind(a_4);

    public NoticeMsgHolder(ViewGroup parent) {
        super(parent, R.layout.item_mymsg_notice);
    }

    @Override
    public void b(View v, int position) {
        super.b(v, position);
        if (RateLimiter.isRapidClick()) {
            return;
        }
        // A click opens the same system message page as SystemMsgHolder, passing only the title,
        // date and text.
        v.getContext().startActivity(
                ActivityIntentBuilder.of(SystemMessagesActivity.class)
                        .putExtra("page_title", "系统消息")
                        .putExtra("title", B1.getTitle())
                        .putExtra("publish_date", this.B1.getPublishTime())
                        .putExtra("content", B1.getContent().getText())
                        .build());
    }

    @Override
    public void g0(DataOwnMsg.MessageListBean msg) {
        super.g0(msg);
        binding.title.setText("系统消息");
        binding.content.setText(B1.getTitle());
        // The publish time is formatted with the "MM-dd" pattern passed to formatDayOrPattern.
        binding.publishTime.setText(TimeFormatUtils.formatDayOrPattern(B1.getPublishTime(), "MM-dd"));
    }
}
