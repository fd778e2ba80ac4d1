/*
 * Shows or hides the home-screen red packet widget from the server's red packet check, and for an
 * "ONLINE" packet counts the user's online seconds in OnlineTimer with a one-second timer. The
 * constructor restores the saved per-user count and fires the list and image requests. The list
 * response picks the online packet and starts the timer. Each tick recomputes elapsed seconds from
 * uptime, updates the countdown text and, once the interval is reached, polls the claim request
 * every 30 seconds. Stopping the timer (background, logout, closed or limited packet) can write
 * the count back to preferences; register and unregister must be paired.
 */
package app.redpacket.home;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import cn.daily.news.analytics.Analytics;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.common.biz.UserBiz;
import com.drabetro.qjwb.constant.PrefKeys;
import com.drabetro.qjwb.domain.DataRedPacketImage;
import com.drabetro.qjwb.domain.DataRedPacketListBean;
import com.drabetro.qjwb.domain.RedPacketOnlineBean;
import com.drabetro.qjwb.domain.eventbus.LoginStateEvent;
import com.drabetro.qjwb.domain.eventbus.OpenRedPacketEvent;
import com.drabetro.qjwb.domain.eventbus.RedPacketImageEvent;
import com.drabetro.qjwb.domain.eventbus.RedPacketOpenSuccessEvent;
import com.drabetro.qjwb.domain.eventbus.RedPacketUrlEvent;
import com.drabetro.qjwb.domain.eventbus.base.EventBase;
import com.drabetro.qjwb.net.request.RedPacketCheckExistRequest;
import com.drabetro.qjwb.net.request.RedPacketImagesRequest;
import com.drabetro.qjwb.net.request.RedPacketOnlineRequest;
import com.drabetro.qjwb.storage.PreferencesHelper;
import com.drabetro.qjwb.ui.widget.RedPacket;
import com.drabetro.qjwb.utils.OnlineTimer;
import com.drabetro.qjwb.utils.biz.ForegroundTracker;
import com.drabetro.qjwb.utils.biz.TimeFormatUtils;
import com.core.network.api.ApiRequest;
import com.h24.common.activity.CountdownHelper;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.common.api.base.SimpleApiCallback;
import com.h24.me.activity.RedPacketActivity;
import com.h24.me.activity.txz.ZBLoginActivity;

import app.network.request.CallRegistry;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 1.在线时长的增删查
 * ①将本地的在线时长列表，转为USERID-在线时长map,取出指定userId的在线时长，并设置OnlineTimer的计时
 * ②计时在应用回到前台时开始，有在线红包（ONLINE）的情况下才开始
 * 2.红包显隐
 * ①未登录时显示
 * ②登录后，如果有红包，显示，否则隐藏
 * 3.重新登录查询图片地址
 */


public class RedPacketPresenter implements View.OnClickListener, ForegroundTracker.ForegroundListener {
    private RedPacket redPacketView;
    private CountdownHelper.Timer countDownTimer;
    private TextView countDownText;
    /*
     * 开始计时时的在线时长，倒计时一秒回调一次，可能偏移(几个一秒偏移的时间)，使用startUptime计算实际经过的时长.
     * 开始计时时，这个值等于当前保存的时长，如无，则从0开始
     */
    private int startSeconds;
    /**
     * Uptime in milliseconds when counting last started; ticks derive elapsed time from it rather
     * than from the number of callbacks.
     */
    private long startUptime;
    /**
     * 标识线上红包
     */
    private DataRedPacketListBean.RedPacketBean onlineRedPacket;
    /**
     * Saved online seconds keyed by the user id as a string; null until restoreCounter runs, and
     * saveUserCounts writes it back whole.
     */
    private HashMap<String, Integer> userCounts;

    /**
     * Non-null while a list request is in flight, which makes further loadRedPacketList calls
     * return early until onFinish clears it.
     */
    private ApiRequest request;
    /**
     * Last successful image response; while it is null the countdown text stays hidden.
     */
    private DataRedPacketImage imageData;
    /**
     * True when the check reports isExist == 1 or after a successful claim; while true the
     * countdown text is hidden.
     */
    private boolean hasRedPacket;
    /**
     * Requests start here, before register, so their callbacks can arrive whether or not the
     * presenter is registered yet.
     */
    public RedPacketPresenter(RedPacket redPacketView) {
        this.redPacketView = redPacketView;
        countDownText = redPacketView.findViewById(R.id.tv_count_down);
        redPacketView.setClickListener(this);
        loadData();
    }

    /**
     * Starts the count again from zero: the next tick writes only the seconds elapsed since this
     * uptime. Used after a claim and when a new day is detected.
     */
    private void resetCounter() {
        startUptime = SystemClock.uptimeMillis();
        OnlineTimer.getInstance().reset();
        startSeconds = 0;
    }

    /**
     * 在线时长达到在线红包间隔后，每到30秒的倍数调用online接口
     */
    private void updateOnlineTimer() {
        if (onlineRedPacket == null) {
            return;
        }
        // Interval is in hours, so 0.5 means 1800 seconds; with a count of 1830 the surplus is 30.
        int surplus = OnlineTimer.getInstance().getCount() - ((int) (onlineRedPacket.getInterval() * 60.0 * 60.0));
        // Claims exactly at the interval and at every further 30-second multiple, until a
        // successful claim resets the count to zero.
        if (surplus >= 0 && surplus % 30 == 0) {
            requestOnlineRedPacket(onlineRedPacket.getEventType());
        }
        // Once past the interval, nothing remains to count down, so the text is hidden.
        if (surplus > 0)
            countDownText.setVisibility(View.GONE);
    }

    /**
     * 恢复本地的在线时长,当前用户在线时长恢复
     */
    private void restoreCounter() {
        // A user with no entry starts from 0, so a first session counts from scratch.
        userCounts = PreferencesHelper.getInstance().getMap(PrefKeys.userOnlineTime, Integer.class);
        Integer count = userCounts.get(String.valueOf(UserBiz.getInstance().getUserId()));
        OnlineTimer.getInstance().setCount(count == null ? 0 : count);
    }

    /**
     * 找到在线红包，并开始计时
     */
    private void findOnlineRedPacket(List<DataRedPacketListBean.RedPacketBean> beans) {
        // Only the first bean whose event type is ONLINE (any case) is used. When none matches,
        // onlineRedPacket keeps its earlier value and no timer is started.
        if (beans == null)
            return;
        for (DataRedPacketListBean.RedPacketBean b : beans) {
            if (b.getEventType().equalsIgnoreCase("ONLINE")) {
                onlineRedPacket = b;
                startCountDown();
                return;
            }
        }
    }

    /**
     * The count is restored before the requests so that startCountDown, run from the list
     * response, takes it as startSeconds.
     */
    private void loadData() {
        restoreCounter();
        loadRedPacketList();
        loadRedPacketImage();
    }

    /**
     * 倒计时回调
     */
    private void onTimerTick() {
        // On a new day the base is reset before elapsed time is computed, so the day's count
        // starts at zero.
        if (TimeFormatUtils.resetDailyStateIfNewDay())
            resetCounter();
        // Whole seconds since startUptime: with startSeconds 100 and 3.7 s elapsed, the count
        // becomes 103.
        int currentSeconds = (int) ((SystemClock.uptimeMillis() - startUptime) / 1000);
        OnlineTimer.getInstance().setCount(startSeconds + currentSeconds);
        // Remaining seconds are clamped at 0, and onlineRedPacket must be non-null here; both
        // callers of startCountDown ensure it.
        countDownText.setText(TimeFormatUtils.formatDuration(Math.max((int) (onlineRedPacket.getInterval() * 60.0 * 60.0) - OnlineTimer.getInstance().getCount(), 0)));
        updateOnlineTimer();
    }

    /**
     * 领取线上红包
     */
    private void requestOnlineRedPacket(String type) {
        // Claims the online packet for the given event type; the request is tagged so that
        // unregister can cancel it.
        new RedPacketOnlineRequest(new BaseApiCallback<RedPacketOnlineBean>() {
            @Override
            public void onSuccess(RedPacketOnlineBean onlineBean) {
                if (onlineBean == null) return;
                switch (onlineBean.getResultCode()) {
                    // These result codes hide the widget and stop the timer, which also saves the
                    // count.
                    case 10055:
                    case 10053:
                    case 10056:
                    case 10057:
                    case 10058:
                        redPacketView.setVisibility(View.GONE);
                        stopCountDown();
                        break;
                    default:
                        // For any other code, a successful response with data, an existing packet
                        // and no limit is needed to go on; a limit hides the widget.
                        if (!onlineBean.isSucceed() || onlineBean.getResultData() == null) {
                            return;
                        }
                        RedPacketOnlineBean.ResultDataBean resultData = onlineBean.getResultData();
                        if (resultData.getIsExist() != 1) {
                            return;
                        }
                        if (resultData.getIsLimit() == 1) {
                            redPacketView.setVisibility(View.GONE);
                            stopCountDown();
                            return;
                        }
                        // After a claim, the count restarts for the next interval, and
                        // hasRedPacket becomes true inside the loadImage argument, which hides the
                        // countdown text.
                        redPacketView.setVisibility(View.VISIBLE);
                        resetCounter();
                        EventBus.getDefault().post(new RedPacketUrlEvent(resultData.getYunUrl()));
                        redPacketView.loadImage(hasRedPacket = true);
                        updateCountDownVisibility();
                }
            }
        }).setTag(this).execute(type);
    }

    /**
     * Failed or unsuccessful responses are ignored, so the previous imageData stays in use.
     */
    private void loadRedPacketImage() {
        new RedPacketImagesRequest(new SimpleApiCallback<DataRedPacketImage>() {
            @Override
            public void onSuccess(DataRedPacketImage dataRedPacketImage) {
                if (dataRedPacketImage == null || !dataRedPacketImage.isSucceed()) {
                    return;
                }
                imageData = dataRedPacketImage;
                redPacketView.setImageData(imageData);
                redPacketView.loadImage(hasRedPacket);
                updateCountDownVisibility();
            }
        }).setTag(this).execute();
    }

    private void loadRedPacketList() {
        // Coalesces overlapping refreshes from bus events into the request already in flight.
        if (request != null) return;
        request = new RedPacketCheckExistRequest(new BaseApiCallback<DataRedPacketListBean>() {

            @Override
            public void onSuccess(DataRedPacketListBean dataRedPacketListBean) {
                if (dataRedPacketListBean == null || !dataRedPacketListBean.isSucceed()) {
                    return;
                }

                // The countdown visibility is refreshed first because hasRedPacket may have
                // changed even if the widget is later hidden.
                hasRedPacket = dataRedPacketListBean.getIsExist() == 1;
                updateCountDownVisibility();
                if (dataRedPacketListBean.isOpen()) {
                    if (UserBiz.getInstance().isLoginSession()) {
                        // 已登录
                        if (hasRedPacket) {
                            redPacketView.setVisibility(View.VISIBLE);
                            redPacketView.loadImage(hasRedPacket);
                            findOnlineRedPacket(dataRedPacketListBean.getRedPacketRoles());
                        } else {
                            // With no existing packet, the widget still shows if any role has
                            // isLimit 0; for example, limits [1, 0] show it and [1, 1] hide it.
                            List<DataRedPacketListBean.RedPacketBean> list = dataRedPacketListBean.getRedPacketRoles();
                            boolean hasRaidRedPacket = false;
                            if (list != null && !list.isEmpty()) {
                                for (DataRedPacketListBean.RedPacketBean bean : list) {
                                    if (bean.getIsLimit() == 0) {
                                        hasRaidRedPacket = true;
                                        break;
                                    }
                                }
                            }
                            if (hasRaidRedPacket) { // 有未达上限的红包，显示，并开始在线红包计时(如果有)
                                redPacketView.setVisibility(View.VISIBLE);
                                redPacketView.loadImage(hasRedPacket);
                                findOnlineRedPacket(dataRedPacketListBean.getRedPacketRoles());
                            } else {
                                redPacketView.setVisibility(View.GONE);
                                stopCountDown();
                            }
                        }
                    } else {
                        // 未登录
                        redPacketView.setVisibility(View.VISIBLE);
                        // Logged-out users see the widget without a timer; clicking it leads to
                        // login.
                        redPacketView.loadImage(hasRedPacket);
                        stopCountDown();
                    }
                } else {
                    // 未开启
                    redPacketView.setVisibility(View.GONE);
                    stopCountDown();
                }
            }

            @Override
            public void onFinish() {
                request = null;
            }
        }).setTag(this).execute();
    }

    private void stopCountDown() {
        // Saves only when a user is logged in, an online packet is known and counts were loaded,
        // so the count lands under the current user id.
        if (UserBiz.getInstance().isLoginSession() && onlineRedPacket != null && userCounts != null) {
            saveUserCounts();//保存时长
        }
        // Nulling the timer makes the next startCountDown build a new one that rereads OnlineTimer
        // as startSeconds.
        CountdownHelper.cancel(countDownTimer);
        countDownTimer = null;
        updateCountDownVisibility();
    }

    private void saveUserCounts() {
        userCounts.put(String.valueOf(UserBiz.getInstance().getUserId()), OnlineTimer.getInstance().getCount());
        PreferencesHelper.getInstance().putMap(PrefKeys.userOnlineTime, userCounts).apply();
    }

    /**
     * 启动在线计数
     */
    private void startCountDown() {
        // A timer that is already running keeps its base. The tick at the end runs either way, so
        // the text updates at once instead of one second later.
        if (countDownTimer == null) {
            startSeconds = OnlineTimer.getInstance().getCount();
            startUptime = SystemClock.uptimeMillis();
            countDownTimer = new CountdownHelper.Timer(1000) {
                @Override
                public void onTick(long l) {
                    onTimerTick();
                }
            };
            updateCountDownVisibility();
            CountdownHelper.start(countDownTimer);
        }
        onTimerTick();
    }

    private void updateCountDownVisibility() {
        // Text is shown only when the image config's clock switch is 1, a timer is running and no
        // packet exists yet.
        if (imageData == null || imageData.getRedPacketClockSwitch() != 1
                || countDownTimer == null || hasRedPacket) {
            countDownText.setVisibility(View.GONE);
        } else {
            countDownText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackground(int i) {
        // Stopping here saves the count, so time spent in the background is not counted.
        stopCountDown();
    }

    public Context getContext() {
        return redPacketView.getContext();
    }

    @Override
    public void onForeground(int i) {
        // Restarts from the stored OnlineTimer count with a fresh uptime base; it needs a login
        // and an online packet already found.
        if (UserBiz.getInstance().isLoginSession() && onlineRedPacket != null)
            startCountDown();
    }

    @Override
    public void onClick(View v) {
        // Logged-in users open the red packet screen and others the login screen; the analytics
        // event is sent in both cases.
        if (UserBiz.getInstance().isLoginSession()) {
            getContext().startActivity(new Intent(getContext(), RedPacketActivity.class));
        } else {
            getContext().startActivity(new Intent(getContext(), ZBLoginActivity.class));
        }
        Analytics.create(getContext(), "3074", "首页", false).name("点击红包").build().send();
    }


    @Subscribe
    public void onEvent(EventBase me) {
        if (me instanceof RedPacketImageEvent) {
            loadRedPacketImage();
        } else if (me instanceof OpenRedPacketEvent) {
            // Both open events only refresh the list; a refresh already in flight absorbs them.
            loadRedPacketList();
        } else if (me instanceof RedPacketOpenSuccessEvent) {
            loadRedPacketList();
        } else if (me instanceof LoginStateEvent) {
            LoginStateEvent event = (LoginStateEvent) me;
            // On logout the count is saved before loadData's restoreCounter replaces OnlineTimer
            // with the saved value for the current user id.
            if (!event.isLogin() && userCounts != null)
                saveUserCounts();
            loadData();
            // This runs before the list response arrives, so the response may start a fresh timer
            // for the new login state.
            stopCountDown();
        }
    }

    /**
     * This must be paired with unregister, or the listener and the bus keep a reference to this
     * presenter.
     */
    public void register() {
        ForegroundTracker.getInstance().addListener(this);
        EventBus.getDefault().register(this);
    }

    public void unregister() {
        // The timer is stopped first so the count is saved before listeners detach and tagged
        // requests are cancelled.
        stopCountDown();
        ForegroundTracker.getInstance().removeListener(this);
        EventBus.getDefault().unregister(this);
        CallRegistry.getInstance().cancelAll(this);
    }
}
