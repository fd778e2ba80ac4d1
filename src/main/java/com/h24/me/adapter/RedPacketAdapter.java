package com.h24.me.adapter;

import android.content.Intent;
import android.os.CountDownTimer;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import cn.daily.news.analytics.Analytics;

import com.obribex.adapter.e_2;
import com.obribex.adapter.f_2;
import com.bumptech.glide.b;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.RedPacketItemBinding;
import com.drabetro.qjwb.domain.DataRedPacketListBean;
import com.drabetro.qjwb.ui.activity.BrowserActivity;
import com.drabetro.qjwb.utils.TimeCounter;
import com.drabetro.qjwb.utils.toast.ToastUtils;
import com.h24.common.FormatUtils;
import com.h24.me.activity.WeekRedPacketActivity;

import java.util.List;

public class RedPacketAdapter extends e_2<DataRedPacketListBean.RedPacketBean> {

    /**
     * Timers are keyed by the status button's hashCode, so each button has at most one entry and a
     * later put for it replaces the earlier one.
     */
    private SparseArray<CountDownTimer> countDownTimers;

    public RedPacketAdapter(List<DataRedPacketListBean.RedPacketBean> list) {
        super(list);
        countDownTimers = new SparseArray<>();
    }


    /**
     * Stops every registered countdown; the entries stay in the map.
     */
    public void cancelTimers() {
        if (countDownTimers == null) {
            return;
        }
        int size = countDownTimers.size();
        for (int i = 0; i < size; i++) {
            int key = countDownTimers.keyAt(i);
            CountDownTimer countDownTimer = countDownTimers.get(key);
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        }
    }

    @Override
    public f_2 u0(ViewGroup parent, int viewType) {
        return new RedPacketViewHolder(parent, R.layout.item_red_packet);
    }

    private String redPacketUrl; // 线上红包的地址
    private boolean urlLoaded; // 标识该红包地址请求返回结果

    public void setRedPacketUrl(String redPacketUrl) {
        this.redPacketUrl = redPacketUrl;
        urlLoaded = true;
    }

    public class RedPacketViewHolder extends f_2<DataRedPacketListBean.RedPacketBean> {
        private CountDownTimer countDownTimer;
        private RedPacketItemBinding binding;

        public RedPacketViewHolder(@NonNull ViewGroup parent, @LayoutRes int layoutId) {
            super(parent, layoutId);
            binding = RedPacketItemBinding.bind(a_4);
            binding.btnStatusText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Event types are matched by substring. ONLINE packets with status 0 open
                    // their own yun URL; others open redPacketUrl only after it has been set, or
                    // show a retry toast.
                    if(B1.getEventType().contains("ONLINE")){
                        if (B1.getStatus()==0) {
                            // 正在参与拆红包
                            a_4.getContext().startActivity(BrowserActivity.createIntent(B1.getYunUrl(),null,7));
                        }else {
                            if (urlLoaded) {
                                a_4.getContext().startActivity(BrowserActivity.createIntent(redPacketUrl,null,7));
                            }else {
                                ToastUtils.showShortToast(a_4.getContext(),"网络请求失败，请重试");
                            }
                        }
                    }else if (B1.getEventType().contains("EACHWEEK")){
                        a_4.getContext().startActivity(new Intent(a_4.getContext(), WeekRedPacketActivity.class));
                    }
                    // The analytics event is sent on every click, whichever branch ran, including
                    // the toast path.
                    Analytics.a(a_4.getContext(), "7029", "我的红包", false)
                            .c0("我的红包-领取红包")
                            .J(B1.getId())
                            .L(B1.getName())
                            .I0("x_redID",B1.getId())
                            .I0("x_redName",B1.getName())
                            .w()
                            .g();
                }
            });
        }

        /**
         * 开始倒计时
         */
        private void startCountDown(DataRedPacketListBean.RedPacketBean bean) {
            // A recycled holder may still own a timer from its previous row; cancelling it stops
            // two timers from writing into the same button.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            double interval = bean.getInterval();
            int now = TimeCounter.getInstance().getSeconds();
            // 换算成毫秒
            long millis = (long) ((interval * 60 * 60 - now + 1) * 1000d);
            // Zero or less means the wait is already over, so the button is enabled at once and no
            // timer is created.
            if (millis > 0) {
                countDownTimer = new CountDownTimer(millis, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // 倒计时剩余的时间 毫秒数
                        binding.btnStatusText.setText(FormatUtils.formatDuration(millisUntilFinished));
                    }

                    @Override
                    public void onFinish() {
                        binding.btnStatusText.setText("点击领取");
                        binding.btnStatusText.setEnabled(true);
                    }
                };
                countDownTimer.start();
                // The timer is registered so cancelTimers can reach it.
                countDownTimers.put(binding.btnStatusText.hashCode(), countDownTimer);
            } else {
                // 倒计时结束
                binding.btnStatusText.setText("点击领取");
                binding.btnStatusText.setEnabled(true);
            }
        }

        @Override
        public void g0(DataRedPacketListBean.RedPacketBean redPacketBean) {
            // 红包title
            binding.titleText.setText(redPacketBean.getName());
            // 红包说明
            binding.contentText.setText(redPacketBean.getDescription());
            // These two types are compared ignoring case, while the ONLINE and EACHWEEK checks
            // elsewhere use case-sensitive contains.
            if(redPacketBean.getEventType().equalsIgnoreCase("INVITE")||redPacketBean.getEventType().equalsIgnoreCase("EACHWEEK")){
                binding.btnStatusText.setText("点击进入");
            }
            // 红包图标
            b.D(a_4.getContext())
                    .r(redPacketBean.getIconUrl())
                    .x0(R.mipmap.ic_redpacket_default)
                    .y(R.mipmap.ic_redpacket_default)
                    .j1(binding.iconImage);
            // 根据状态设置界面显示
            int status = redPacketBean.getStatus();
            // Only statuses 0, 1 and 2 are handled; any other value leaves visibility and enabled
            // state as they were.
            switch (status) {
                case 0:
                    // 有机会
                    // 按钮
                    binding.btnStatusText.setEnabled(true);
                    binding.btnStatusText.setVisibility(View.VISIBLE);
                    binding.statusImage.setVisibility(View.GONE);
                    break;
                case 1:
                    // 已经参与
                    // 图片
                    binding.btnStatusText.setVisibility(View.GONE);
                    binding.btnStatusText.setEnabled(false);
                    binding.statusImage.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    // 禁用按钮并开始倒计时
                    binding.btnStatusText.setVisibility(View.VISIBLE);
                    binding.statusImage.setVisibility(View.GONE);
                    binding.btnStatusText.setEnabled(false);
                    // 开始倒计时
                    if(redPacketBean.getEventType().contains("ONLINE")){
                        startCountDown(redPacketBean);
                    }
                    break;
            }
        }
    }

}
