package com.miravik.zj24h.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miravik.zj24h.R;
import com.miravik.zj24h.api.callback.ResponseCallback;
import com.miravik.zj24h.api.task.SubscribeRequest;
import com.miravik.zj24h.common.base.BaseRecyclerAdapter;
import com.miravik.zj24h.common.base.BaseViewHolder;
import com.miravik.zj24h.domain.ColumnListBean;
import com.miravik.zj24h.domain.base.BaseInnerData;
import com.miravik.zj24h.domain.eventbus.ColumnChangeEvent;
import com.miravik.zj24h.ui.activity.ColumnDetailActivity;
import com.miravik.zj24h.ui.widget.dialog.PushNoticeDialog;
import com.miravik.zj24h.utils.ImageLoader;
import com.miravik.zj24h.utils.StatisticsUtils;
import com.miravik.zj24h.utils.ToastUtils;
import com.miravik.zj24h.utils.ViewUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Adapter for the horizontal column list inside DailyInAdapter's column row. Each item shows an
 * avatar, a name and a subscribe button.
 */
public class DailyColumnAdapter extends BaseRecyclerAdapter<ColumnListBean, BaseViewHolder<ColumnListBean>> {

    public DailyColumnAdapter(List<ColumnListBean> list) {
        super(list);
    }

    @Override
    public BaseViewHolder<ColumnListBean> onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new FeedColumnViewHolder(ViewUtils.inflate(R.layout.item_daily_column, parent, false));
    }

    public class FeedColumnViewHolder extends BaseViewHolder<ColumnListBean> {

        @BindView(R.id.iv_item_feed_column_avatar)
        ImageView ivItemFeedColumnAvatar;
        @BindView(R.id.tv_item_feed_column_name)
        TextView tvItemFeedColumnName;
        @BindView(R.id.tv_item_feed_subscribe)
        TextView tvItemFeedSubscribe;

        private PushNoticeDialog pushDialog;
        private final Context context;

        FeedColumnViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            context = itemView.getContext();
            // The whole item opens the column detail screen, and the subscribe button has its own
            // handler. data is read when the click happens, so it is the column bound to this
            // holder at that moment.
            itemView.setOnClickListener(new View.OnClickListener
                    () {
                @Override
                public void onClick(View v) {
                    StatisticsUtils.trackColumnClick(data);
                    ColumnDetailActivity.start(context, data.getId());
                }
            });
        }

        /**
         * The text and the selected state both follow data.isSubscribed(), so the two never
         * disagree after a bind or a subscribe.
         */
        private void updateSubscribeText() {
            if (data.isSubscribed()) {
                tvItemFeedSubscribe.setText(context.getString(R.string
                        .feed_horizontal_column_subscribed));
                tvItemFeedSubscribe.setSelected(true);
            } else {
                tvItemFeedSubscribe.setText(context.getString(R.string
                        .feed_horizontal_column_unsubscribed));
                tvItemFeedSubscribe.setSelected(false);
            }
        }

        /**
         * receiveNotice is 1 when the push dialog is confirmed and 0 when it is skipped. It is
         * sent with the request and carried in the ColumnChangeEvent. Nothing changes locally
         * unless the response reports that the subscription succeeded.
         */
        private void subscribe(final int receiveNotice) {
            new SubscribeRequest(new ResponseCallback<BaseInnerData>() {
                @Override
                public void onSuccess(BaseInnerData success) {
                    if (success.isSubscribeSucceed()) {
                        String content;
                        // When points are awarded, the server's alert text is shown, or an empty
                        // string if there is none. Otherwise the fixed success message is shown.
                        if (success.getPoints() > 0) {
                            content = TextUtils.isEmpty(success.getAlertDescription()) ? ""
                                    : success.getAlertDescription();
                        } else {
                            content = context.getString(R.string.column_detail_subscribe_success);
                        }
                        ToastUtils.show(context, content);
                        StatisticsUtils.trackColumnSubscribe(data);
                        applySubscribed(true, receiveNotice);
                    }
                }
            }).execute(data.getId(), receiveNotice);
        }

        private void applySubscribed(boolean isSubscribed, int receiveNotice) {
            // The bean stores the subscription as an int flag, 1 or 0.
            data.setIsSubscribed(isSubscribed ? 1 : 0);
            updateSubscribeText();
            // DailyInAdapter.DailyColumnHolder listens for this event to update every entry with
            // the same column id.
            EventBus.getDefault().post(
                    new ColumnChangeEvent(data.getId(), isSubscribed ? 1 : 0,
                            receiveNotice));
        }

        private void showPushDialog() {
            // The dialog is built once per holder and then reused. The title is set again on each
            // show because a recycled holder may now be bound to another column. The callbacks
            // read data when they fire.
            if (pushDialog == null) {
                pushDialog = new PushNoticeDialog(itemView.getContext(), new PushNoticeDialog.PushNoticeListener() {
                    @Override
                    public void onConfirm() {
                        subscribe(1);
                    }

                    @Override
                    public void onSkip() {
                        subscribe(0);
                    }
                });
            }
            pushDialog.setSubscriptionTitle(data.getName());
            pushDialog.show();
        }

        @Override
        public void bindData() {
            ImageLoader.load(ivItemFeedColumnAvatar, data.getIconUrl());
            // A null or empty name shows as blank text.
            String name = TextUtils.isEmpty(data.getName()) ? "" : data.getName();
            tvItemFeedColumnName.setText(name);
            updateSubscribeText();
        }

        @OnClick(R.id.tv_item_feed_subscribe)
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_item_feed_subscribe:
                    // For a column that is already subscribed, the button opens the detail screen;
                    // it never unsubscribes.
                    if (data.isSubscribed()) {
                        ColumnDetailActivity.start(getContext(), data.getId());
                    } else {
                        showPushDialog();
                    }
                    break;
            }
        }
    }
}
