/*
 * Shows one recommended column with its icon, name and description, plus a follow button that
 * subscribes to it. When the column is already subscribed, a tap on the button opens its detail
 * page. Otherwise a PushNoticeDialog asks about notices, and either answer starts a SubscribeTask
 * with register 1 or 0. On success the holder shows a toast, flips the local subscribed flag,
 * redraws the button and posts a ColumnChangeEvent on the default EventBus. Tasks are tagged with
 * the holder, so detaching it from the window cancels any that are still running.
 */
package com.h24.detail.holder;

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
import com.drabetro.qjwb.api.task.SubscribeTask;
import com.drabetro.qjwb.domain.FindColumnItemBean;
import com.drabetro.qjwb.domain.eventbus.ColumnChangeEvent;
import com.drabetro.qjwb.ui.widget.dialog.PushNoticeDialog;
import com.drabetro.qjwb.utils.biz.ArticleJumper;
import com.drabetro.qjwb.utils.biz.ViewInflater;
import com.drabetro.qjwb.utils.ImageLoader;
import com.drabetro.qjwb.utils.toast.ToastUtils;
import com.core.network.ApiTaskManager;
import com.h24.column.activity.ColumnDetailActivity;
import com.h24.common.api.base.ApiCallback2;
import com.h24.common.bean.BaseInnerData;
import com.h24.statistics.sc.ScEventBuilder;
import com.h24.statistics.sc.ScStatistics;

import org.greenrobot.eventbus.EventBus;

public class RecommendColumnHolder extends f<FindColumnItemBean> implements View
        .OnAttachStateChangeListener {
    @BindView(R.id.ic_column)
    ImageView cIcon;
    @BindView(R.id.tv_column_name)
    TextView cTitle;
    @BindView(R.id.tv_column_desc)
    TextView cContent;
    @BindView(R.id.tv_subscribe)
    TextView cFollow;
    /**
     * Created on the first tap and reused afterwards, so its listener calls subscribe on this same
     * holder.
     */
    private PushNoticeDialog noticeDialog;

    public RecommendColumnHolder(ViewGroup parent) {
        super(ViewInflater.inflate(R.layout.search_column_item_layout, parent, false));
        ButterKnife.bind(this, itemView);
        // Registered so that a detach can cancel this holder's pending network tasks.
        itemView.addOnAttachStateChangeListener(this);
    }

    @Override
    public void b(FindColumnItemBean item) {
        bindData(item);
    }

    public void bindData(FindColumnItemBean data) {
        ImageLoader.loadIcon(cIcon, a_4.getIconUrl());
        cTitle.setText(a_4.getName());
        cContent.setText(a_4.getDescription());
        refreshFollowButton();
    }

    @OnClick(R.id.tv_subscribe)
    void onFollow() {
        // A value of 1 means subscribed; any other value counts as not subscribed.
        if (a_4.getIsSubscribed() == 1) {
            ColumnDetailActivity.start(itemView.getContext(), a_4.getId());
        } else {
            showNoticeDialog();
        }
    }

    private void refreshFollowButton() {
        ArticleJumper.setFollowState(cFollow, a_4.getIsSubscribed() == 1);
    }

    /**
     * registerId is carried into the event so listeners receive the same register value the task
     * was sent.
     */
    private void setSubscribed(boolean isSubscribe, int registerId) {
        a_4.setIsSubscribed(isSubscribe ? 1 : 0);
        refreshFollowButton();
        // The two branches differ only in the subscribed value, 1 or 0, matching what
        // setIsSubscribed just stored.
        ColumnChangeEvent event = isSubscribe ? new ColumnChangeEvent(a_4.getId(), 1, registerId) : new
                ColumnChangeEvent(a_4.getId(), 0, registerId);
        EventBus.getDefault().post(event);
    }

    private void showNoticeDialog() {
        if (noticeDialog == null) {
            // Both answers lead to a subscribe call; the dialog only decides whether register is 1
            // or 0.
            noticeDialog = new PushNoticeDialog(itemView.getContext(), new PushNoticeDialog.NoticeListener() {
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
        noticeDialog.show();
    }

    private void subscribe(final int register) {
        // The task receives the column id and the register flag, and its tag lets
        // onViewDetachedFromWindow cancel it before callbacks reach a detached view.
        new SubscribeTask(new ApiCallback2<BaseInnerData>() {
            @Override
            public void onSuccess(BaseInnerData result) {
                // A null result is dropped with no tracking, toast or state change.
                if (result == null) {
                    return;
                }
                ScStatistics.track(ScEventBuilder.create("SubColumn")
                        .columnId(a_4.getId())
                        .columnName(a_4.getName())
                        .pageName("发现")
                        .actionName("订阅")
                        .eventName("发现栏目订阅"));
                if (result.isSubscribeSucceed()) {
                    // When points were awarded, the toast shows the server's alert text, or "" if
                    // that is missing; otherwise it shows the stock success string. Example: 5
                    // points and no alert text give an empty toast.
                    String toast = result.getPoints() > 0 ? TextUtils.isEmpty(result.getAlertDescription()) ?
                            "" : result.getAlertDescription() : itemView.getContext().getString(R.string
                            .column_detail_subscribe_success);
                    ToastUtils.show(itemView.getContext(), toast);
                    setSubscribed(true, register);
                }
            }

            @Override
            public void onError(String msg, int code) {
                // The error message from the task is shown to the user as it is.
                super.onError(msg, code);
                ToastUtils.show(itemView.getContext(), msg);
            }
        }).setTag(this).execute(a_4.getId(), register);
    }

    @Override
    public void onViewAttachedToWindow(View v) {

    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        // Cancels every task tagged with this holder.
        ApiTaskManager.getInstance().cancel(this);
    }
}
