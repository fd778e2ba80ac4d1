/*
 * Lists the user's column subscriptions, each with an icon, a name, the last update time and a
 * notice toggle. Tapping the toggle sends a PushSwitchRequest with the flipped switch value. Only
 * a successful response updates the item and the icon, so the toggle shows the value the server
 * accepted. An empty-state message and image are registered when the adapter is built.
 */
package com.miravik.zj24h.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miravik.zj24h.R;
import com.miravik.zj24h.api.callback.ResponseCallback;
import com.miravik.zj24h.api.task.PushSwitchRequest;
import com.miravik.zj24h.common.base.BaseRecyclerAdapter;
import com.miravik.zj24h.common.base.BaseViewHolder;
import com.miravik.zj24h.common.prefs.AppSettings;
import com.miravik.zj24h.domain.MySubscriptionBean;
import com.miravik.zj24h.domain.base.BaseInnerData;
import com.miravik.zj24h.utils.click.ClickGuard;
import com.miravik.zj24h.utils.ImageLoader;
import com.miravik.zj24h.utils.DateUtils;
import com.miravik.zj24h.utils.ToastUtils;
import com.miravik.zj24h.utils.ViewUtils;

import java.util.List;

/**
 * 我的订阅的Adapter
 */

public class MySubscriptionAdapter extends BaseRecyclerAdapter<MySubscriptionBean.ColumnInfo, BaseViewHolder<MySubscriptionBean.ColumnInfo>> {

    public MySubscriptionAdapter(List<MySubscriptionBean.ColumnInfo> datas) {
        super(datas);
        // Registers the hint text and image the base adapter uses when the list is empty.
        setEmptyView(ViewUtils.getString(R.string.empty_my_subscription), R.mipmap.ic_empty_my_subscribe);
    }

    @Override
    public BaseViewHolder<MySubscriptionBean.ColumnInfo> onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    /**
     * Static, unlike the other holders here, so it holds no reference to the adapter.
     */
    public static class ViewHolder extends BaseViewHolder<MySubscriptionBean.ColumnInfo> {

        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_title)
        TextView  tvTitle;
        @BindView(R.id.tv_time)
        TextView  tvTime;
        @BindView(R.id.iv_notice)
        ImageView ivNotice;

        public ViewHolder(ViewGroup parent) {
            super(ViewUtils.inflate(R.layout.item_my_subscription, parent, false));
            ButterKnife.bind(this, itemView);

        }

        @Override
        public void bindData() {
            ImageLoader.load(ivIcon, item.getIconUrl());
            tvTitle.setText(item.getName());
            // The formatted update time fills the placeholder in the my_subscription_update
            // string.
            tvTime.setText(String.format(ViewUtils.getString(R.string.my_subscription_update),
                    DateUtils.format(item.getContentUpdateTime()))
            );
            refreshNotice();
        }

        @OnClick(R.id.iv_notice)
        public void onClick() {
            // Taps the click guard reports as too fast are dropped. Otherwise a switch of 1 sends
            // 0, and any other value sends 1.
            if (!ClickGuard.isFastClick()) {
                if (item.getNotificationSwitch() == 1) {
                    updateNotification(0);
                } else {
                    updateNotification(1);
                }
            }
        }

        /**
         * A switch value of 1 shows the "on" icon and also turns on the app-wide notice setting.
         * Any other value only shows the "off" icon and leaves that setting as it is.
         */
        private void refreshNotice() {
            if (item.getNotificationSwitch() == 1) {
                ivNotice.setImageResource(R.mipmap.ic_notice_subscription_true);
                AppSettings.getInstance().setNoticeEnabled(true);
            } else {
                ivNotice.setImageResource(R.mipmap.ic_notice_subscription_false);
            }
        }

        private void updateNotification(final int status) {
            new PushSwitchRequest(new ResponseCallback<BaseInnerData>() {
                @Override
                public void onSuccess(BaseInnerData data) {
                    // status is the value that was sent, so the item takes exactly the state the
                    // server accepted. A result that is not a success changes nothing.
                    if (data.isSucceed()) {
                        item.setNotificationSwitch(status);
                        refreshNotice();
                    }
                }

                @Override
                public void onFailure(String message, int code) {
                    // Runs the base callback's failure handling first, then shows the message as a
                    // toast.
                    super.onFailure(message, code);
                    ToastUtils.show(itemView.getContext(), message);
                }
            }).setTag(this).execute(item.getId(), status);
        }
    }
}
