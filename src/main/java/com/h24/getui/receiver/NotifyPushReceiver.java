/*
 * Opens the screen for a clicked push notification, taking the NotificationBean carried in the
 * "push_data" extra. The bean's message type selects the article, post detail, system message or
 * report detail screen; other types and other extras do nothing. Every branch first starts
 * MainActivity if ActivityStack has none, then starts the target screen. Opening an article or a
 * post also sends a "push opened" analytics event with the push id and object id.
 */
package com.h24.getui.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.daily.news.analytics.Analytics;

import com.drabetro.qjwb.MainActivity;
import com.drabetro.qjwb.storage.ActivityIntentBuilder;
import com.drabetro.qjwb.utils.biz.ContentRouter;
import com.h24.melrotix.post.PostDetailActivity;
import com.h24.common.activity.ActivityStack;
import com.h24.getui.bean.NotificationBean;
import com.h24.me.activity.SystemMessagesActivity;
import com.h24.reporter.detail.ReportDetailActivity;

import java.io.Serializable;

/**
 * 处理推送通知的点击，打开对应页面
 *
 */
public class NotifyPushReceiver extends BroadcastReceiver {

    public static final String PUSH_CLICK_ACTION = "com.drabetro.qiwb.push.click";

    @Override
    public void onReceive(Context context, Intent intent) {
        Serializable data = intent.getSerializableExtra("push_data");
        if (data instanceof NotificationBean) {
            NotificationBean bean = (NotificationBean) data;
            // Types 1 to 4 each have a handler; any other value falls through without opening
            // anything.
            switch (bean.getMessageType()) {
                case 1:
                    openArticle(context, bean);
                    break;
                case 2:
                    openPostDetail(context, bean);
                    break;
                case 3:
                    openSystemMessages(context, bean);
                    break;
                case 4:
                    openReportDetail(context, bean);
                    break;
            }
        }
    }

    /**
     * A receiver context is not an Activity, so FLAG_ACTIVITY_NEW_TASK is required to start
     * MainActivity from here.
     */
    private void ensureMainActivity(Context context) {
        if (ActivityStack.getInstance().findActivity(MainActivity.class) == null) {
            context.startActivity(new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    private void openPostDetail(Context context, NotificationBean bean) {
        ensureMainActivity(context);
        Intent intent = PostDetailActivity.createIntent(bean.getHelpId());
        // setFlags replaces any flags createIntent may have set, leaving only
        // FLAG_ACTIVITY_NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        //push消息被打开
        Analytics.create(context, "3004", "首页", false)
                .eventName("push消息被打开")
                .pushInfoId(bean.getPushInfoId())
                .objectId(bean.getHelpId())
                .objectType("C61")
                .build()
                .send();
    }

    private void openSystemMessages(Context context, NotificationBean bean) {
        ensureMainActivity(context);
        // Passes the notification's title, publish time and reply content to the message screen,
        // with the bean's own content under "feedback".
        Intent intent = ActivityIntentBuilder.of(SystemMessagesActivity.class)
                .putExtra("page_title", "系统消息")
                .putExtra("title", bean.getTitle())
                .putExtra("publish_date", bean.getPublishTime())
                .putExtra("content", bean.getReplyContent())
                .putExtra("feedback", bean.getContent())
                .build();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void openReportDetail(Context context, NotificationBean bean) {
        ensureMainActivity(context);
        // Forum type 0 uses the plain intent; any other value uses createIntentWithOptions with
        // flags true and false.
        if (bean.getForumType() == 0) {
            Intent intent = ReportDetailActivity.createIntent(bean.getHelpId());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            Intent intent = ReportDetailActivity.createIntentWithOptions(bean.getHelpId(), true, false);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public void openArticle(Context context, NotificationBean bean) {
        ensureMainActivity(context);
        // ContentRouter picks the article screen from the doc type, article id, title and link URL
        // in the bean.
        Intent intent = ContentRouter.buildArticleIntent(
                bean.getDoctype(),
                bean.getArticleId(),
                bean.getTitle(),
                bean.getLinkUrl()
        );
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        //push消息被打开
        Analytics.create(context, "3004", "首页", false)
                .eventName("push消息被打开")
                .pushInfoId(bean.getPushInfoId())
                .objectId(bean.getArticleId())
                .objectType("C01")
                .url(bean.getLinkUrl())
                .build()
                .send();
    }

}
