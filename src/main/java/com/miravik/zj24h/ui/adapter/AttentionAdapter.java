/*
 * Shows followed reporters as swipeable rows. Tapping a row opens that reporter's personal page.
 * Tapping the revealed cancel action asks for confirmation, sends an unfollow request and removes
 * the row when it succeeds. Every row shares one swipe listener, which records open rows in a set
 * so that starting to open one row closes the others. removeItem drops the entry from the base
 * adapter's dataList, forces open rows shut and notifies the list.
 */
package com.miravik.zj24h.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravik.zj24h.R;
import com.miravik.zj24h.common.base.BaseRecyclerAdapter;
import com.miravik.zj24h.common.base.BaseViewHolder;
import com.miravik.zj24h.domain.AttentionBean;
import com.miravik.zj24h.domain.base.BaseInnerData;
import com.miravik.zj24h.net.callback.ResponseCallback;
import com.miravik.zj24h.net.request.CancelAttentionRequest;
import com.miravik.zj24h.ui.activity.PersonalActivity;
import com.miravik.zj24h.ui.widget.SwipeLayout;
import com.miravik.zj24h.ui.widget.dialog.ConfirmDialog;
import com.miravik.zj24h.utils.ImageLoader;
import com.miravik.zj24h.utils.ToastUtils;
import com.miravik.zj24h.utils.ViewUtils;
import com.miravik.zj24h.utils.click.ClickGuard;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AttentionAdapter extends BaseRecyclerAdapter<AttentionBean.ReporterListBean, BaseViewHolder<AttentionBean.ReporterListBean>> {

    /**
     * Rows reported open by swipeListener. onOpened adds them, onClosed removes them, and
     * closeOpenLayouts empties the set.
     */
    private Set<SwipeLayout> openLayouts = new HashSet<>();

    public AttentionAdapter(List<AttentionBean.ReporterListBean> data) {
        super(data);
    }

    /**
     * Closes every row recorded as open, then forgets all of them at once.
     */
    public void closeOpenLayouts() {
        for (SwipeLayout openLayout : openLayouts) {
            openLayout.close();
        }
        openLayouts.clear();
    }

    @Override
    public BaseViewHolder<AttentionBean.ReporterListBean> createItemHolder(ViewGroup parent, int viewType) {
        return new AttentionHolder(ViewUtils.inflate(R.layout.layout_attention_item, parent, false));
    }

    public class AttentionHolder extends BaseViewHolder<AttentionBean.ReporterListBean> implements View.OnClickListener {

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

        public AttentionHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The row click is wired once per holder because it doesn't depend on the bound entry.
            // The cancel button's listener is set in onBind instead.
            rl_attention.setOnClickListener(this);
        }

        @Override
        public void onBind() {
            attention_realName.setText(data.getReporterName());
            attention_position.setText(data.getPosition());
            ImageLoader.loadImage(attention_icon, data.getIconUrl());
            // Every row gets the adapter's single listener. That shared listener is what lets
            // opening one row close the rows opened before it.
            sl_root.setOnSwipeListener(swipeListener);
            attention_cancel.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // When ClickGuard reports a fast click, the tap is ignored before either branch runs.
            if (ClickGuard.isFastClick()) {
                return;
            }
            switch (v.getId()) {
                case R.id.rl_attention:
                    // The reporter id comes from the entry bound at tap time.
                    itemView.getContext().startActivity(PersonalActivity.newIntent(data.getReporterId()));
                    break;
                case R.id.attention_cancel:
                    new ConfirmDialog(itemView.getContext())
                            .setTitle("提示")
                            .setMessage("确定取消关注吗?")
                            .setListener(new ConfirmDialog.ConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    // The entry is captured when the user confirms. By the time
                                    // the response arrives, the recycled holder's data may point
                                    // at a different reporter.
                                    final AttentionBean.ReporterListBean reporter = data;
                                    new CancelAttentionRequest(new ResponseCallback<BaseInnerData>() {
                                        @Override
                                        public void onSuccess(BaseInnerData data) {
                                            // A null body causes neither a toast nor a removal.
                                            if (data != null) {
                                                // Only result code 0 removes the row. Any other code
                                                // shows the server message.
                                                if (data.getResultCode() == 0) {
                                                    // The position of the confirmed reporter is looked
                                                    // up when the response arrives, not at click time,
                                                    // so rows removed while the request was in flight
                                                    // are accounted for.
                                                    int position = dataList.indexOf(reporter);
                                                    // A negative index means the entry is no longer in
                                                    // dataList, so nothing is removed.
                                                    if (position >= 0) {
                                                        removeItem(position);
                                                    }
                                                } else {
                                                    // The cast requires the item view's context to be an
                                                    // Activity.
                                                    ToastUtils.showToast((Activity) itemView.getContext(), "未知错误: " + data.getResultMsg());

                                                }
                                            }
                                        }

                                        @Override
                                        public void onError(String msg, int code) {
                                            // A request error shows the message and leaves the row
                                            // in place.
                                            ToastUtils.showToast((Activity) itemView.getContext(), "取消失败." + msg);
                                        }
                                    }).execute(data.getReporterId());
                                }

                                @Override
                                public void onCancel() {
                                }
                            }).show();
                    break;
            }
        }
    }

    SwipeLayout.OnSwipeListener swipeListener = new SwipeLayout.OnSwipeListener() {
        @Override
        public void onStartOpening(SwipeLayout openSwipeLayout) {
            // Opening any row first closes all rows recorded as open, so only the row being opened
            // is left open.
            closeOpenLayouts();
        }

        @Override
        public void onStartClosing(SwipeLayout closeSwipeLayout) {

        }

        @Override
        public void onOpened(SwipeLayout openSwipeLayout) {
            // A row counts as open only once it has fully opened, not when it starts to open.
            openLayouts.add(openSwipeLayout);
        }

        @Override
        public void onClosed(SwipeLayout closeSwipeLayout) {
            openLayouts.remove(closeSwipeLayout);
        }
    };

    /**
     * position must be a valid index in dataList, or the removal throws.
     */
    public void removeItem(int position) {
        dataList.remove(position);
        // Open rows are set to the Close status directly instead of being animated shut.
        for (SwipeLayout openLayout : openLayouts) {
            openLayout.setStatus(SwipeLayout.Status.Close);
        }
        // notifyItemRemoved gives the list its removal animation at that position.
        notifyItemRemoved(position);
        // Every remaining row is rebound so that holders whose positions shifted show the correct
        // entry. For example, removing index 2 of 5 moves entries 3 and 4 to positions 2 and 3.
        notifyItemRangeChanged(0, dataList.size());
    }
}
