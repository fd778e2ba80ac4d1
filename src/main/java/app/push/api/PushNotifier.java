/*
 * Contract for posting push notifications: gives the system NotificationManager, shows a bean and
 * creates its channel.
 */
package app.push.api;

import android.app.NotificationManager;

import com.h24.getui.bean.NotificationBean;

public interface PushNotifier {



    /** 获取通知管理器。 */
    NotificationManager getNotificationManager();

    /** 显示通知信息。 */
    void show(NotificationBean notificationBean);

    /** 创建通知栏通道 */
    void createChannel();


}
