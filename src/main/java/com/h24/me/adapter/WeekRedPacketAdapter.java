/*
 * Binds weekly red-packet tasks to list rows. Each row shows an icon, title, a "(done/total)"
 * count, a description, a status image and a status view, plus a per-second countdown for tasks in
 * status 3. Each holder keeps its current timer and also stores it in the adapter-wide
 * SparseArray, so cancelTimers() can stop every countdown at once. When a countdown ends, the
 * holder sets the task to status 1 and redraws its status image and view. For users without a
 * login session, the count is shown as complete and the animated status image is used.
 */
package com.h24.me.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;

import com.obribex.adapter.RecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;
import com.bumptech.glide.Glide;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.ItemWeekRedpacketBinding;
import com.drabetro.qjwb.common.biz.UserBiz;
import com.drabetro.qjwb.domain.WeekRedPacketListBean;
import com.h24.common.FormatUtils;

import java.util.List;

public class WeekRedPacketAdapter extends RecyclerAdapter<WeekRedPacketListBean.TaskListEntity> {


    /**
     * 缓存所有的倒计时，便于统一取消
     */
    private SparseArray<CountDownTimer> countdownTimers = new SparseArray<>();

    public WeekRedPacketAdapter(List<WeekRedPacketListBean.TaskListEntity> items) {
        super(items);
    }

    @Override
    public BaseRecyclerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Every row uses the same holder, created with the one-argument constructor, whatever the
        // viewType.
        return new WeekRedPacketHolder(parent);
    }

    public class WeekRedPacketHolder extends BaseRecyclerViewHolder<WeekRedPacketListBean.TaskListEntity> {
        ItemWeekRedpacketBinding binding;
        /**
         * The timer for the task currently bound to this holder; each countdown start replaces it.
         */
        private CountDownTimer countDownTimer;
        private String extra;

        public WeekRedPacketHolder(ViewGroup parent) {
            super(parent, R.layout.item_week_redpacket_list);
            binding = ItemWeekRedpacketBinding.bind(itemView);
        }

        public WeekRedPacketHolder(ViewGroup parent, String extra) {
            this(parent);
            this.extra = extra;
        }

        /**
         * Reads the holder's current mData. Jump types 0, 1, 2, 4 and 5 have their own icons; type
         * 3, any other value and a null entity all get the draft icon.
         */
        @DrawableRes
        private int getJumpIcon() {
            WeekRedPacketListBean.TaskListEntity entity = mData;
            if (entity != null) {
                switch (entity.getJumpType()) {
                    case 0:
                        return R.mipmap.ic_redpacket_invite;
                    case 1:
                        return R.mipmap.ic_redpacket_video;
                    case 2:
                        return R.mipmap.ic_redpacket_active;
                    case 4:
                        return R.mipmap.ic_redpacket_post;
                    case 5:
                        return R.mipmap.ic_redpacket_report;
                    default:
                        return R.mipmap.ic_redpacket_draft;
                }
            }
            return R.mipmap.ic_redpacket_draft;
        }

        /**
         * The view is hidden and the previous timer cancelled first, so a recycled holder stops
         * ticking for its old task. The countdown arrives in seconds and multiplying by 1000L does
         * the math in long: 90 becomes 90000 ms, ticking every 1000 ms. Only status 3 with a
         * positive time shows a countdown.
         */
        private void startCountdown(WeekRedPacketListBean.TaskListEntity entity) {
            binding.tvCountdown.setVisibility(View.GONE);
            cancelCountdown();
            long countdownTime = entity.getCountdownTime() * 1000L;
            if (entity.getTaskStatus() == 3 && countdownTime > 0) {
                binding.tvCountdown.setVisibility(View.VISIBLE);
                countDownTimer = new CountDownTimer(countdownTime, 1000) {
                    @Override
                    public void onTick(long remainTime) {
                        binding.tvCountdown.setText(FormatUtils.formatCountdown(remainTime));
                    }

                    @Override
                    public void onFinish() {
                        // Changing the entity itself means a later rebind sees status 1 and starts
                        // no new countdown.
                        entity.setTaskStatus(1);
                        showStatusIcon(1);
                        binding.taskStatusView.setData(entity);
                        binding.tvCountdown.setVisibility(View.GONE);

                    }
                }.start();
                countdownTimers.put(binding.taskStatusView.hashCode(), countDownTimer);
            }
        }

        /**
         * Colors and bolds the text between the last "(" and the last "/". For "(2/5)",
         * lastIndexOf("(") is 0, so the span starts at 1; lastIndexOf("/") is 2, so the span
         * covers just "2".
         */
        private SpannableString highlightCount(String countString) {
            SpannableString spannableString = new SpannableString(countString);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFF7500")), countString.lastIndexOf("(") + 1, countString.lastIndexOf("/"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), countString.lastIndexOf("(") + 1, countString.lastIndexOf("/"),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableString;
        }

        /**
         * A user without a login session always gets the animated image. Otherwise statuses 0, 1
         * and 3 show the normal image and 2 the animated one. Status 4 picks the open or
         * open-no-money image depending on whether mData has an obtained amount. Any other status
         * leaves the image as it was.
         */
        private void showStatusIcon(int status) {
            if (!UserBiz.getInstance().isLoginSession()) {
                Glide.with(itemView.getContext()).load(R.mipmap.ic_red_animation).into(binding.ivStatus);
            } else if (status == 1) {
                Glide.with(itemView.getContext()).load(R.mipmap.ic_red_normal).into(binding.ivStatus);
            } else if (status == 2) {
                Glide.with(itemView.getContext()).load(R.mipmap.ic_red_animation).into(binding.ivStatus);
            } else if (status == 3) {
                Glide.with(itemView.getContext()).load(R.mipmap.ic_red_normal).into(binding.ivStatus);
            } else if (status == 0) {
                Glide.with(itemView.getContext()).load(R.mipmap.ic_red_normal).into(binding.ivStatus);
            } else if (status == 4) {
                if (!TextUtils.isEmpty(mData.getObtainMoney())) {
                    Glide.with(itemView.getContext()).load(R.mipmap.ic_red_open).into(binding.ivStatus);
                } else {
                    Glide.with(itemView.getContext()).load(R.mipmap.ic_red_open_no_money).into(binding.ivStatus);
                }
            }
        }

        @Override
        public void bindView(WeekRedPacketListBean.TaskListEntity taskListEntity) {
            Glide.with(itemView.getContext())
                    .load(taskListEntity.getIconUrl())
                    .placeholder(getJumpIcon())
                    .error(getJumpIcon())
                    .into(binding.ivIcon);
            binding.tvTitle.setText(taskListEntity.getTitle());
            // For a user without a login session, the completed count is set to the total on the
            // entity itself, so a task of 3 shows "(3/3)" highlighted.
            if (!UserBiz.getInstance().isLoginSession()) {
                taskListEntity.setCompletedTimes(taskListEntity.getNumber());
            }
            String text = "(" + taskListEntity.getCompletedTimes() + "/" + taskListEntity.getNumber() + ")";
            // A count of zero is shown as plain text; any other count gets the highlighted span.
            if (taskListEntity.getCompletedTimes() == 0) {
                binding.tvCount.setText(text);
            } else {
                binding.tvCount.setText(highlightCount(text));
            }
            binding.tvDescription.setText(taskListEntity.getDescription());
            showStatusIcon(taskListEntity.getTaskStatus());
            binding.taskStatusView.setData(taskListEntity);
            // The countdown starts last: it first hides tvCountdown, then shows it again only when
            // the task qualifies.
            startCountdown(taskListEntity);

        }

        /**
         * Cancels this holder's timer but keeps the reference; cancelling an already-stopped
         * CountDownTimer has no effect.
         */
        public void cancelCountdown() {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        }
    }

    /**
     * Cancels every timer stored by holders; the entries stay in the array afterwards.
     */
    public void cancelTimers() {
        if (countdownTimers == null) {
            return;
        }
        // The loop variable named size is the index into the array, and keyAt maps it back to each
        // holder's key.
        for (int size = 0; size < countdownTimers.size();
             size++) {
            if (countdownTimers.get(countdownTimers.keyAt(size)) != null) {
                countdownTimers.get(countdownTimers.keyAt(size)).cancel();
            }

        }

    }
}
