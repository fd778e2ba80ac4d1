/*
 * Weekly red-packet header row. bindRedPacket stores the week's entity and sets the progress bar
 * and label from the login state and the task counts. The two click listeners set in onViewCreated
 * read that same stored entity and choose between the login screen, a browser page and a toast.
 * Both listeners check login again at click time, so a session change after binding decides the
 * click even if the label still shows the earlier state. A click made before any bind, while
 * logged in, sees a null entity and does nothing.
 */
package com.h24.me.header;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import cn.daily.news.analytics.Analytics;

import com.obribex.adapter.page.PageItem;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.common.biz.UserBiz;
import com.drabetro.qjwb.domain.WeekRedPacketListBean;
import com.drabetro.qjwb.binding.WeekRedpacketHeaderBinding;
import com.drabetro.qjwb.ui.activity.BrowserActivity;
import com.drabetro.qjwb.utils.toast.ToastUtils;
import com.h24.me.activity.txz.ZBLoginActivity;
import android.text.TextUtils;

public class RedPacketHeaderHolder extends PageItem {

    private WeekRedpacketHeaderBinding binding;

    /**
     * Last entity given to bindRedPacket. It may be null, and both click handlers and the
     * logged-in binding branch then skip their work.
     */
    private WeekRedPacketListBean.EachWeekEntity redPacket;

    public RedPacketHeaderHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.week_redpacket_header);
    }

    @Override
    public void onViewCreated(final View itemView) {
        binding = WeekRedpacketHeaderBinding.bind(itemView);
        binding.ivWithdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged-out users go to login whatever the entity holds; the browser opens only
                // for a logged-in user with an entity.
                if (!UserBiz.getInstance().isLoginSession()) {
                    itemView.getContext().startActivity(new Intent(itemView.getContext(), ZBLoginActivity.class));
                } else if (redPacket != null) {
                    //跳转浏览器到红包页面
                    itemView.getContext().startActivity(BrowserActivity.createIntent(redPacket.getRedPacketUrl(), null, 7));
                    // Sent only after the red-packet page has been started, so a logged-out tap
                    // logs nothing.
                    Analytics.create(itemView.getContext(), "7043", "每周红包详情", false)
                            .setEventName("点击红包提现")
                            .build()
                            .send();
                }
            }
        });
        binding.tvRedPacket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same login-first rule as the withdraw button, so the progress label can never
                // route a logged-out user to a browser.
                if (!UserBiz.getInstance().isLoginSession()) {
                    itemView.getContext().startActivity(new Intent(itemView.getContext(), ZBLoginActivity.class));
                } else {
                    if (redPacket != null) {
                        //未完成任务
                        if (redPacket.getFinishedTaskNum() < redPacket.getTotalTaskNum()) {
                            // Mirrors bindRedPacket: fewer finished than total tasks is the
                            // in-progress state, so the tap only shows a reminder toast and logs
                            // the unfinished detail.
                            ToastUtils.showShortToast(itemView.getContext(), "还有任务没完成哦～");
                            Analytics.create(itemView.getContext(), "7062", "每周红包详情", false)
                                    .setEventDetail("未完成")
                                    .setEventName("点击红包进度")
                                    .build()
                                    .send();
                        } else {
                            //已领取红包
                            if (redPacket.getReceive() == 1) {
                                //有金额时跳转浏览器
                                if (!TextUtils.isEmpty(redPacket.getObtainMoney())) {
                                    //跳转浏览器到红包页面
                                    itemView.getContext().startActivity(BrowserActivity.createIntent(redPacket.getRedPacketUrl(), null, 7));
                                }
                                // In the received state the browser opens only when an obtained
                                // amount string is present, but the event is logged in both cases.
                                Analytics.create(itemView.getContext(), "7062", "每周红包详情", false)
                                        .setEventDetail("已领取")
                                        .setEventName("点击红包进度")
                                        .build()
                                        .send();
                            } else {
                                //跳转浏览器打开红包
                                itemView.getContext().startActivity(BrowserActivity.createIntent(redPacket.getYunUrl(), null, 7));
                                // Not yet received: this is the only path that opens the yun URL
                                // rather than the red-packet URL.
                                Analytics.create(itemView.getContext(), "7062", "每周红包详情", false)
                                        .setEventDetail("开红包")
                                        .setEventName("点击红包进度")
                                        .build()
                                        .send();
                            }
                        }
                    }
                }
            }
        });

    }


    public void bindRedPacket(WeekRedPacketListBean.EachWeekEntity redPacket) {
        this.redPacket = redPacket;
        // The normal drawable is restored on every bind because the zero-progress case below swaps
        // in the init drawable, and a reused row would otherwise keep it.
        binding.pbRedPacket.setProgressDrawable(itemView.getResources().getDrawable(R.drawable.week_redpacket_progress_drawable));
        //未登录
        if (!UserBiz.getInstance().isLoginSession()) {
            // Logged out: full primary bar and the claim prompt, whatever the entity holds.
            binding.pbRedPacket.setProgress(100);
            binding.pbRedPacket.setSecondaryProgress(0);
            binding.tvRedPacket.setText("立即领取现金");
        } else { //已登录
            if (redPacket != null) {
                if (redPacket.getFinishedTaskNum() < redPacket.getTotalTaskNum()) { //未完成任务
                    if (redPacket.getFinishedTaskNum() == 0) {  //还没有完成任务，进度为0
                        // No task done yet: the init drawable at progress 100 gives the starting
                        // look instead of an empty bar.
                        binding.pbRedPacket.setProgressDrawable(itemView.getResources().getDrawable(R.drawable.week_redpacket_progress_drawable_init));
                        binding.pbRedPacket.setProgress(100);
                        binding.pbRedPacket.setSecondaryProgress(0);
                        binding.tvRedPacket.setText("完成所有任务，抽每周大奖");
                    } else {
                        // Integer percentage with a floor of 20 so early progress stays visible: 1
                        // of 10 tasks gives 10, raised to 20; 3 of 4 gives 75.
                        int progress = Math.max(redPacket.getFinishedTaskNum() * 100 / redPacket.getTotalTaskNum(), 20);
                        binding.pbRedPacket.setProgress(progress);
                        binding.pbRedPacket.setSecondaryProgress(0);
                        // Shows the remaining count, for example 1 when 3 of 4 tasks are finished.
                        binding.tvRedPacket.setText(String.format("还差%d个任务，抽每周大奖", redPacket.getTotalTaskNum() - redPacket.getFinishedTaskNum()));
                    }
                } else {
                    //已领取红包
                    if (redPacket.getReceive() == 1) {
                        //有金额
                        if (!TextUtils.isEmpty(redPacket.getObtainMoney())) {
                            // All tasks finished and the packet received: primary progress drops
                            // to 0 and secondary is set to 100, so the drawable's secondary layer
                            // fills the bar. The label depends only on whether an amount string is
                            // present.
                            binding.pbRedPacket.setProgress(0);
                            binding.pbRedPacket.setSecondaryProgress(100);
                            binding.tvRedPacket.setText(String.format("恭喜！已抢到¥%s元", redPacket.getObtainMoney()));
                        } else {
                            binding.pbRedPacket.setProgress(0);
                            binding.pbRedPacket.setSecondaryProgress(100);
                            binding.tvRedPacket.setText("大奖已领完，请再接再厉");
                        }
                    } else {
                        // Finished but not received: the same full bar and claim prompt as the
                        // logged-out case; a tap then opens the yun URL.
                        binding.pbRedPacket.setProgress(100);
                        binding.pbRedPacket.setSecondaryProgress(0);
                        binding.tvRedPacket.setText("立即领取现金");
                    }
                }
            }
        }
    }
}
