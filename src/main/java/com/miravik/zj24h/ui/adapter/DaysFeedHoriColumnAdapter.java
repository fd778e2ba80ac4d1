/*
 * Shows a horizontal row of feed columns, each with a circular avatar, a name and a subscribe
 * toggle. Each FeedColumnViewHolder paints its item in bindData and opens the column detail screen
 * when the row is tapped. Tapping the toggle on an unsubscribed column shows a PushNoticeDialog
 * whose two buttons both subscribe, with push type 1 or 0; tapping it on a subscribed column
 * unsubscribes directly. Both requests end in onSubscribeChanged, which updates the bean, repaints
 * the toggle if the holder still shows that bean, and posts a ColumnChangeEvent on the default
 * EventBus.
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

import com.bumptech.glide.Glide;
import com.miravik.zj24h.R;
import com.miravik.zj24h.api.callback.ApiCallback;
import com.miravik.zj24h.api.task.SubscribeColumnRequest;
import com.miravik.zj24h.api.task.UnsubscribeColumnRequest;
import com.miravik.zj24h.common.base.BaseRecyclerAdapter;
import com.miravik.zj24h.common.base.BaseViewHolder;
import com.miravik.zj24h.domain.DaysFeedBean;
import com.miravik.zj24h.domain.base.BaseInnerData;
import com.miravik.zj24h.domain.eventbus.ColumnChangeEvent;
import com.miravik.zj24h.domain.wm.WmBuilder;
import com.miravik.zj24h.ui.activity.ColumnDetailActivity;
import com.miravik.zj24h.ui.theme.ThemeManager;
import com.miravik.zj24h.ui.widget.CircleTransform;
import com.miravik.zj24h.ui.widget.dialog.PushNoticeDialog;
import com.miravik.zj24h.utils.Analytics;
import com.miravik.zj24h.utils.ViewUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DaysFeedHoriColumnAdapter extends BaseRecyclerAdapter<DaysFeedBean.ColunmListBean, BaseViewHolder<DaysFeedBean.ColunmListBean>> {
    public DaysFeedHoriColumnAdapter(List<DaysFeedBean.ColunmListBean> items) {
        super(items);
    }

    @Override
    public BaseViewHolder<DaysFeedBean.ColunmListBean> onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new FeedColumnViewHolder(ViewUtils.inflate(R.layout.item_days_feed_column_layout, parent, false));
    }

    public class FeedColumnViewHolder extends BaseViewHolder<DaysFeedBean.ColunmListBean> {
        @BindView(R.id.iv_item_feed_column_avatar)
        ImageView ivItemFeedColumnAvatar;
        @BindView(R.id.tv_item_feed_column_name)
        TextView tvItemFeedColumnName;
        @BindView(R.id.tv_item_feed_subscribe)
        TextView tvItemFeedSubscribe;

        private final Context context;
        private PushNoticeDialog noticeDialog;

        FeedColumnViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            context = itemView.getContext();
            // The listener reads item when the tap happens, not when the holder is built, so a
            // recycled holder opens whichever column it currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ColumnDetailActivity.open(context, item.getId());
                }
            });
        }

        @Override
        public void bindData() {
            // The fallback background behind the image is chosen on every bind from the current
            // night-mode flag, so a theme switch shows up once rows are rebound.
            ivItemFeedColumnAvatar.setBackgroundResource(ThemeManager.getInstance().isNightMode() ? R.drawable.ic_load_error_circle_night : R.drawable.ic_load_error_circle);
            Glide.with(context)
                    .load(item.getIconUrl())
                    .transform(new CircleTransform(context))
                    .placeholder(R.mipmap.ic_avatar_column_default)
                    .error(R.mipmap.ic_avatar_column_default)
                    .into(ivItemFeedColumnAvatar);

            // A null or empty name becomes an empty string, so the text view never keeps a
            // previous item's name.
            String name = TextUtils.isEmpty(item.getName()) ? "" : item.getName();
            tvItemFeedColumnName.setText(name);
            refreshSubscribeState();
        }

        /**
         * Text and selected state are set together from isSubscribed, so the label and the
         * toggle's selected look always agree.
         */
        private void refreshSubscribeState() {
            if (item.isSubscribed()) {
                tvItemFeedSubscribe.setText(context.getString(R.string.feed_horizontal_column_subscribed));
                tvItemFeedSubscribe.setSelected(true);
            } else {
                tvItemFeedSubscribe.setText(context.getString(R.string.feed_horizontal_column_unsubscribed));
                tvItemFeedSubscribe.setSelected(false);
            }
        }

        /**
         * The dialog is built once per holder and reused. Its column name is reset before every
         * show because the holder may have been rebound to another item since the dialog was
         * created.
         */
        private void showPushNotice() {
            if (noticeDialog == null) {
                noticeDialog = new PushNoticeDialog(itemView.getContext(), new PushNoticeDialog.NoticeDialogListener() {
                    @Override
                    public void onPositive() {
                        subscribe(1);
                    }

                    @Override
                    public void onNegative() {
                        subscribe(0);
                    }
                });
            }
            noticeDialog.setColumnName(item.getName());
            noticeDialog.show();
        }

        /**
         * Captures item before the request so the callback updates the column that was tapped even
         * if the holder is rebound meanwhile. Only onSuccess is handled here, and only when
         * isSubscribeSucceed is true, so any other outcome leaves the toggle unchanged.
         */
        private void subscribe(final int pushType) {
            final DaysFeedBean.ColunmListBean bean = item;
            new SubscribeColumnRequest(new ApiCallback<BaseInnerData>() {
                @Override
                public void onSuccess(BaseInnerData data) {
                    if (data.isSubscribeSucceed()) {
                        onSubscribeChanged(bean, true, pushType);
                    }
                }
            }).request(bean.getId(), pushType);
        }

        private void unsubscribe() {
            final DaysFeedBean.ColunmListBean bean = item;
            new UnsubscribeColumnRequest(new ApiCallback<BaseInnerData>() {
                @Override
                public void onSuccess(BaseInnerData data) {
                    // Result code 10030 is handled the same way as plain success, marking the
                    // column unsubscribed.
                    if (data.isSucceed() || data.getResultCode() == 10030) {
                        onSubscribeChanged(bean, false, 0);

                        // 取消订阅埋点
                        WmBuilder builder = new WmBuilder();
                        builder.setSe_code("A0014");
                        builder.setSe_name("精品栏目取消订阅");
                        builder.setSe_oid(bean.getId() + "");
                        builder.setSe_osn(bean.getName());
                        Analytics.track(builder.build());
                    }
                }
            }).request(bean.getId());
        }

        /**
         * Updates the bean in place, repaints the toggle while it still shows that bean and posts a
         * ColumnChangeEvent so other screens can sync. Unsubscribing always posts push type 0.
         */
        private void onSubscribeChanged(DaysFeedBean.ColunmListBean bean, boolean isSubscribed, int pushType) {
            // The bean is changed in place, so the adapter's list keeps the new state when this
            // row is rebound later.
            bean.setIsSubscribed(isSubscribed ? 1 : 0);
            // This is an identity check: if the holder now shows a different bean, only the data
            // changes and the visible toggle is left alone.
            if (bean == item) {
                refreshSubscribeState();
            }
            EventBus.getDefault().post(new ColumnChangeEvent(bean.getId(), isSubscribed ? 1 : 0, pushType));
        }

        /**
         * Subscribed columns unsubscribe at once, while unsubscribed ones go through the push
         * dialog first. As a result, every subscribe from this row carries a push type chosen in
         * that dialog.
         */
        @OnClick(R.id.tv_item_feed_subscribe)
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_item_feed_subscribe:
                    if (item.isSubscribed()) {
                        unsubscribe();
                    } else {
                        showPushNotice();
                    }
                    break;
            }
        }

    }
}
