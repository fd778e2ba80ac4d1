/*
 * Shows one recommended column in a feed row: avatar, name, and a subscribe button styled by the
 * item's subscribed state. Tapping the row opens the column's detail page. Tapping the button
 * opens that page if the column is already subscribed; otherwise it shows a push-notice dialog,
 * and its confirm or skip choice sends a subscribe request with push 1 or 0. Subscription changes
 * are posted as ColumnChangeEvent on the default EventBus. Each holder listens for them only while
 * its view is attached to a window, so rows showing the same column stay in step.
 */
package com.miravik.zj24h.ui.holder;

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
import com.miravik.zj24h.common.base.BaseViewHolder;
import com.miravik.zj24h.domain.ColumnListBean;
import com.miravik.zj24h.domain.base.BaseInnerData;
import com.miravik.zj24h.domain.eventbus.ColumnChangeEvent;
import com.miravik.zj24h.ui.activity.ColumnDetailActivity;
import com.miravik.zj24h.ui.widget.dialog.PushNoticeDialog;
import com.miravik.zj24h.utils.ArticleNavigator;
import com.miravik.zj24h.utils.ImageLoader;
import com.miravik.zj24h.utils.StatisticsUtils;
import com.miravik.zj24h.utils.ToastUtils;
import com.miravik.zj24h.utils.ViewUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 日子首页-Holder-推荐栏目订阅条目.
 */
public class FeedColumnViewHolder extends BaseViewHolder<ColumnListBean>
        implements View.OnAttachStateChangeListener {

    @BindView(R.id.iv_item_feed_column_avatar)
    ImageView ivItemFeedColumnAvatar;
    @BindView(R.id.tv_item_feed_column_name)
    TextView tvItemFeedColumnName;
    @BindView(R.id.tv_item_feed_subscribe)
    TextView tvItemFeedSubscribe;

    private final Context context;
    private PushNoticeDialog pushNoticeDialog;

    public FeedColumnViewHolder(ViewGroup parent) {
        super(ViewUtils.inflate(R.layout.item_days_feed_column_layout, parent, false));
        ButterKnife.bind(this, (itemView));
        context = itemView.getContext();
        itemView.addOnAttachStateChangeListener(this);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // data is read at click time, so the click acts on whichever item was most
                // recently bound to this recycled row.
                StatisticsUtils.trackColumnClick(data);
                ColumnDetailActivity.start(context, data.getId());
            }
        });
    }

    @OnClick({R.id.tv_item_feed_subscribe})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_item_feed_subscribe:
                if (data.isSubscribed()) {
                    ColumnDetailActivity.start(context, data.getId());
                } else {
                    showPushNoticeDialog();
                }
                break;
        }
    }

    private void showPushNoticeDialog() {
        StatisticsUtils.trackEvent("日子首页-推荐栏目横条订阅栏目", data);
        // The dialog is created once per holder and reused, and only its title is refreshed on
        // each show. The listener's subscribe call reads data when it runs, so it uses the current
        // item.
        if (pushNoticeDialog == null) {
            pushNoticeDialog = new PushNoticeDialog(itemView.getContext(),
                    new PushNoticeDialog.PushNoticeListener() {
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
        pushNoticeDialog.setSubscriptionTitle(data.getName());
        pushNoticeDialog.show();
    }

    private void subscribe(int push) {
        // The bound item is captured before the request because the row may be rebound to another
        // column while the request is in flight.
        final ColumnListBean bean = data;
        new SubscribeRequest(new ResponseCallback<BaseInnerData>() {
            @Override
            public void onSuccess(BaseInnerData baseInnerData) {
                if (baseInnerData.isSubscribeSucceed()) {
                    // With points above zero, the toast shows the server's alert description, or
                    // an empty string if there is none. With zero or fewer points it shows the
                    // local success string. For example, points 5 and no description gives an
                    // empty toast.
                    String hint = baseInnerData.getPoints() > 0
                            ? TextUtils.isEmpty(baseInnerData.getAlertDescription())
                            ? "" : baseInnerData.getAlertDescription()
                            : context.getString(R.string.column_detail_subscribe_success);
                    ToastUtils.showToast(context, hint);
                    StatisticsUtils.trackSubscribe(bean);
                    // If the row still shows the same item, the button is restyled here. Otherwise
                    // only the captured item is updated, and the event lets whichever row now
                    // shows it restyle itself.
                    if (bean == data) {
                        updateSubscribeState(true, push);
                    } else {
                        bean.setIsSubscribed(1);
                        EventBus.getDefault().post(new ColumnChangeEvent(bean.getId(), 1, push));
                    }
                }
            }
        }).request(bean.getId(), push);
    }

    private void updateSubscribeState(boolean subscribe, int pushValue) {
        data.setIsSubscribed(subscribe ? 1 : 0);
        ArticleNavigator.setSubscribedStyle(tvItemFeedSubscribe, data.isSubscribed());
        EventBus.getDefault().post(new ColumnChangeEvent(data.getId(),
                subscribe ? 1 : 0, pushValue));
    }

    @Override
    public void bindData() {
        ImageLoader.load(ivItemFeedColumnAvatar, data.getIconUrl());
        String name = TextUtils.isEmpty(data.getName()) ? "" : data.getName();
        tvItemFeedColumnName.setText(name);
        ArticleNavigator.setSubscribedStyle(tvItemFeedSubscribe, data.isSubscribed());
    }

    @Subscribe
    public void onColumnSubscribeStateChange(ColumnChangeEvent event) {
        // Events for other columns are ignored. This holder's own posts also arrive here, which
        // just reapplies the same state.
        if (data.getId() == event.getColumnId()) {
            data.setIsSubscribed(event.getSubscribedState());
            ArticleNavigator.setSubscribedStyle(tvItemFeedSubscribe, data.isSubscribed());
        }
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        EventBus.getDefault().register(this);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        // Any exception from unregistering is printed and swallowed, so detaching the view still
        // completes.
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
