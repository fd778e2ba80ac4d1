/*
 * Shows a column with its icon, name, description and a subscribe toggle. Tapping the toggle sends
 * a subscribe or cancel request. On success the holder updates the bean it started with, refreshes
 * the button if it still shows that bean, and posts a ColumnChangeEvent. Holders listen for that
 * event only while attached, so every visible row for the same column id follows the change.
 * Tapping the row opens the column detail screen.
 */
package column.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.daily.news.analytics.Analytics;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.click.OnItemClickListener;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.ColumnPlazaColumnHolderBinding;
import com.drabetro.qjwb.domain.eventbus.ColumnChangeEvent;
import com.drabetro.qjwb.net.request.ColumnCancelSubscribeRequest;
import com.drabetro.qjwb.net.request.ColumnSubscribeRequest;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.drabetro.qjwb.utils.ImageUtils;
import com.drabetro.qjwb.utils.toast.ToastUtils;
import com.h24.column.activity.ColumnDetailActivity;
import com.drabetro.qjwb.domain.FindColumnItemBean;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.common.bean.BaseInnerData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 栏目广场的栏目条目
 */
public class ColumnHolder extends BaseRecyclerViewHolder<FindColumnItemBean> implements View.OnAttachStateChangeListener, OnItemClickListener {

    private ColumnPlazaColumnHolderBinding binding;

    public ColumnHolder(ViewGroup parent) {
        super(parent, R.layout.column_plaza_column_holder_layout);
        binding = ColumnPlazaColumnHolderBinding.bind(itemView);
        // The lambda routes button clicks into onClick, which acts only on the tv_subscribe id.
        binding.tvSubscribe.setOnClickListener(v -> onClick(v));
        // The attach and detach callbacks tie EventBus registration to the time the view is on
        // screen.
        itemView.addOnAttachStateChangeListener(this);
    }

    @Override
    public void bindView(FindColumnItemBean item) {
        ImageUtils.loadCircleAvatar(binding.icColumn, mData.getIconUrl());
        binding.tvColumnName.setText(mData.getName());
        binding.tvColumnDesc.setText(mData.getDescription());
        // The button shows subscribed only when the flag is exactly 1; any other value is treated
        // as not subscribed.
        updateSubscribeButton(binding.tvSubscribe, mData.getIsSubscribed() == 1);
    }

    /**
     * 取消订阅
     */
    private void cancelSubscribe() {
        // Captured so the callback updates the column the request was made for, even if the holder
        // is rebound to another item before the response arrives.
        final FindColumnItemBean bean = mData;
        new ColumnCancelSubscribeRequest(new BaseApiCallback<BaseInnerData>() {

            @Override
            public void onSuccess(BaseInnerData responseObject) {
                // A response that does not confirm the cancellation is ignored, with no toast and
                // no state change.
                if (responseObject.isCancelSubscribed()) {
                    // 取消订阅成功
                    ToastUtils.showShortToast(itemView.getContext(), AppUtils.getString(R.string.column_detail_subscribe_cancel_success));

                    // 更新栏目为取消订阅状态
                    bean.setIsSubscribed(0);
                    // The button is refreshed only when the holder still shows this bean;
                    // otherwise the new flag is picked up on the next bind.
                    if (mData == bean) {
                        updateSubscribeButton(binding.tvSubscribe, bean.getIsSubscribed() == 1);
                    }

                    // 通知栏目变化
                    EventBus.getDefault().post(new ColumnChangeEvent(bean.getId(), 0));

                    // 埋点
                    Analytics.create(itemView.getContext(), "A0114", "栏目广场",false)
                            .setEventName("栏目广场-取消订阅")
                            .setObjectType("C90")
                            .setObjectId(bean.getId())
                            .setObjectName(bean.getName())
                            .build()
                            .send();
                }
            }

            @Override
            public void onError(String errorMsg, int errorCode) {
                ToastUtils.showShortToast(itemView.getContext(), errorMsg);
            }
        }).setTag(itemView).execute(mData.getId());
    }

    private void subscribe() {
        // 订阅事件
        final FindColumnItemBean bean = mData;
        new ColumnSubscribeRequest(new BaseApiCallback<BaseInnerData>() {
            @Override
            public void onSuccess(BaseInnerData responseObject) {
                // A successful response with nonzero points shows no toast here, while a response
                // that does not confirm the subscription shows the fail toast.
                if (responseObject.isSubscribeSucceed()) {
                    // 订阅成功
                    if (responseObject.getPoints() == 0) {
                        ToastUtils.showResourceToast(itemView.getContext(), R.string.column_detail_subscribe_success);
                    }

                    // 更新栏目为订阅状态
                    bean.setIsSubscribed(1);
                    // As in cancelSubscribe, only a holder still bound to this bean redraws its
                    // button.
                    if (mData == bean) {
                        updateSubscribeButton(binding.tvSubscribe, bean.getIsSubscribed() == 1);
                    }

                    // 通知栏目变化
                    EventBus.getDefault().post(new ColumnChangeEvent(bean.getId(), 1));

                    // 埋点
                    Analytics.create(itemView.getContext(), "A0014", "栏目广场",false)
                            .setEventName("栏目广场-订阅")
                            .setObjectType("C90")
                            .setObjectId(bean.getId())
                            .setObjectName(bean.getName())
                            .build()
                            .send();
                } else {
                    ToastUtils.showResourceToast(itemView.getContext(), R.string.column_detail_subscribe_fail);
                }
            }

            @Override
            public void onError(String errorMsg, int errorCode) {
                ToastUtils.showShortToast(itemView.getContext(), errorMsg);
            }

        }).setTag(itemView).execute(mData.getId());
    }

    private void updateSubscribeButton(TextView view, boolean isSubscribed) {
        // The selected state gives the subscribed look, and the text resource switches with it.
        view.setText(isSubscribed ? R.string.common_subscribe_cancel : R.string.common_subscribe_not);
        view.setSelected(isSubscribed);
    }

    @Override
    public void onItemClick(View view, int position) {
        ColumnDetailActivity.start(view.getContext(), mData.getId());
    }

    public void onClick(View v) {
        int viewId = v.getId();

        if (viewId == R.id.tv_subscribe) {
            // Decides from the current flag: 1 cancels and anything else subscribes, matching how
            // bindView draws the button.
            if (mData.getIsSubscribed() == 1) {
                cancelSubscribe();
            } else {
                subscribe();
            }
        }
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        // Registration happens on each attach and is undone on each detach, so a detached recycled
        // holder receives no events.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onColumnChangeEvent(ColumnChangeEvent event) {
        // Matches by column id, so the row whose own request posted the event also runs this,
        // setting the same flag and button again.
        if (mData.getId() == event.getColumnId()) {
            mData.setIsSubscribed(event.getSubscribedState());
            updateSubscribeButton(binding.tvSubscribe, mData.getIsSubscribed() == 1);
        }
    }
}
