/*
 * Shows a column found by search, with the search keywords highlighted in its name and a follow
 * button. The button stays in step with subscription changes made elsewhere. Tapping the row opens
 * the column; tapping the button opens it when subscribed, otherwise runs the push-notice dialog
 * and a SubscribeRequest. On success the item is marked subscribed, the button is redrawn, and a
 * ColumnChangeEvent is posted. The holder is on EventBus only while attached, and
 * onColumnChangeEvent applies any event whose id matches, its own included.
 */
package com.miravik.zj24h.ui.holder;

import android.text.TextUtils;
import android.view.View;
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
import com.miravik.zj24h.domain.SearchColumnBean;
import com.miravik.zj24h.domain.base.BaseInnerData;
import com.miravik.zj24h.domain.eventbus.ColumnChangeEvent;
import com.miravik.zj24h.ui.activity.ColumnDetailActivity;
import com.miravik.zj24h.ui.widget.dialog.PushNoticeDialog;
import com.miravik.zj24h.utils.ArticleNavigator;
import com.miravik.zj24h.utils.ImageLoader;
import com.miravik.zj24h.utils.ToastUtils;
import com.miravik.zj24h.utils.UrlUtils;
import com.miravik.zj24h.utils.ViewUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SearchColumnViewHolder extends BaseViewHolder<SearchColumnBean>
        implements View.OnAttachStateChangeListener {
    @BindView(R.id.ic_column)
    ImageView column_icon;
    @BindView(R.id.tv_column_name)
    TextView column_name;
    @BindView(R.id.tv_column_desc)
    TextView column_description;
    @BindView(R.id.tv_subscribe)
    TextView column_subscribe_look;

    private PushNoticeDialog noticeDialog;

    public SearchColumnViewHolder(ViewGroup parent) {
        // Inflates the same layout as RecommendColumnHolder, so the view ids in the binding are
        // shared with it.
        super(ViewUtils.inflate(R.layout.item_recommend_column, parent, false));
        ButterKnife.bind(this, itemView);
        // Attach and detach drive EventBus registration, so change events arrive only while the
        // row is on screen.
        itemView.addOnAttachStateChangeListener(this);
    }

    @Override
    public void bindData() {
        ImageLoader.load(column_icon, item.getIcon());
        // Marks the item's keywords inside the column name with the search highlight color.
        column_name.setText(UrlUtils.highlightKeyword(item.getName(),item.getKeywords(),R.color.color_search_highlight));
        column_description.setText(item.getDescription());
        ArticleNavigator.setFollowState(column_subscribe_look,item.isSubscribed());
    }

    @OnClick({R.id.item_column_root, R.id.tv_subscribe})
    public void onClick(View view) {
        // The root and the subscribe button share this handler; both branches open the column page
        // when it is already subscribed.
        switch (view.getId()) {
            case R.id.item_column_root:
                ColumnDetailActivity.start(itemView.getContext(), item.getId());
                break;
            case R.id.tv_subscribe:
                if (item.isSubscribed()) {
                    ColumnDetailActivity.start(itemView.getContext(), item.getId());
                } else {  // 订阅
                    showPushNotice();
                }
                break;
        }
    }

    /**
     * The dialog is built once per holder and reused; its title is reset from the current item on
     * each show.
     */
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

    private void subscribe(int subscribeType) {
        new SubscribeRequest(new ResponseCallback<BaseInnerData>() {
            @Override
            public void onSuccess(BaseInnerData data) {
                if (data.isSubscribeSucceed()) {
                    String text = data.getPoints() > 0 ?
                            TextUtils.isEmpty(data.getAlertDescription()) ? "" : data.getAlertDescription()
                            : ViewUtils.getString(R.string.column_detail_subscribe_success);
                    ToastUtils.showToast(itemView.getContext(),text);

                    item.setIsSubscribed(1);
                    ArticleNavigator.setFollowState(column_subscribe_look,item.isSubscribed());

                    // The push choice is normalized: any value other than 1 is posted as 0.
                    EventBus.getDefault().post(new ColumnChangeEvent(item.getId(),1,subscribeType==1?1:0));
                } else {
                    // On failure the subscription state is left unchanged, and the toast shows the
                    // server's alert text if points were awarded, else the failure message.
                    String text = data.getPoints() > 0 ?
                            TextUtils.isEmpty(data.getAlertDescription()) ? "" : data.getAlertDescription()
                            : ViewUtils.getString(R.string.column_detail_subscribe_fail);
                    ToastUtils.showToast(itemView.getContext(),text);
                }
            }

            @Override
            public void onError(String msg, int code) {
                ToastUtils.showToast(itemView.getContext(),msg);
            }
        }).send(item.getId(),subscribeType);
    }

    @Subscribe
    public void onColumnChangeEvent(ColumnChangeEvent event) {
        // Events for other column ids are ignored; for a match, the event's state overrides the
        // item's.
        if (item.getId() == event.getColumnId()) {
            item.setIsSubscribed(event.getSubscribedState());
            ArticleNavigator.setFollowState(column_subscribe_look,item.isSubscribed());
        }
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        // Must stay paired with the unregister on detach, since EventBus rejects registering the
        // same subscriber twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        EventBus.getDefault().unregister(this);
    }
}
