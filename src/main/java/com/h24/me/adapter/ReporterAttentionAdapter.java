/*
 * Lists followed reporters, and a row can be swiped open to reveal a cancel action. Opened rows
 * are tracked in openLayouts through one shared swipe listener, and starting to open a row closes
 * every other open row first. Tapping a row opens that reporter's home page and sends an analytics
 * event. Tapping cancel asks for confirmation and sends an unfollow request; on result code 0 the
 * reporter is removed through removeItem. Rapid repeat clicks are dropped by RateLimiter before
 * either path runs.
 */
package com.h24.me.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import cn.daily.news.analytics.Analytics;

import com.obribex.adapter.RecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.AttentionItemBinding;
import com.drabetro.qjwb.domain.ReporterListBean;
import com.drabetro.qjwb.net.request.CancelFollowReporterRequest;
import com.drabetro.qjwb.ui.widget.SwipeLayout;
import com.drabetro.qjwb.ui.widget.dialog.ConfirmDialog;
import com.drabetro.qjwb.utils.ImageUtils;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.drabetro.qjwb.utils.click.RateLimiter;
import com.drabetro.qjwb.utils.toast.ToastUtils;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.common.bean.BaseInnerData;
import com.h24.userhome.UserHomeActivity;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class ReporterAttentionAdapter extends RecyclerAdapter<ReporterListBean> {

    /**
     * Holds the rows currently swiped open. onOpen adds to it, onClose removes from it, and
     * closeOpenedLayouts empties it.
     */
    private Set<SwipeLayout> openLayouts = new HashSet<>();

    SwipeLayout.OnSwipeListener swipeListener = new SwipeLayout.OnSwipeListener() {

        @Override
        public void onClose(SwipeLayout layout) {
            openLayouts.remove(layout);
        }

        @Override
        public void onOpen(SwipeLayout layout) {
            openLayouts.add(layout);
        }

        @Override
        public void onStartClose(SwipeLayout layout) {

        }

        @Override
        public void onStartOpen(SwipeLayout layout) {
            // Collapses the other rows before this one opens, so only one cancel action is
            // revealed at a time.
            closeOpenedLayouts();
        }
    };

    public ReporterAttentionAdapter(List<ReporterListBean> list) {
        super(list);
    }

    @Override
    public BaseRecyclerViewHolder onCreateHolder(ViewGroup group, int viewType) {
        return new ReporterViewHolder(AppUtils.inflateLayoutInGroup(R.layout.layout_attention_item, group, false));
    }

    /**
     * Calls close on every tracked row, then empties the set after the loop has finished.
     */
    public void closeOpenedLayouts() {
        Iterator<SwipeLayout> iter = openLayouts.iterator();
        while (iter.hasNext()) {
            SwipeLayout layout = iter.next();
            layout.close();
        }
        openLayouts.clear();
    }

    /**
     * position indexes dataList and must be in range. Open rows are snapped shut with setStatus
     * rather than animated. Then the removal and a rebind of every remaining row are announced, so
     * later holders pick up their shifted positions; removing index 0 of 3 rebinds indices 0 and
     * 1.
     */
    public void removeItem(int position) {
        dataList.remove(position);
        Iterator<SwipeLayout> iter = openLayouts.iterator();
        while (iter.hasNext()) {
            SwipeLayout layout = iter.next();
            layout.setStatus(SwipeLayout.Status.Close);
        }
        notifyItemRemoved(position);
        notifyItemRangeChanged(0, dataList.size());
    }


    public class ReporterViewHolder extends BaseRecyclerViewHolder<ReporterListBean> implements View.OnClickListener {

        private AttentionItemBinding binding;

        /**
         * Only the row layout's click listener is set here. The swipe listener and the cancel
         * button's listener are set again on every bind.
         */
        public ReporterViewHolder(View view) {
            super(view);
            binding = AttentionItemBinding.bind(view);
            binding.attentionLayout.setOnClickListener(this);
        }

        @Override
        public void bindView(ReporterListBean data) {
            binding.realName.setText(mData.getReporterName());
            binding.position.setText(mData.getPosition());
            ImageUtils.loadNewAvatar(binding.icon, mData.getIconUrl());
            binding.swipeLayout.setOnSwipeListener(swipeListener);
            binding.cancel.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The check runs before the id switch, so a fast second tap on either the row or the
            // cancel button is ignored.
            if (RateLimiter.isRapidClick()) {
                return;
            }
            switch (v.getId()) {
                case R.id.rl_attention:
                    itemView.getContext().startActivity(UserHomeActivity.newIntent(mData.getReporterId(), 0));
                    Analytics.create(itemView.getContext(), "7017", "我的关注", false)
                            .setEventName("我的关注-点击记者")
                            .setReporterId(mData.getReporterId()).setReporterName(mData.getReporterName()).build()
                            .send();
                    break;
                case R.id.attention_cancel:
                    //取消关注
                    new ConfirmDialog(itemView.getContext()).setSubtitle("提示").setMessageText("确定取消关注吗?").setListener(new ConfirmDialog.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // The bean is captured when the user confirms, so the later response
                            // removes that reporter even if the holder has been rebound. indexOf
                            // finds its current position; -1 means it is already gone, and nothing
                            // is removed.
                            final ReporterListBean bean = mData;
                            new CancelFollowReporterRequest(new BaseApiCallback<BaseInnerData>() {
                                @Override
                                public void onSuccess(BaseInnerData data) {
                                    // A null body is ignored without any message.
                                    if (data == null) {
                                        return;
                                    }
                                    if (data.getResultCode() == 0) {
                                        int position = dataList.indexOf(bean);
                                        if (position >= 0) {
                                            removeItem(position);
                                        }
                                    } else {
                                        // Both toasts cast the holder's context to Activity, so
                                        // rows must be inflated with an Activity context; any
                                        // other context type throws ClassCastException here.
                                        ToastUtils.showShortToast((Activity) itemView.getContext(), "未知错误: " + data.getResultMsg());
                                    }
                                }

                                @Override
                                public void onError(String message, int code) {
                                    ToastUtils.showShortToast((Activity) itemView.getContext(), "取消失败." + message);
                                }
                            }).execute(mData.getReporterId());
                        }

                        @Override
                        public void onCancel() {

                        }
                    }).show();
                    break;
            }
        }
    }
}
