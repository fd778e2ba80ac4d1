/*
 * Shows the user's followed reporters as swipeable rows built on the e and f base classes. A tap
 * on the row opens that reporter's PersonalActivity and sends two statistics events. The cancel
 * button asks for confirmation, calls CancelAttentionApi, and removes the row when the result code
 * is 0. All rows share one swipe listener, which records open SwipeLayouts in swipeLayouts so that
 * starting a drag on any row first closes all of them.
 */
package com.h24.me.adapter;

import com.drabetro.qjwb.utils.biz.AppUtils;
import com.drabetro.qjwb.utils.click.RateLimiter;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obribex.adapter.e;
import com.obribex.adapter.f;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.api.task.CancelAttentionApi;
import com.drabetro.qjwb.domain.ReporterListBean;
import com.drabetro.qjwb.ui.widget.SwipeLayout;
import com.drabetro.qjwb.ui.widget.dialog.ConfirmDialog;
import com.drabetro.qjwb.utils.ImageLoader;
import com.drabetro.qjwb.utils.toast.ToastUtils;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.common.bean.BaseInnerData;
import com.h24.person.activity.PersonalActivity;
import com.h24.statistics.sc.ScEventBuilder;
import com.h24.statistics.sc.ScStatistics;
import com.h24.statistics.wm.WmStatistics;
import com.h24.statistics.wm.entity.WmEvent;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AttentionAdapter extends e<ReporterListBean> {
    /**
     * Holds the SwipeLayouts currently open: onOpened adds, onClosed removes, and
     * closeAllSwipeLayouts empties it; the set means a layout is never held twice.
     */
    private Set<SwipeLayout> swipeLayouts = new HashSet<>();


    public AttentionAdapter(List<ReporterListBean> reporterListBeans) {
        super(reporterListBeans);
    }

    @Override
    public f b(ViewGroup parent, int viewType) {
        View convertView = AppUtils.inflateLayoutInGroup(R.layout.layout_attention_item, parent, false);
        // Each new row view gets its own AttentionHolder, which binds the views and attaches the
        // row click.
        return new AttentionHolder(convertView);
    }

    public class AttentionHolder extends f implements View.OnClickListener {
        @BindView(R.id.attention_cancel)
        TextView attention_cancel;
        @BindView(R.id.attention_realName)
        TextView attention_realName;
        @BindView(R.id.attention_position)
        TextView attention_position;
        @BindView(R.id.attention_articleNum)
        TextView attention_articleNum;
        @BindView(R.id.attention_icon)
        ImageView attention_icon;
        @BindView(R.id.sl_root)
        SwipeLayout sl_root;
        @BindView(R.id.rl_attention)
        RelativeLayout rl_attention;

        public AttentionHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
            // The row click is set once per holder here; the cancel button's listener and the
            // swipe listener are set in bindView.
            rl_attention.setOnClickListener(this);
        }

        @Override
        public void b(Object obj) {
            // The item arrives as Object and is cast to ReporterListBean, so the list must contain
            // only that type.
            ReporterListBean bean = (ReporterListBean) obj;
            bindData(bean);
        }

        /**
         * Fills name, position and avatar from mData and attaches the shared swipe listener and
         * the cancel click.
         */
        public void bindView(ReporterListBean reporterListBean) {
            // 名字
            attention_realName.setText(((ReporterListBean) mData).getReporterName());
            // 简介
            attention_position.setText(((ReporterListBean) mData).getPosition());
            // 头像
            ImageLoader.display(attention_icon, ((ReporterListBean) mData).getIconUrl());
            sl_root.setOnSwipeListener(swipeListener);
            attention_cancel.setOnClickListener(this);
        }
        @SensorsDataInstrumented
        @Override
        public void onClick(View v) {
            // Rapid taps are still recorded by the tracking helper but do nothing else.
            if (RateLimiter.isRapidClick()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            switch (v.getId()) {
                case R.id.attention_cancel:
                    new ConfirmDialog(itemView.getContext())
                            .setTitle("提示")
                            .setMessage("确定取消关注吗?")
                            .setButtonListener(new ConfirmDialog.ConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    // The reporter is captured at confirm time so the later
                                    // callback works with this object even if the holder has since
                                    // been rebound to another row.
                                    final ReporterListBean reporter = (ReporterListBean) mData;
                                    //调用取消关注接口
                                    new CancelAttentionApi(new BaseApiCallback<BaseInnerData>() {

                                        @Override
                                        public void onSuccess(BaseInnerData baseInnerData) {
                                            // A null result is dropped without any message.
                                            if(baseInnerData == null){
                                                return;
                                            }
                                            // A result code of 0 removes the confirmed reporter's
                                            // row, looked up as of the callback.
                                            if(baseInnerData.getResultCode() == 0){
                                                // indexOf gives -1 when the reporter is no longer in
                                                // c_4, for example after an earlier removal, and the
                                                // check below then skips the removal.
                                                int position = c_4.indexOf(reporter);
                                                if (position >= 0) {
                                                    removeItem(position);
                                                }
                                            }else{
                                                ToastUtils.showShortToast((Activity) itemView.getContext(),"未知错误: " + baseInnerData.getResultMsg());
                                            }
                                        }

                                        @Override
                                        public void onFailure(String s, int i) {
                                            // Network or API failures show the failure text
                                            // appended to the cancel-failed message.
                                            ToastUtils.showShortToast((Activity) itemView.getContext(),"取消失败." + s);
                                        }
                                    }).execute(((ReporterListBean) mData).getReporterId());

                                }

                                @Override
                                public void onCancel() {

                                }
                            }).show();
                    break;
                case R.id.rl_attention:
                    // Opens the reporter's page by id, then reports the same tap to both
                    // statistics services with the "我的关注" column or source.
                    itemView.getContext().startActivity(PersonalActivity.newIntent(((ReporterListBean) mData).getReporterId()));
                    WmStatistics.report(new WmEvent().setEventId("7017").setEventName("我的关注-点击记者").setAuthorId(((ReporterListBean) mData).getReporterId()).setAuthorName(((ReporterListBean) mData).getReporterName()).setColumn("我的关注"));
                    ScStatistics.report(ScEventBuilder.create("ToAuthorColumn")
                            .setAuthorId(((ReporterListBean) mData).getReporterId() + "")
                            .setAuthorName(((ReporterListBean) mData).getReporterName())
                            .setSource("我的关注"));
                default:
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    /**
     * A single listener instance serves every row, so all rows update the same swipeLayouts set.
     */
    SwipeLayout.SwipeListener swipeListener = new SwipeLayout.SwipeListener() {
        @Override
        public void onStartDrag(SwipeLayout swipeLayout) {
            // Starting a drag on any row first closes every row recorded as open, so at most one
            // row stays open while dragging.
            closeAllSwipeLayouts();
        }

        @Override
        public void onOpened(SwipeLayout swipeLayout) {
            swipeLayouts.add(swipeLayout);
        }

        @Override
        public void onClosed(SwipeLayout swipeLayout) {
            swipeLayouts.remove(swipeLayout);
        }

        @Override
        public void onDrag(SwipeLayout swipeLayout) {

        }

    };

    /**
     * Closes each recorded layout, then empties the set so it no longer lists any layout after the
     * loop.
     */
    public void closeAllSwipeLayouts() {
        for (SwipeLayout swipeLayout : swipeLayouts) {
            swipeLayout.close();
        }
        swipeLayouts.clear();

    }

    public void removeItem(int layoutPosition) {
        // Removes the item from c_4 first so the notifications below see the new size.
        c_4.remove(layoutPosition);
        for (SwipeLayout swipeLayout : swipeLayouts) {
            // Open rows are set to Close through setStatus rather than close().
            swipeLayout.setStatus(SwipeLayout.Status.Close);
        }
        notifyItemRemoved(layoutPosition);
        // Refreshing positions 0 to the new size makes the remaining rows rebind with their
        // updated positions after the removal.
        notifyItemRangeChanged(0, c_4.size());
    }

}
