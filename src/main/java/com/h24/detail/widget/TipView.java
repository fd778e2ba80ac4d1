/*
 * Banner for a detail-page task that counts browsing seconds on a one-second Timer and shows them
 * in tipText. When the count reaches the target, it sends a UserTaskRequest for taskEntity. On
 * success it increments the entity's completed count, posts EventBus events and updates the text.
 * The view hides itself 3000 ms after the request finishes. Text changes are posted to the main
 * thread because ticks run on the timer's thread. Call setEntity before startTimer; pause and
 * resume stop the count and restart it from the saved seconds.
 */
package com.h24.detail.widget;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.common.biz.UserBiz;
import com.drabetro.qjwb.domain.WeekRedPacketListBean;
import com.drabetro.qjwb.domain.eventbus.WeekRedPacketFinishDayEvent;
import com.drabetro.qjwb.domain.eventbus.WeekRedPacketFinishEvent;
import com.drabetro.qjwb.net.request.UserTaskRequest;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.me.bean.WeekTaskFinishBean;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * 详情页提示信息
 */
public class TipView extends LinearLayout {
    private Timer timer;
    public TextView tipText;
    private WeekRedPacketListBean.TaskListEntity taskEntity;
    /**
     * Target and progress of the current countdown in seconds. When both are zero, nothing is
     * pending, and startTimer and resume return early.
     */
    private int totalSeconds;
    private int elapsedSeconds;
    private TimerTask timerTask;
    /**
     * Set by pause and cleared only by resume. It starts false, so calling resume without an
     * earlier pause does nothing.
     */
    private boolean paused;
    public TipView(Context context) {
        this(context, null);
    }

    public TipView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);

    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_detail_tip, this, true);
        tipText = view.findViewById(R.id.tv_tip);

    }

    /**
     * Timer ticks call this off the main thread, so the update is posted there.
     */
    private void setTipText(final CharSequence text) {
        AppUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (tipText != null) {
                    tipText.setText(text);
                }
            }
        });
    }

    /**
     * Synchronized with startTimer so a restart and the final tick's cancel cannot interleave.
     * Both references are nulled, so a second call does nothing.
     */
    public synchronized void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null){
            timerTask.cancel();
            timerTask = null;
        }
    }

    public void showCompleted() {
        setTipText("已完成!");
    }

    public void showDayProgress(int leftCount) {
        setTipText(Html.fromHtml(String.format("已完成！继续浏览<b>%d</b>篇内容，完成任务抽红包", leftCount)));
    }

    /**
     * Reads taskEntity without a null check, so setEntity must come first. When today's count is
     * already met, it hides the view but still sets the text.
     */
    public void showSlideProgress(int requireSeconds) {
        // 隐藏自身
        if (taskEntity.getCompletedTimes() >= taskEntity.getNumber()) {
            setVisibility(GONE);
        }
        setTipText(Html.fromHtml(String.format("滑动浏览<b>%d</b>s，完成任务抽红包", requireSeconds)));
    }

    public void pause() {
        if (!paused) {
            cancelTimer();
            paused = true;
        }
    }

    public void resume() {
        // Nothing to resume if no countdown was started, or if the last one finished and reset
        // both values.
        if (elapsedSeconds == 0 && totalSeconds == 0) {
            return;
        }
        if (paused) {
            cancelTimer();
            startTimer(elapsedSeconds, totalSeconds);
            paused = false;
        }
    }

    /**
     * 开始计时，超过总时间后开启请求
     */
    public synchronized void startTimer(int elapsedSeconds, final int totalSeconds){
        // A view that is not VISIBLE starts nothing and keeps the earlier saved counts.
        if (getVisibility() != VISIBLE){
            return;
        }
        this.elapsedSeconds = elapsedSeconds;
        this.totalSeconds = totalSeconds;
        if (elapsedSeconds == 0 && totalSeconds == 0){
            return;
        }
        // Cancels any earlier timer so that only one task ticks at a time.
        cancelTimer();
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // The first tick runs at once because the delay is 0. Starting from 0, the view
                // shows 1 immediately, and a 15-second target is reached on the fifteenth tick,
                // about 14 seconds later.
                TipView.this.elapsedSeconds++;
                showBrowsedProgress(TipView.this.elapsedSeconds);
                if (TipView.this.elapsedSeconds >= totalSeconds) {
                    // If a newer startTimer replaced this task after it ticked, this stale task
                    // stops here. Only the current task cancels the timer and sends the request.
                    synchronized (TipView.this) {
                        if (timerTask != this) {
                            return;
                        }
                        cancelTimer();
                    }
                    // Clearing both values makes resume do nothing after completion.
                    TipView.this.elapsedSeconds = 0;
                    TipView.this.totalSeconds = 0;
                    new UserTaskRequest(new BaseApiCallback<WeekTaskFinishBean>() {
                        @Override
                        public void onSuccess(WeekTaskFinishBean bean) {
                            if (null != bean && bean.isSucceed()) {
                                //完成任务+1
                                if (taskEntity != null) {
                                    // Example: with number 3, completed 1 becomes 2, so the text
                                    // asks for 1 more. Reaching 3 instead posts the day-finished
                                    // event.
                                    taskEntity.setCompletedTimes(taskEntity.getCompletedTimes()+1);
                                    if (taskEntity.getCompletedTimes() < taskEntity.getNumber()) {
                                        showDayProgress(taskEntity.getNumber() - taskEntity.getCompletedTimes());
                                    } else {
                                        EventBus.getDefault().post(new WeekRedPacketFinishDayEvent());
                                        // 当天任务完成
                                        showCompleted();
                                    }
                                }

                                EventBus.getDefault().post(new WeekRedPacketFinishEvent(bean));
                            }
                        }

                        @Override
                        public void onError(String message, int errorCode) {

                        }

                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onFinish() {
                            // Hides the banner 3000 ms after the request finishes.
                            AppUtils.postDelayedToMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    setVisibility(GONE);
                                }
                            }, 3000);
                        }
                    }).execute(UserBiz.getInstance().getUserId(), taskEntity.getTaskId(), taskEntity.getWeekId());
                }
            }
        };
        timer.schedule(timerTask, 0, 1000);
    }

    public void showBrowsedProgress(int elapsedSeconds) {
        setTipText(Html.fromHtml(String.format("已浏览<b>%d</b>s，继续滑动，完成任务抽红包", elapsedSeconds)));
    }

    public void setEntity(WeekRedPacketListBean.TaskListEntity entity) {
        this.taskEntity = entity;
    }
}
