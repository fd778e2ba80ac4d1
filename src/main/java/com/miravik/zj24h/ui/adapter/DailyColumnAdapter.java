/*
 * Shows a horizontal strip of columns, each with an avatar, a name and a subscribe button. Tapping
 * the row logs an analytics event and opens the column page. Tapping the button opens the page
 * when the column is already subscribed; otherwise it shows a dialog asking about push notices.
 * Confirming or cancelling that dialog both subscribe, with receiveNotice 1 or 0. On success the
 * holder shows a toast, logs the event, marks the bean subscribed and posts a ColumnChangeEvent on
 * the default EventBus for any registered subscriber. All handlers read the holder's current
 * mData.
 */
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

import cn.daily.news.analytics.Analytics;
import com.drabetro.qjwb.domain.ColumnListBean;
import com.drabetro.qjwb.net.request.ColumnSubscribeRequest;
import com.drabetro.qjwb.ui.widget.dialog.PushNoticeDialog;
import com.drabetro.qjwb.utils.ImageUtils;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.drabetro.qjwb.utils.toast.ToastUtils;
import com.h24.column.activity.ColumnDetailActivity;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.common.bean.BaseInnerData;
import com.miravik.zj24h.R;
import com.miravik.zj24h.domain.eventbus.ColumnChangeEvent;
import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.RecyclerAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DailyColumnAdapter extends RecyclerAdapter<ColumnListBean> {

    public DailyColumnAdapter(List<ColumnListBean> list) {
        super(list);
    }

    @Override
    public BaseRecyclerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new FeedColumnViewHolder(AppUtils.inflateLayoutInGroup(R.layout.item_daily_column, parent, false));
    }

    public class FeedColumnViewHolder extends BaseRecyclerViewHolder<ColumnListBean> {

        @BindView(R.id.iv_item_feed_column_avatar)
        ImageView ivItemFeedColumnAvatar;
        @BindView(R.id.tv_item_feed_column_name)
        TextView tvItemFeedColumnName;
        @BindView(R.id.tv_item_feed_subscribe)
        TextView tvItemFeedSubscribe;

        /**
         * Created on the first subscribe tap and reused afterwards, so a holder keeps one dialog
         * across rebinds.
         */
        private PushNoticeDialog pushDialog;
        /**
         * Cached once from the item view; used for strings, toasts, analytics and starting
         * activities.
         */
        private final Context context;

        FeedColumnViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            context = itemView.getContext();
            // The listener is set once per holder and reads mData at click time, so after a rebind
            // it acts on whichever column is bound then.
            itemView.setOnClickListener(new View.OnClickListener
                    () {
                @Override
                public void onClick(View v) {
                    Analytics.create(context, "A0010", "24小时日报", false).setEventName("点击专栏")
                            .setObjectId(mData.getId()).setObjectName(mData.getName()).build().send();
                    ColumnDetailActivity.start(context, mData.getId());
                }
            });
        }

        /**
         * Both the text and the selected state follow mData.isSubscribed(), so they always change
         * together.
         */
        private void updateSubscribeText() {
            if (mData.isSubscribed()) {
                tvItemFeedSubscribe.setText(context.getString(R.string
                        .feed_horizontal_column_subscribed));
                tvItemFeedSubscribe.setSelected(true);
            } else {
                tvItemFeedSubscribe.setText(context.getString(R.string
                        .feed_horizontal_column_unsubscribed));
                tvItemFeedSubscribe.setSelected(false);
            }
        }

        private void subscribe(final int receiveNotice) {
            // Captures the column now, because the holder may be rebound to another column before
            // the request answers. The callback must update the column that was actually
            // subscribed.
            final ColumnListBean column = mData;
            new ColumnSubscribeRequest(new BaseApiCallback<BaseInnerData>() {
                @Override
                public void onSuccess(BaseInnerData success) {
                    // Only a response flagged as a successful subscription changes the bean or the
                    // UI; any other response leaves everything as it was.
                    if (success.isSubscribeSucceed()) {
                        String content;
                        // When points were earned, the server's alert description is shown, or ""
                        // if it has none; otherwise a fixed success string is shown. For example,
                        // points 5 with no description gives an empty toast text.
                        if (success.getPoints() > 0) {
                            content = TextUtils.isEmpty(success.getAlertDescription()) ? ""
                                    : success.getAlertDescription();
                        } else {
                            content = context.getString(R.string.column_detail_subscribe_success);
                        }
                        ToastUtils.showShortToast(context, content);
                        Analytics.create(context, "A0010", "24小时日报", false).setEventName("订阅专栏")
                                .setObjectId(column.getId()).setObjectName(column.getName()).build().send();
                        applySubscribed(column, true, receiveNotice);
                    }
                }
            }).execute(column.getId(), receiveNotice);
        }

        private void applySubscribed(ColumnListBean column, boolean isSubscribed, int receiveNotice) {
            // The bean stores the subscription as an int flag, 1 or 0. The text is repainted only
            // while this holder still shows that column.
            column.setIsSubscribed(isSubscribed ? 1 : 0);
            if (column == mData) {
                updateSubscribeText();
            }
            EventBus.getDefault().post(
                    new ColumnChangeEvent(column.getId(), isSubscribed ? 1 : 0,
                            receiveNotice));
        }

        private void showPushDialog() {
            // The listener captures this holder, so both dialog buttons subscribe whichever column
            // mData holds when they are pressed.
            if (pushDialog == null) {
                pushDialog = new PushNoticeDialog(itemView.getContext(), new PushNoticeDialog.ActionListener() {
                    @Override
                    public void onConfirm() {
                        subscribe(1);
                    }

                    @Override
                    public void onCancel() {
                        subscribe(0);
                    }
                });
            }
            pushDialog.show();
        }

        @Override
        public void bindView(ColumnListBean data) {
            ImageUtils.loadImage(ivItemFeedColumnAvatar, data.getIconUrl());
            // A null or empty name is shown as "".
            String name = TextUtils.isEmpty(data.getName()) ? "" : data.getName();
            tvItemFeedColumnName.setText(name);
            updateSubscribeText();
        }

        @OnClick(R.id.tv_item_feed_subscribe)
        public void onClick(View v) {
            // The annotation binds only the subscribe button, so the switch has this one case.
            switch (v.getId()) {
                case R.id.tv_item_feed_subscribe:
                    // A subscribed column only opens its detail page; this button offers no way to
                    // unsubscribe.
                    if (mData.isSubscribed()) {
                        ColumnDetailActivity.start(context, mData.getId());
                    } else {
                        showPushDialog();
                    }
                    break;
            }
        }
    }
}
