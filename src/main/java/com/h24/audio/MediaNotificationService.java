/*
 * Foreground service that shows a custom RemoteViews notification mirroring the
 * AudioPlayerManager's player, and turns taps on it back into player commands. Each button's
 * PendingIntent restarts this same service with a click id. onStartCommand dispatches on that id:
 * 0 for the notification body, otherwise the tapped view id. A listener registered in onCreate
 * redraws title, logo and next button on list or index changes and swaps the play icon on state
 * changes, republishing through startForeground each time. Listens and clicks are reported through
 * ArticlePvUvRequest and Analytics.
 */
package com.h24.audio;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import cn.daily.news.analytics.Analytics;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.drabetro.qjwb.MainActivity;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.net.request.ArticlePvUvRequest;
import com.drabetro.qjwb.storage.ActivityIntentBuilder;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.drabetro.qjwb.utils.click.RateLimiter;
import com.h24.audio.activity.AudioHomeActivity;
import com.h24.common.bean.ArticleItemBean;

import java.util.List;

/**
 * “通知中心”通知
 */
public class MediaNotificationService extends Service {
    /**
     * 通知ID
     */
    public static final int NOTIFICATION_ID = 20200312;
    /**
     * 通道ID
     */
    private static final String CHANNEL_ID = "audio_media";
    /**
     * 以服务点击的方式，启动
     */
    private static final String EXTRA_CLICK_FROM = "notification_click_from";
    /**
     * 点击的通知栏的控件ID
     */
    private static final String EXTRA_CLICK_ID = "notification_click_id";
    /**
     * 播放器管理类
     */
    private AudioPlayerManager playerManager;
    /**
     * 通知管理兼容类
     */
    private NotificationManagerCompat compatManager;
    /**
     * 通知栏布局
     */
    private RemoteViews remoteViews;
    /**
     * 通知栏通道（当SDK >= 26时创建）
     */
    private NotificationChannel notificationChannel;
    /**
     * 通知栏构建器
     */
    private NotificationCompat.Builder notificationBuilder;
    /**
     * 播放器监听器
     */
    private PlaybackController.Listener playerListener = new PlayerListenerAdapter() {
        @Override
        public void onPlaylistChanged() {
            updateNotification();
        }

        @Override
        public void onPlayingChanged(boolean isPlaying) {
            // remoteViews is null after close or when notifications are disabled, and then
            // listener updates are skipped.
            if (remoteViews != null) {
                remoteViews.setImageViewResource(R.id.iv_play, isPlaying ? R.mipmap.module_media_side_float_pause_icon : R.mipmap.module_media_side_float_play_icon);
                //更新通知栏
                updateForeground();
            }
        }

        @Override
        public void onIndexChanged(int i) {
            updateNotification();
            // Every index change counts as a new listen and is reported for the item now current.
            reportPlayback();
        }

        /**
         * 根据播放器播放状态，刷新通知栏
         */
        private void updateNotification() {
            if (remoteViews != null) {
                //刷新通知栏View内容
                updateRemoteViews();
                //更新通知栏
                updateForeground();
            }
        }
    };
    /**
     * 点击的请求码{@link android.app.PendingIntent#getService(Context, int, Intent, int)}
     */
    private int pendingIntentRequestCode = 0;

    /**
     * 是否播放器不可以控制，主要的判断标准就是：管理者对象为空或播放器对象为空
     *
     * @return 不可控制返回true
     */
    public boolean isPlayerUnavailable() {
        // Also true before onCreate has assigned playerManager.
        return playerManager == null || playerManager.getPlayerInternal() == null;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * 处理通知栏点击；服务被重启（intent为空）时，如果播放列表为空则停止服务
     *
     * @param intent  启动意图
     * @param flags   启动标识
     * @param startId 启动ID
     * @return 父类的返回值
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Without a player nothing is shown or handled. Every branch returns the default value
        // from Service.
        if (isPlayerUnavailable()) {
            return super.onStartCommand(intent, flags, startId);
        }
        //如果是新重启的服务，则检查播放列表是否为空，如果为空则停止服务
        if (intent == null) {
            // The system delivers a null intent when it restarts the service after killing it. The
            // service then stops if the local list is empty or the player is not local.
            List<ArticleItemBean> playlist = playerManager.getPlaylistIfLocal();
            if (playlist == null || playlist.isEmpty()) {
                stopSelf();
            }
            return super.onStartCommand(intent, flags, startId);
        }

        //来自通知栏点击事件
        if (!intent.getBooleanExtra(EXTRA_CLICK_FROM, false)) {
            // Only intents built by buildClickIntent carry this flag; plain startService calls
            // from the manager end here.
            return super.onStartCommand(intent, flags, startId);
        }

        //通知栏控件ID
        int notificationClickId = intent.getIntExtra(EXTRA_CLICK_ID, 0);
        //点击了头部
        if (notificationClickId == 0) {
            // RateLimiter drops rapid repeat taps on the notification body; only a tap that passes
            // opens a screen and is reported.
            if (!RateLimiter.isRapidClick()) {
                //本地播放器则打开音频播放页，否则进入应用
                if (playerManager.isLocalPlayer()) {
                    Activity topActivity = AppUtils.getTopActivity();
                    // With an activity on top, only the audio page is opened from it. Otherwise
                    // the main screen and then the audio page are both started as new tasks from
                    // the application context.
                    if (topActivity != null) {
                        //只打开音频播放页
                        topActivity.startActivity(ActivityIntentBuilder.of(AudioHomeActivity.class).build());
                    } else {
                        //打开主界面，再打开音频的播放页
                        Context context = AppUtils.getContext();
                        Intent mainIntent = ActivityIntentBuilder.of(MainActivity.class)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                .build();
                        context.startActivity(mainIntent);
                        Intent audioPlayIntent =ActivityIntentBuilder.of(AudioHomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).build();
                        context.startActivity(audioPlayIntent);
                    }


                } else {
                    //APP切换至前台
                    AppUtils.launchApp(AppUtils.getContext().getPackageName());
                }
                //统计 打开app
                reportEnterAppClick();
            }
            return super.onStartCommand(intent, flags, startId);
        }
        //点击了播放暂停
        if (notificationClickId == R.id.iv_play) {
            //播放暂停切换
            playerManager.togglePlayPause();
            //统计 点击播放/暂停
            reportPlayPauseClick();
            // reportPlayPauseClick reads isPlaying after the toggle, so it reports the state the
            // tap produced.
            return super.onStartCommand(intent, flags, startId);
        }
        //点击了下一首
        if (notificationClickId == R.id.iv_next) {
            //处理下一首
            if (playerManager.hasNext()) {
                //上报统计
                reportNextClick();
                //播放下一首
                playerManager.playNext();
                // hasNext is false without a player, so this branch always has one. startPlayback
                // also calls play and requests audio focus for the local player, so a paused
                // player starts on the next item.
                playerManager.startPlayback();
            }
            return super.onStartCommand(intent, flags, startId);
        }
        //点击了关闭
        if (notificationClickId == R.id.iv_close) {
            // Dropping the views makes later listener and logo updates skip the notification.
            // Neither stopForeground nor any pause is called here.
            remoteViews = null;
            //统计 点击关闭
            reportCloseClick();
            //隐藏悬浮球
            AudioFloatManager.getInstance().hide();

            return super.onStartCommand(intent, flags, startId);
        }

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //获取播放器管理单例
        playerManager = AudioPlayerManager.getInstance();
        //如果播放器不可用
        if (isPlayerUnavailable()) {
            // Ends without calling startForeground; updateForeground would return early anyway.
            stopSelf();
            return;
        }
        //通知管理兼容类
        compatManager = NotificationManagerCompat.from(this);
        //绑定通知栏
        updateForeground();
        //注册播放器监听器
        playerManager.addListener(playerListener);
        //上报收听数据
        reportPlayback();
    }

    @Override
    public void onDestroy() {
        // onCreate may have returned before registering the listener. Removing a listener that was
        // never added leaves the list unchanged.
        super.onDestroy();
        //解绑播放监听器
        playerManager.removeListener(playerListener);
    }

    /**
     * 通知栏Logo的加载目标
     */
    private class LogoTarget extends CustomTarget<Bitmap> {
        /**
         * 请求的图片地址
         */
        private String picUrl;

        public LogoTarget(String picUrl) {
            this.picUrl = picUrl;
        }

        /**
         * Both callbacks compare the requested URL with the current item's URL, so a slow load for
         * an earlier item does not replace the logo of the item now playing.
         */
        @Override
        public void onLoadFailed(@Nullable Drawable drawable) {
            //如果播放条目为空，直接返回，防止播放内容和图标内容不对应的情况
            ArticleItemBean curItem = playerManager.getItem(playerManager.getCurrentIndex());
            if (remoteViews == null || curItem == null || !TextUtils.equals(curItem.getPicUrl(), picUrl)) {
                return;
            }
            //使用默认图片，刷新通知栏
            remoteViews.setImageViewResource(R.id.iv_logo, R.drawable.module_foreground_notification_logo);
            updateForeground();
        }

        @Override
        public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
            //如果播放条目为空，直接返回，防止播放内容和图标内容不对应的情况
            ArticleItemBean curItem = playerManager.getItem(playerManager.getCurrentIndex());
            if (remoteViews == null || curItem == null || !TextUtils.equals(curItem.getPicUrl(), picUrl)) {
                return;
            }
            //加载到图片时，更新Logo
            remoteViews.setImageViewBitmap(R.id.iv_logo, bitmap);
            //更新通知栏
            updateForeground();
        }

        /**
         * The target keeps no reference to the bitmap, so there is nothing to clear.
         */
        @Override
        public void onLoadCleared(@Nullable Drawable placeholder) {
        }
    }

    /**
     * 更新通知栏
     */
    private void updateForeground() {
        //如果播放器无法进行控制，直接返回
        if (isPlayerUnavailable()) {
            // This also stops the notification from being rebuilt with a null player.
            return;
        }
        //判断通知是否可用
        if (compatManager.areNotificationsEnabled()) {
            //更新前台显示的通知栏
            startForeground(NOTIFICATION_ID, buildNotification(getApplicationContext()));
        } else {
            // With notifications disabled startForeground is not called and the views are dropped,
            // so listener updates are skipped from then on.
            remoteViews = null;
        }
    }

    /**
     * 更新notification通知视图
     * {@link #remoteViews}
     */
    private void updateRemoteViews() {
        //更新“下一首”按钮状态
        remoteViews.setBoolean(R.id.iv_next, "setEnabled", playerManager.hasNext());
        //如果当前播放的是AudioPlayer，更新标题和Logo
        if (playerManager.isLocalPlayer()) {
            // The next button and its divider are shown only for the local player; their enabled
            // state above comes from hasNext for every player.
            remoteViews.setViewVisibility(R.id.iv_next, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.next_divider, View.VISIBLE);
            //获取当前条目
            ArticleItemBean audioItem = playerManager.getItem(playerManager.getCurrentIndex());
            // For an index with no item, the earlier title and logo are left in place.
            if (audioItem != null) {
                //标题处理
                String title = audioItem.getListTitle();
                //可能出现没有标题的情况，这种情况使用默认
                title = TextUtils.isEmpty(title) ? getString(R.string.app_from_title_default) : title;
                remoteViews.setTextViewText(R.id.tv_title, title);
                //logo
                String picUrl = audioItem.getPicUrl();
                if (TextUtils.isEmpty(picUrl)) {
                    remoteViews.setImageViewResource(R.id.iv_logo, R.drawable.module_foreground_notification_logo);
                } else {
                    // The load uses the application context, so it is not tied to an activity
                    // lifecycle. The old logo stays until LogoTarget receives the bitmap and
                    // republishes the notification.
                    Context targetContext = this.getApplicationContext();
                    //开始加载图片
                    Glide.with(targetContext).asBitmap().load(picUrl)
                            .into(new LogoTarget(picUrl));
                }
            }
        } else {
            //当前播放的是非AudioPlayer
            remoteViews.setViewVisibility(R.id.iv_next, View.GONE);
            remoteViews.setViewVisibility(R.id.next_divider, View.GONE);
            remoteViews.setTextViewText(R.id.tv_title, getString(R.string.app_from_title_default));
            remoteViews.setImageViewResource(R.id.iv_logo, R.drawable.module_foreground_notification_logo);
        }
    }

    /**
     * 构造通知栏{@link Notification}，内部会判断版本
     *
     * @param context 安卓上下文
     * @return 返回被构造的{@link Notification}
     */
    public Notification buildNotification(Context context) {
        // The channel is created once per service instance on Android 8.0 and later, with low
        // importance and lights off; creating a channel that already exists has no effect.
        int sdkVersion = Build.VERSION.SDK_INT;
        if (sdkVersion >= Build.VERSION_CODES.O) {
            //为安卓8.0创建通道
            if (notificationChannel == null) {
                String name = "新闻播报";
                int importance = NotificationManager.IMPORTANCE_LOW;
                notificationChannel = new NotificationChannel(CHANNEL_ID, name, importance);
                notificationChannel.enableLights(false);
                //注册通道
                getNotificationManager(context).createNotificationChannel(notificationChannel);
            }
        }
        // The views are created once and afterwards only changed in place. The cached builder
        // below is likewise created once, with whatever views exist at that moment.
        if (remoteViews == null) {
            //加载布局
            remoteViews = new RemoteViews(getPackageName(), R.layout.module_media_notification_remote_layout);
            //点击事件绑定
            bindClickIntent(R.id.iv_play);
            bindClickIntent(R.id.iv_next);
            bindClickIntent(R.id.iv_close);
            //更新通知栏内容
            updateRemoteViews();
            //更新播放按钮图标
            remoteViews.setImageViewResource(R.id.iv_play, playerManager.isPlaying() ? R.mipmap.module_media_side_float_pause_icon : R.mipmap.module_media_side_float_play_icon);
        }
        //构建器
        if (notificationBuilder == null) {
            // The content intent carries click id 0, which onStartCommand treats as a tap on the
            // notification body.
            notificationBuilder = new NotificationCompat.Builder(context, CHANNEL_ID)
                    .setSmallIcon(R.mipmap.ic_launcher)//设置通知小ICON
                    .setContent(remoteViews)
                    .setDefaults(NotificationCompat.DEFAULT_LIGHTS)
                    .setContentIntent(buildClickIntent(0))
                    .setVibrate(new long[]{0});
        }
        return notificationBuilder.build();
    }

    /**
     * 获取通知管理
     *
     * @param context 安卓上下文
     * @return 系统通知管理
     */
    private static NotificationManager getNotificationManager(Context context) {
        return (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
    }

    /**
     * 控件绑定页面意图
     *
     * @param viewId 控件ID
     */
    private void bindClickIntent(int viewId) {
        remoteViews.setOnClickPendingIntent(viewId, buildClickIntent(viewId));
    }

    /**
     * 创建PendingIntent
     *
     * @param clickId 0：表示点击头部，其他：点击特定的View
     */
    private PendingIntent buildClickIntent(int clickId) {
        Intent rapidIntent = new Intent(this, MediaNotificationService.class);
        rapidIntent.putExtra(EXTRA_CLICK_FROM, true);
        rapidIntent.putExtra(EXTRA_CLICK_ID, clickId);
        // The request code rises on every call so each PendingIntent is distinct. With equal
        // codes, FLAG_UPDATE_CURRENT would let the buttons share one intent and overwrite each
        // other's click id, because intent matching ignores extras.
        return PendingIntent.getService(this, pendingIntentRequestCode++, rapidIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * 上报收听数据
     */
    private void reportPlayback() {
        ArticleItemBean curItem = playerManager.getItem(playerManager.getCurrentIndex());
        if (curItem != null) {
            // Only runs when getItem finds a current item, so nothing is reported for non-local
            // players or an invalid index.
            new ArticlePvUvRequest(null).execute(curItem.getId());
        }
    }

    /**
     * 统计 点击播放/暂停
     */
    private void reportPlayPauseClick() {
        ArticleItemBean curItem = playerManager.getItem(playerManager.getCurrentIndex());
        if (curItem == null) {
            return;
        }
        String eventCode;
        String desc;
        // Called after togglePlayPause, so "playing" here means the tap started playback.
        if (playerManager.isPlaying()) {
            eventCode = "A0041";
            desc = "点击播放";
        } else {
            eventCode = "A0042";
            desc = "点击暂停";
        }
        Analytics.create(this, eventCode, "通知中心", false)
                .setEventName(desc)
                .setMetaDataId(curItem.getMetaDataId())
                .setArticleId(curItem.getId())
                .setArticleTitle(curItem.getListTitle())
                .build().send();
    }

    /**
     * 统计 点击播放下一篇
     */
    private void reportNextClick() {
        // As in the other report methods, nothing is sent when there is no current local item.
        ArticleItemBean curItem = playerManager.getItem(playerManager.getCurrentIndex());
        if (curItem == null) {
            return;
        }
        String eventCode = "A0048";
        Analytics.create(this, eventCode, "通知中心", false)
                .setEventName("点击播放下一篇")
                .setMetaDataId(curItem.getMetaDataId())
                .setArticleId(curItem.getId())
                .setArticleTitle(curItem.getListTitle())
                .build().send();
    }

    /**
     * 统计 点击进入app
     */
    private void reportEnterAppClick() {
        ArticleItemBean curItem = playerManager.getItem(playerManager.getCurrentIndex());
        if (curItem == null) {
            return;
        }
        String eventCode = "50001";
        Analytics.create(this, eventCode, "通知中心", false)
                .setEventName("点击标题进入app")
                .setMetaDataId(curItem.getMetaDataId())
                .setArticleId(curItem.getId())
                .setArticleTitle(curItem.getListTitle())
                .build().send();
    }

    /**
     * 统计 点击关闭
     */
    private void reportCloseClick() {
        // The item is checked but not sent; the close event carries no article data.
        ArticleItemBean curItem = playerManager.getItem(playerManager.getCurrentIndex());
        if (curItem == null) {
            return;
        }
        final String eventCode = "A0040";
        Analytics.create(this, eventCode, "通知中心", false)
                .setEventName("点击关闭")
                .build().send();
    }
}
