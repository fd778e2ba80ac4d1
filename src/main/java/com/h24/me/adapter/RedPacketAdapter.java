/*
 * Lists red-packet events, each with an icon, a title, a description and a status button that
 * opens the event or counts down until it can be claimed. Each holder binds by status: 0 shows an
 * enabled button, 1 swaps the button for a status image, and 2 disables the button. For ONLINE
 * events, status 2 also starts a countdown based on OnlineTimer's counter. Every started timer is
 * also stored in the adapter-wide countDownTimers, so cancelTimers can stop them all. A
 * CountDownTimer keeps ticking until it is cancelled. Button taps read redPacketUrl and urlLoaded,
 * which setRedPacketUrl fills.
 */
package com.h24.me.adapter;

import android.content.Intent;
import android.os.CountDownTimer;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import cn.daily.news.analytics.Analytics;

import com.obribex.adapter.RecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;
import com.bumptech.glide.Glide;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.RedPacketItemBinding;
import com.drabetro.qjwb.domain.DataRedPacketListBean;
import com.drabetro.qjwb.ui.activity.BrowserActivity;
import com.drabetro.qjwb.utils.OnlineTimer;
import com.drabetro.qjwb.utils.toast.ToastUtils;
import com.h24.common.FormatUtils;
import com.h24.me.activity.WeekRedPacketActivity;

import java.util.List;

public class RedPacketAdapter extends RecyclerAdapter<DataRedPacketListBean.RedPacketBean> {

    /**
     * Keyed by the hashCode of a holder's button. SparseArray.put replaces the earlier entry under
     * the same key, so each button keeps one stored timer.
     */
    private SparseArray<CountDownTimer> countDownTimers;

    public RedPacketAdapter(List<DataRedPacketListBean.RedPacketBean> list) {
        super(list);
        countDownTimers = new SparseArray<>();
    }


    public void cancelTimers() {
        if (countDownTimers == null) {
            return;
        }
        // Walks the map by index and resolves each key through keyAt, so it reaches every stored
        // timer, whichever holder started it.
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
    public BaseRecyclerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new RedPacketViewHolder(parent, R.layout.item_red_packet);
    }

    /**
     * The shared address opened by ONLINE packets whose status is not 0.
     */
    private String redPacketUrl; // 线上红包的地址
    private boolean urlLoaded; // 标识该红包地址请求返回结果

    /**
     * urlLoaded becomes true for any argument, null included, so the click handler then opens
     * whatever value was passed.
     */
    public void setRedPacketUrl(String redPacketUrl) {
        this.redPacketUrl = redPacketUrl;
        urlLoaded = true;
    }

    public class RedPacketViewHolder extends BaseRecyclerViewHolder<DataRedPacketListBean.RedPacketBean> {
        private CountDownTimer countDownTimer;
        private RedPacketItemBinding binding;

        public RedPacketViewHolder(@NonNull ViewGroup parent, @LayoutRes int layoutId) {
            super(parent, layoutId);
            binding = RedPacketItemBinding.bind(itemView);
            binding.btnStatusText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // contains matches ONLINE anywhere in the event type. At status 0 the packet's
                    // own yun URL opens; otherwise the shared URL opens only after setRedPacketUrl
                    // has run, and before that a retry toast appears. EACHWEEK opens
                    // WeekRedPacketActivity, and other types open nothing.
                    if(mData.getEventType().contains("ONLINE")){
                        if (mData.getStatus()==0) {
                            // 正在参与拆红包
                            itemView.getContext().startActivity(BrowserActivity.createIntent(mData.getYunUrl(),null,7));
                        }else {
                            if (urlLoaded) {
                                itemView.getContext().startActivity(BrowserActivity.createIntent(redPacketUrl,null,7));
                            }else {
                                ToastUtils.showShortToast(itemView.getContext(),"网络请求失败，请重试");
                            }
                        }
                    }else if (mData.getEventType().contains("EACHWEEK")){
                        itemView.getContext().startActivity(new Intent(itemView.getContext(), WeekRedPacketActivity.class));
                    }
                    // The analytics event is sent on every tap, whichever branch ran above, even
                    // when nothing opened.
                    Analytics.create(itemView.getContext(), "7029", "我的红包", false)
                            .setEventName("我的红包-领取红包")
                            .setColumnId(mData.getId())
                            .setColumnName(mData.getName())
                            .put("x_redID",mData.getId())
                            .put("x_redName",mData.getName())
                            .build()
                            .send();
                }
            });
        }

        /**
         * 开始倒计时
         */
        private void startCountDown(DataRedPacketListBean.RedPacketBean bean) {
            // Stops this holder's previous countdown first, so the same button never has two
            // timers writing to it.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            double interval = bean.getInterval();
            int now = OnlineTimer.getInstance().getCount();
            // 换算成毫秒
            long millis = (long) ((interval * 60 * 60 - now + 1) * 1000d);
            // If no time is left, the packet is shown as claimable at once.
            if (millis > 0) {
                // The timer ticks every 1000 ms and shows the remaining milliseconds formatted.
                // When it finishes, it restores the claim text and enables the button.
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
                // Registering the timer lets cancelTimers reach it after this holder has been
                // rebound or detached.
                countDownTimers.put(binding.btnStatusText.hashCode(), countDownTimer);
            } else {
                // 倒计时结束
                binding.btnStatusText.setText("点击领取");
                binding.btnStatusText.setEnabled(true);
            }
        }

        @Override
        public void bindView(DataRedPacketListBean.RedPacketBean redPacketBean) {
            // 红包title
            binding.titleText.setText(redPacketBean.getName());
            // 红包说明
            binding.contentText.setText(redPacketBean.getDescription());
            // The comparison ignores case. Only INVITE and EACHWEEK get this label here; other
            // types keep the button's previous text unless a countdown replaces it.
            if(redPacketBean.getEventType().equalsIgnoreCase("INVITE")||redPacketBean.getEventType().equalsIgnoreCase("EACHWEEK")){
                binding.btnStatusText.setText("点击进入");
            }
            // 红包图标
            Glide.with(itemView.getContext())
                    .load(redPacketBean.getIconUrl())
                    .placeholder(R.mipmap.ic_redpacket_default)
                    .error(R.mipmap.ic_redpacket_default)
                    .into(binding.iconImage);
            // 根据状态设置界面显示
            int status = redPacketBean.getStatus();
            // Cancelling before the switch stops a timer left over from the row this holder showed
            // before, whatever the new status is.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            // Any status other than 0, 1 or 2 leaves visibility and enabled state as the previous
            // bind left them.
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
