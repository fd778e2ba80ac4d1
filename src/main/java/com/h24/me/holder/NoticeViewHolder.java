/*
 * Shows a system-notice row with a fixed heading, the item's title as its body and a month-day
 * date, and opens the system-message page when the row is tapped. b casts the untyped item to a
 * message bean and delegates to a, which fills the three views. The click overload reads mItem to
 * build the page's extras.
 */
package com.h24.me.holder;

import com.drabetro.qjwb.utils.click.RateLimiter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.db.IntentBuilder;
import com.drabetro.qjwb.domain.MyMsgBean;
import com.drabetro.qjwb.utils.biz.TimeFormatUtils;
import com.h24.me.activity.SystemMessagesActivity;

public class NoticeViewHolder extends BaseMsgViewHolder {

    @BindView(R.id.msg_title)
    TextView msgTitle;
    @BindView(R.id.msg_content)
    TextView msgContent;
    @BindView(R.id.msg_publishTime)
    TextView msgPublishTime;

    public NoticeViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_mymsg_notice);
    }

    @Override
    public void b(Object itemValue) {
        a((MyMsgBean.MessageListBean) itemValue);
    }

    @Override
    public void a(MyMsgBean.MessageListBean itemValue) {
        super.a(itemValue);

        msgTitle.setText("系统消息");
        msgContent.setText(mItem.getTitle());
        // The MM-dd pattern keeps only the month and the day, so the year is not shown.
        msgPublishTime.setText(TimeFormatUtils.format(mItem.getPublishTime(), "MM-dd"));
    }

    @Override
    public void a(View itemView, int viewType) {
        super.a(itemView, viewType);

        if (RateLimiter.isRapidClick()) {
            return;
        }
        // Only the title, the date and the content's text are passed; unlike MsgViewHolder, no
        // link or article extras are sent.
        itemView.getContext().startActivity(
                IntentBuilder.from(SystemMessagesActivity.class)
                        .put("page_title", "系统消息")
                        .put("title", mItem.getTitle())
                        .put("publish_date", mItem.getPublishTime())
                        .put("content", mItem.getContent().getText())
                        .build());
    }
}
