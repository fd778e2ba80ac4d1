/*
 * Shows one recommended column with an icon, a name, a description and a follow button, and runs
 * the subscribe flow. Tapping the button opens the column page if already subscribed. Otherwise a
 * push-notice dialog asks about push, and either choice sends a SubscribeRequest with pushSwitch 1
 * or 0. On a successful subscribe the item is marked subscribed and the button redrawn. A
 * ColumnChangeEvent then goes out on the default EventBus.
 */
package com.miravik.zj24h.ui.holder;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miravik.zj24h.R;
import com.miravik.zj24h.api.task.SubscribeRequest;
import com.miravik.zj24h.api.callback.ResponseCallback;
import com.miravik.zj24h.common.base.BaseViewHolder;
import com.miravik.zj24h.domain.FindColumnItemBean;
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

public class RecommendColumnHolder extends BaseViewHolder<FindColumnItemBean> {

    @BindView(R.id.ic_column)
    ImageView cIcon;
    @BindView(R.id.tv_column_name)
    TextView cTitle;
    @BindView(R.id.tv_column_desc)
    TextView cContent;
    @BindView(R.id.tv_subscribe)
    TextView cFollow;

    /**
     * Created on first use and reused afterwards; its title is reset from the current item each
     * time it is shown.
     */
    private PushNoticeDialog noticeDialog;

    public RecommendColumnHolder(ViewGroup parent) {
        super(ViewUtils.inflate(R.layout.item_recommend_column, parent, false));
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData() {
        ImageLoader.load(cIcon, item.getIconUrl());
        cTitle.setText(item.getName());
        cContent.setText(item.getDescription());
        refreshFollowButton();
    }

    private void refreshFollowButton() {
        // Subscription is stored as an int, and only the value 1 counts as followed.
        ArticleNavigator.setFollowState(cFollow, item.getIsSubscribed() == 1);
    }

    @OnClick(R.id.tv_subscribe)
    void onFollow() {
        if (item.getIsSubscribed() == 1) {
            ColumnDetailActivity.start(getContext(), item.getId());
        } else {
            showPushNotice();
        }
    }

    private void showPushNotice() {
        if (noticeDialog == null) {
            noticeDialog = new PushNoticeDialog(itemView.getContext(), new PushNoticeDialog.PushNoticeListener() {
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
        noticeDialog.setSubscriptionTitle(item.getName());
        noticeDialog.show();
    }

    private void subscribe(int pushSwitch) {
        new SubscribeRequest(new ResponseCallback<BaseInnerData>() {
            @Override
            public void onSuccess(BaseInnerData data) {
                if (data == null) {
                    // A null response only reports the item to statistics, with no toast and no
                    // state change.
                    StatisticsUtils.reportItem(item);
                } else if (data.isSubscribeSucceed()) {
                    // When points were awarded, the server's alert text is shown, or an empty
                    // string if it has none; otherwise the standard success message.
                    String text = data.getPoints() > 0 ?
                            TextUtils.isEmpty(data.getAlertDescription()) ? "" : data.getAlertDescription()
                            : getContext().getString(R.string.column_detail_subscribe_success);
                    ToastUtils.showToast(getContext(), text);
                    onSubscribeChanged(true, pushSwitch);
                }
            }

            @Override
            public void onError(String error, int errorNo) {
                super.onError(error, errorNo);
                ToastUtils.showToast(itemView.getContext(), error);
            }
        }).attach(itemView.getContext())
                .send(item.getId(), pushSwitch);
    }

    /**
     * The event carries the column id, the new state as 1 or 0, and the push choice from the
     * dialog.
     */
    private void onSubscribeChanged(boolean follow, int pushSwitch) {
        item.setIsSubscribed(follow ? 1 : 0);
        refreshFollowButton();
        ColumnChangeEvent event;
        if (follow) {
            event = new ColumnChangeEvent(item.getId(), 1, pushSwitch);
        } else {
            event = new ColumnChangeEvent(item.getId(), 0, pushSwitch);
        }
        EventBus.getDefault().post(event);
    }
}
