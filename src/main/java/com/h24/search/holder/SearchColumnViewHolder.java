/*
 * Displays one column in the search results as an icon, a name, a description and a subscribe
 * toggle, all read from the bound SearchColumnBean in mData. Tapping the row opens the column's
 * detail screen and records two analytics events. Tapping the toggle unsubscribes at once, or for
 * an unsubscribed column opens a push-notice dialog whose buttons subscribe with push on or off. A
 * successful change updates the bean, redraws the toggle and posts a ColumnChangeEvent on the
 * default EventBus. Each holder listens on that bus only while its view is attached, and copies
 * the new state when the event's column id matches its own, so rows for one column stay in step.
 */
package com.h24.search.holder;

import com.drabetro.qjwb.utils.biz.AppUtils;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obribex.adapter.f;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.api.task.CancelSubscribeTask;
import com.drabetro.qjwb.api.task.SubscribeTask;
import com.drabetro.qjwb.domain.eventbus.ColumnChangeEvent;
import com.drabetro.qjwb.ui.widget.dialog.PushNoticeDialog;
import com.drabetro.qjwb.utils.ImageLoader;
import com.drabetro.qjwb.utils.HighlightUtils;
import com.drabetro.qjwb.utils.toast.ToastUtils;
import com.h24.column.activity.ColumnDetailActivity;
import com.h24.common.DateUtils;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.common.bean.BaseInnerData;
import com.h24.search.bean.SearchColumnBean;
import com.h24.statistics.sc.ScEventBuilder;
import com.h24.statistics.sc.ScStatistics;
import com.h24.statistics.wm.WmStatistics;
import com.h24.statistics.wm.entity.WmEvent;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Listens to its own item view's attach state so that its EventBus registration matches the time
 * the view is in a window.
 */
public class SearchColumnViewHolder extends f implements View.OnAttachStateChangeListener {
    @BindView(R.id.ic_column)
    ImageView column_icon;
    @BindView(R.id.tv_column_name)
    TextView column_name;
    @BindView(R.id.tv_column_desc)
    TextView column_description;
    @BindView(R.id.tv_subscribe)
    TextView column_subscribe_look;

    /**
     * Built lazily on the first subscribe tap, then kept for the life of the holder.
     */
    private PushNoticeDialog noticeDialog;

    /**
     * ButterKnife.bind needs itemView, so it must run after super. The attach listener is added
     * here once, so register and unregister only ever follow window attach and detach.
     */
    public SearchColumnViewHolder(ViewGroup parent) {
        super(parent, R.layout.search_column_item_layout);

        ButterKnife.bind(this, itemView);
        itemView.addOnAttachStateChangeListener(this);
    }

    @Override
    public void b(Object o) {
        bindData((SearchColumnBean) o);
    }

    /**
     * Reads every value from mData, not from the bean argument. The name goes through
     * DateUtils.ellipsize with a limit of 11 first, so keyword highlighting runs on the shortened
     * text.
     */
    public void bindView(SearchColumnBean bean) {
        ImageLoader.load(column_icon, ((SearchColumnBean) mData).getIcon());

        column_name.setText(HighlightUtils.highlightKeywords(DateUtils.ellipsize(
                ((SearchColumnBean) mData).getName(), 11), ((SearchColumnBean) mData).getKeywords(),
                R.color.color_search_highlight));

        column_description.setText(((SearchColumnBean) mData).getDescription());

        updateSubscribeButton(column_subscribe_look, ((SearchColumnBean) mData).isSubscribed());
    }

    @OnClick({R.id.tv_subscribe, R.id.item_column_root})
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Both ids arrive here through the binding's debounced listeners. The row opens the detail
        // screen, while the toggle branches on the bean's current subscribed flag.
        switch (v.getId()) {
            case R.id.item_column_root:
                ColumnDetailActivity.start(itemView.getContext(), ((SearchColumnBean) mData).getId());
                WmStatistics.track(new WmEvent().eventCode("10003")
                        .eventName("搜索栏目列表-进入栏目页").objectType("C90")
                        .columnId(((SearchColumnBean) mData).getId())
                        .columnName(((SearchColumnBean) mData).getName()).pageType("搜索"));
                ScStatistics.track(ScEventBuilder.create("ToDetailColumn").columnId(((SearchColumnBean) mData).getId())
                        .columnName(((SearchColumnBean) mData).getName()).pageType("搜索").clickName("搜索栏目"));
                break;

            case R.id.tv_subscribe:
                // A subscribed column is cancelled without any prompt; only subscribing goes
                // through the dialog.
                if (((SearchColumnBean) mData).isSubscribed()) {
                    requestUnsubscribe();
                } else {
                    showPushNoticeDialog();
                }
                break;

            default:
                break;
        }

        // Runs after the switch for every id, including the default branch.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void showPushNoticeDialog() {
        // The dialog is built once per holder and reused. Both buttons subscribe and differ only
        // in the push state sent: 1 on confirm, 0 on cancel. The request reads itemView when it runs,
        // so a reused holder subscribes whatever is bound at that moment.
        if (noticeDialog == null) {
            noticeDialog = new PushNoticeDialog(itemView.getContext(), new PushNoticeDialog.NoticeListener() {
                @Override
                public void onConfirm() {
                    requestSubscribe(1);
                }

                @Override
                public void onCancel() {
                    requestSubscribe(0);
                }
            });
        }
        noticeDialog.show();
    }

    /**
     * pushState is 1 from the dialog's confirm and 0 from its cancel, and it is sent to the server
     * along with the column id.
     */
    private void requestSubscribe(int pushState) {
        new SubscribeTask(new BaseApiCallback<BaseInnerData>() {
            @Override
            public void onSuccess(BaseInnerData result) {
                // The local state changes only when the server reports success; a call that
                // succeeds but reports failure only shows a toast.
                if (result.isSubscribeSucceed()) {
                    String tips;
                    // A positive points value replaces the stock message with the server's alert
                    // text, or with an empty string when that text is empty. For example, points 5
                    // and no alert gives a toast of "".
                    if (result.getPoints() > 0) {
                        tips = TextUtils.isEmpty(result.getAlertDescription()) ? "" : result.getAlertDescription();
                    } else {
                        tips = AppUtils.getString(R.string.column_detail_subscribe_success);
                    }
                    ToastUtils.showShortToast(itemView.getContext(), tips);

                    ((SearchColumnBean) mData).setIsSubscribed(1);
                    updateSubscribeButton(column_subscribe_look, ((SearchColumnBean) mData).isSubscribed());

                    // The push flag is folded to 1 or 0, so any pushState other than 1 is sent as
                    // 0. Because this holder is itself registered, it also receives this event and
                    // sets the same state again.
                    EventBus.getDefault().post(new ColumnChangeEvent(
                            ((SearchColumnBean) mData).getId(), 1, pushState == 1 ? 1 : 0));

                    WmStatistics.track(new WmEvent().eventCode("A0014")
                            .eventName("搜索栏目列表-订阅栏目").objectType("C90")
                            .objectId(((SearchColumnBean) mData).getId())
                            .columnId(((SearchColumnBean) mData).getId())
                            .columnName(((SearchColumnBean) mData).getName()).pageType("搜索").operationType("订阅"));
                    ScStatistics.track(ScEventBuilder.create("SubColumn").columnId(((SearchColumnBean) mData).getId())
                            .columnName(((SearchColumnBean) mData).getName()).pageType("搜索").operationType("订阅"));
                } else {
                    String tips;
                    // Uses the same points rule as the success branch, but with the fail string as
                    // the fallback.
                    if (result.getPoints() > 0) {
                        tips = TextUtils.isEmpty(result.getAlertDescription()) ? "" : result.getAlertDescription();
                    } else {
                        tips = AppUtils.getString(R.string.column_detail_subscribe_fail);
                    }
                    ToastUtils.showShortToast(itemView.getContext(), tips);
                }
            }

            @Override
            public void onError(String error, int errorCode) {
                // Network and server errors show only the error text, and the toggle keeps its old
                // state.
                ToastUtils.showShortToast(itemView.getContext(), error);
            }
        }).execute(((SearchColumnBean) mData).getId(), pushState);
    }

    /**
     * Unlike subscribing, there is no points or alert handling here, and a result that does not
     * confirm the cancel shows nothing at all.
     */
    private void requestUnsubscribe() {
        new CancelSubscribeTask(new BaseApiCallback<BaseInnerData>() {
            @Override
            public void onSuccess(BaseInnerData result) {
                if (result.isCancelSubscribed()) {
                    String tips = AppUtils.getString(R.string.column_detail_subscribe_cancel_success);
                    ToastUtils.showShortToast(itemView.getContext(), tips);

                    ((SearchColumnBean) mData).setIsSubscribed(0);
                    updateSubscribeButton(column_subscribe_look, ((SearchColumnBean) mData).isSubscribed());

                    // Uses the two-argument form of the event, with state 0 and no push flag.
                    EventBus.getDefault().post(new ColumnChangeEvent(((SearchColumnBean) mData).getId(), 0));

                    WmStatistics.track(new WmEvent().eventCode("A0114")
                            .eventName("搜索栏目列表-取消订阅栏目").objectType("C90")
                            .objectId(((SearchColumnBean) mData).getId())
                            .columnId(((SearchColumnBean) mData).getId())
                            .columnName(((SearchColumnBean) mData).getName()).pageType("搜索").operationType("取消订阅"));
                    ScStatistics.track(ScEventBuilder.create("SubColumn").columnId(((SearchColumnBean) mData).getId())
                            .columnName(((SearchColumnBean) mData).getName()).pageType("搜索").operationType("取消订阅"));
                }
            }

            @Override
            public void onError(String error, int errorCode) {
                ToastUtils.showShortToast(itemView.getContext(), error);
            }
        }).execute(((SearchColumnBean) mData).getId());
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        // Each attach is paired with the detach below, so the holder is never registered twice
        // while it is on screen.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        // Once detached, the holder receives no ColumnChangeEvent, so changes posted while it is
        // off screen do not reach it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * No thread mode is given, so EventBus calls this on the thread that posted the event. Events
     * for other columns are ignored.
     */
    @Subscribe
    public void onColumnChangeEvent(ColumnChangeEvent event) {
        if (((SearchColumnBean) mData).getId() == event.getColumnId()) {
            ((SearchColumnBean) mData).setIsSubscribed(event.getSubscribedState());
            updateSubscribeButton(column_subscribe_look, ((SearchColumnBean) mData).isSubscribed());
        }
    }

    /**
     * A subscribed column shows the cancel label and sets the selected state, which the view's
     * selector drawables can use to style it.
     */
    private void updateSubscribeButton(TextView target, boolean isSubscribed) {
        target.setText(isSubscribed ? R.string.common_subscribe_cancel : R.string.common_subscribe_not);
        target.setSelected(isSubscribed);
    }
}
