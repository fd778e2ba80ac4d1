/*
 * Shows one column entry (icon, name, description and a subscribe toggle) and keeps its subscribed
 * state in step with the server and with other holders. Every method reads the column from a_4
 * cast to FindColumnItemBean, where getIsSubscribed() of 1 means subscribed. A toggle click either
 * cancels right away or opens a push-notice dialog whose two buttons both subscribe, differing
 * only in the push flag. A successful change updates the bean, redraws the button, posts a
 * ColumnChangeEvent and records two analytics events. The holder listens on the default EventBus
 * only while its item view is attached, so attached holders showing the same column id follow each
 * change.
 */
package com.h24.column.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obribex.adapter.a.a;
import com.obribex.adapter.f;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.api.task.CancelSubscribeTask;
import com.drabetro.qjwb.api.task.SubscribeTask;
import com.drabetro.qjwb.domain.eventbus.ColumnChangeEvent;
import com.drabetro.qjwb.ui.widget.dialog.PushNoticeDialog;
import com.drabetro.qjwb.utils.ImageLoader;
import com.drabetro.qjwb.utils.biz.ViewInflater;
import com.drabetro.qjwb.utils.toast.ToastUtils;
import com.h24.column.activity.ColumnDetailActivity;
import com.drabetro.qjwb.domain.FindColumnItemBean;
import com.h24.common.api.base.ApiCallback2;
import com.h24.common.bean.BaseInnerData;
import com.h24.statistics.sc.ScEventBuilder;
import com.h24.statistics.sc.ScStatistics;
import com.h24.statistics.wm.WmStatistics;
import com.h24.statistics.wm.entity.WmEvent;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements the attach-state listener so EventBus registration follows the item view's attachment
 * to a window.
 */
public class PlazaColumnViewHolder extends f implements View
        .OnAttachStateChangeListener, a {


    @BindView(R.id.ic_column)
    ImageView column_icon;

    @BindView(R.id.tv_column_name)
    TextView column_name;

    @BindView(R.id.tv_column_desc)
    TextView column_description;

    @BindView(R.id.tv_subscribe)
    TextView column_subscribe_look;

    /**
     * Created on the first subscribe click and reused for later ones, keeping the listener that
     * calls requestSubscribe.
     */
    private PushNoticeDialog pushNoticeDialog;


    public PlazaColumnViewHolder(ViewGroup parent) {
        super(parent, R.layout.column_plaza_column_holder_layout);
        // Binding must follow super, which supplies itemView from the layout; the bound view
        // fields stay null until this runs.
        ButterKnife.bind(this, itemView);
        itemView.addOnAttachStateChangeListener(this);
    }

    /**
     * Any getIsSubscribed() value other than 1 shows the not-subscribed text, so 0 and 2 both read
     * as unsubscribed.
     */
    public void bindColumn(FindColumnItemBean columnsBean) {
        ImageLoader.loadIcon(column_icon, ((FindColumnItemBean) a_4).getIconUrl());
        column_name.setText(((FindColumnItemBean) a_4).getName());
        column_description.setText(((FindColumnItemBean) a_4).getDescription());
        updateSubscribeButton(column_subscribe_look, ((FindColumnItemBean) a_4).getIsSubscribed() == 1);
    }


    @SuppressWarnings("WeakerAccess")
    @OnClick(R.id.tv_subscribe)
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (view.getId() == R.id.tv_subscribe) {
            // A subscribed column is cancelled with no confirmation, while subscribing always goes
            // through the dialog to choose the push flag.
            if (((FindColumnItemBean) a_4).getIsSubscribed() == 1) {
                requestCancelSubscribe();
            } else {
                showNoticeDialog();

            }
        }
        // Runs after either branch, so the click is tracked whether it cancels or opens the
        // dialog.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void showNoticeDialog() {
        if (this.pushNoticeDialog == null) {
            this.pushNoticeDialog = new PushNoticeDialog(itemView.getContext(), new PushNoticeDialog.NoticeListener() {
                @Override
                public void onConfirm() {
                    // Confirm and cancel both subscribe; only the push flag differs, 1 here and 0
                    // below.
                    requestSubscribe(1);
                }

                @Override
                public void onCancel() {
                    requestSubscribe(0);
                }
            });
        }
        this.pushNoticeDialog.show();
    }

    private void requestSubscribe(final int isPush) {
        SubscribeTask task = new SubscribeTask(new ApiCallback2<BaseInnerData>() {
            @Override
            public void onSuccess(BaseInnerData data) {
                // Toast choice: with getPoints() above 0 the server's alert text is shown, and a
                // null or empty one becomes an empty toast; for example points 5 with text "x"
                // shows "x", while points 0 shows the success string.
                if (data.isSubscribeSucceed()) {
                    String msg;
                    if (data.getPoints() > 0) {
                        msg = data.getAlertDescription();
                        if (TextUtils.isEmpty(msg)) {
                            msg = "";
                        }
                    } else {
                        msg = ViewInflater.getString(R.string.column_detail_subscribe_success);
                    }
                    ToastUtils.show(itemView.getContext(), msg);
                    ((FindColumnItemBean) a_4).setIsSubscribed(1);
                    updateSubscribeButton(column_subscribe_look, ((FindColumnItemBean) a_4).getIsSubscribed() == 1);
                    // Any push flag other than 1 is sent as 0 in the event.
                    EventBus.getDefault().post(new ColumnChangeEvent(((FindColumnItemBean) a_4).getId(), 1, isPush == 1 ? 1 : 0));

                    WmStatistics.track(new WmEvent().setEventCode("A0014").setEventName("栏目广场-订阅").setPageCode("C90").setColumnId(((FindColumnItemBean) a_4).getId()).setColumnName(((FindColumnItemBean) a_4).getName()).setPageName("栏目广场").setOperationType("订阅"));
                    ScStatistics.track(ScEventBuilder.create("SubColumn").setColumnId(((FindColumnItemBean) a_4).getId()).setColumnName(((FindColumnItemBean) a_4).getName()).setPageName("栏目广场").setOperationType("订阅").setEventDetail("栏目广场订阅"));
                } else {
                    // Failure leaves the subscribed flag unchanged; only the message is chosen,
                    // using the fail string when there are no points.
                    String msg;
                    if (data.getPoints() > 0) {
                        msg = data.getAlertDescription();
                        if (TextUtils.isEmpty(msg)) {
                            msg = "";
                        }
                    } else {
                        msg = ViewInflater.getString(R.string.column_detail_subscribe_fail);
                    }
                    ToastUtils.show(itemView.getContext(), msg);
                }

            }

            @Override
            public void onError(String msg, int errorCode) {
                // Request errors show the given message and leave the button as it was.
                ToastUtils.show(itemView.getContext(), msg);
            }
        });
        task.setTag(itemView).execute(((FindColumnItemBean) a_4).getId(), isPush);
    }

    private void requestCancelSubscribe() {
        CancelSubscribeTask task = new CancelSubscribeTask(new ApiCallback2<BaseInnerData>() {
            @Override
            public void onSuccess(BaseInnerData data) {
                // When the server does not confirm cancellation nothing is shown and the state
                // stays subscribed.
                if (data.isCancelSubscribed()) {
                    ToastUtils.show(itemView.getContext(), ViewInflater.getString(R.string.column_detail_subscribe_cancel_success));
                    ((FindColumnItemBean) a_4).setIsSubscribed(0);
                    updateSubscribeButton(column_subscribe_look, ((FindColumnItemBean) a_4).getIsSubscribed() == 1);
                    // The cancel event carries only the id and state 0, with no push flag.
                    EventBus.getDefault().post(new ColumnChangeEvent(((FindColumnItemBean) a_4).getId(), 0));

                    WmStatistics.track(new WmEvent().setEventCode("A0114").setEventName("栏目广场-取消订阅").setPageCode("C90").setColumnId(((FindColumnItemBean) a_4).getId()).setColumnName(((FindColumnItemBean) a_4).getName()).setPageName("栏目广场").setOperationType("取消订阅"));
                    ScStatistics.track(ScEventBuilder.create("SubColumn").setColumnId(((FindColumnItemBean) a_4).getId()).setColumnName(((FindColumnItemBean) a_4).getName()).setPageName("栏目广场").setOperationType("取消订阅").setEventDetail("栏目广场取消订阅"));
                }
            }

            @Override
            public void onError(String msg, int errorCode) {
                ToastUtils.show(itemView.getContext(), msg);
            }
        });
        task.setTag(itemView).execute(((FindColumnItemBean) a_4).getId());
    }


    @Override
    public void onViewAttachedToWindow(View v) {
        // Registration is paired with the detach below, so a holder gets no ColumnChangeEvent
        // while its view is detached.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        EventBus.getDefault().unregister(this);
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onColumnChangeEvent(ColumnChangeEvent event) {
        // Only events for this column's id apply; an attached holder that posted the event also
        // receives it and sets the same state again.
        if (((FindColumnItemBean) a_4).getId() == event.getColumnId()) {
            ((FindColumnItemBean) a_4).setIsSubscribed(event.getSubscribedState());
            updateSubscribeButton(column_subscribe_look, ((FindColumnItemBean) a_4).getIsSubscribed() == 1);
        }
    }

    /**
     * Selected state mirrors the text so a state-list background can style the subscribed case;
     * true pairs with the cancel text.
     */
    private void updateSubscribeButton(TextView subscribeButton, boolean isSubscribed) {
        subscribeButton.setText(isSubscribed ? R.string.common_subscribe_cancel :
                R.string.common_subscribe_not);
        subscribeButton.setSelected(isSubscribed);
    }

    /**
     * Casts the incoming data and hands it to bindColumn.
     */
    @Override
    public void b(Object data) {
        // Any data that is not a FindColumnItemBean throws ClassCastException here.
        bindColumn((FindColumnItemBean) data);
    }

    /**
     * Opens ColumnDetailActivity for the column id read from a_4, using the clicked view's
     * context.
     */
    @Override
    public void a(View v, int position) {
        ColumnDetailActivity.start(v.getContext(), ((FindColumnItemBean) a_4).getId());
    }

}
