/*
 * Shows one column search result with an icon, a highlighted name, a description and a subscribe
 * button, and keeps every attached row for the same column consistent. Tapping the button sends a
 * subscribe or cancel request chosen from the bean's state. On success, the captured bean is
 * updated, the button is refreshed if the row still shows it, a ColumnChangeEvent is posted and
 * analytics is sent. Rows are registered with EventBus only while attached. onColumnChangeEvent
 * copies the posted state into any row whose column id matches. A row click opens the column's
 * detail page.
 */
package com.h24.search.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.daily.news.analytics.Analytics;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.click.OnItemClickListener;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.SearchColumnItemBinding;
import com.drabetro.qjwb.domain.eventbus.ColumnChangeEvent;
import com.drabetro.qjwb.net.request.ColumnCancelSubscribeRequest;
import com.drabetro.qjwb.net.request.ColumnSubscribeRequest;
import com.drabetro.qjwb.utils.HighlightUtils;
import com.drabetro.qjwb.utils.ImageUtils;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.drabetro.qjwb.utils.toast.ToastUtils;
import com.h24.column.activity.ColumnDetailActivity;
import com.h24.common.FormatUtils;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.common.bean.BaseInnerData;
import com.h24.search.bean.SearchColumnBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SearchColumnHolder extends BaseRecyclerViewHolder<SearchColumnBean> implements View.OnAttachStateChangeListener, OnItemClickListener {


    final SearchColumnItemBinding binding = SearchColumnItemBinding.bind(itemView);

    public SearchColumnHolder(ViewGroup parent) {
        super(parent, R.layout.search_column_item_layout);
        // Attach state controls EventBus registration through the two callbacks at the end of the
        // class.
        itemView.addOnAttachStateChangeListener(this);
        binding.subscribeText.setOnClickListener(v -> {
            // The choice rests on the bean's subscribed flag at the time of the tap.
            if (mData.isSubscribed()) {
                unsubscribeColumn();
            } else {
                subscribeColumn();
            }
        });
    }

    private void unsubscribeColumn() {
        // Captured before the request so that a rebind during the call cannot move the update onto
        // another column's bean.
        final SearchColumnBean column = mData;
        new ColumnCancelSubscribeRequest(new BaseApiCallback<BaseInnerData>() {
            @Override
            public void onSuccess(BaseInnerData data) {
                // Only a cancelled response changes state. Any other response leaves the bean and
                // the button as they are.
                if (data.isCancelSubscribed()) {
                    ToastUtils.showShortToast(itemView.getContext(), AppUtils
                            .getString(R.string.column_detail_subscribe_cancel_success));
                    column.setIsSubscribed(0);
                    if (column == mData) {
                        updateSubscribeState(binding.subscribeText, column.isSubscribed());
                    }
                    // Posted after the bean changes. This holder receives it too and re-applies the
                    // same state, while other rows for the same column follow along.
                    EventBus.getDefault().post(new ColumnChangeEvent(column.getId(), 0));
                    Analytics.create( itemView.getContext(),
                            "A0114", "搜索", false)
                            .setEventName("搜索栏目列表-取消订阅栏目").setObjectType("C90")
                            .setObjectId(column.getId()).setColumnId(column.getId()).setColumnName(column.getName())
                            .put("x_operationType", "取消订阅").build().send();
                }
            }

            @Override
            public void onError(String resultMSg, int resultCode) {
                ToastUtils.showShortToast(itemView.getContext(), resultMSg);
            }
        }).execute(column.getId());
    }

    private void subscribeColumn() {
        final SearchColumnBean column = mData;
        new ColumnSubscribeRequest(new BaseApiCallback<BaseInnerData>() {
            @Override
            public void onSuccess(BaseInnerData data) {
                if (data.isSubscribeSucceed()) {
                    // The success toast appears only when getPoints is 0. With any other points
                    // value, no toast is shown here, but the bean, button and event still update.
                    if (data.getPoints() == 0) {
                        ToastUtils
                                .showResourceToast(itemView.getContext(), R.string.column_detail_subscribe_success);
                    }
                    column.setIsSubscribed(1);
                    if (column == mData) {
                        updateSubscribeState(binding.subscribeText, column.isSubscribed());
                    }
                    // Posted with state 1. This row and any other attached row for the same id run
                    // onColumnChangeEvent and store subscribed.
                    EventBus.getDefault().post(new ColumnChangeEvent(column.getId(), 1));
                    Analytics.create( itemView.getContext(),
                            "A0014", "搜索", false)
                            .setEventName("搜索栏目列表-订阅栏目").setObjectType("C90")
                            .setObjectId(column.getId()).setColumnId(column.getId()).setColumnName(column.getName())
                            .put("x_operationType", "订阅").build().send();
                } else {
                    // A response without subscribe success shows the failure string and leaves the
                    // bean unchanged.
                    ToastUtils.showResourceToast(itemView.getContext(), R.string.column_detail_subscribe_fail);
                }
            }

            @Override
            public void onError(String resultMSg, int resultCode) {
                ToastUtils.showShortToast(itemView.getContext(), resultMSg);
            }
        }).execute(column.getId());
    }

    private void updateSubscribeState(TextView subscribeText, boolean subscribed) {
        // The text switches to the cancel string when subscribed and to the subscribe string
        // otherwise. The selected flag mirrors the same value.
        subscribeText.setText(subscribed ? R.string.common_subscribe_cancel : R.string.common_subscribe_not);
        subscribeText.setSelected(subscribed);
    }

    @Override
    public void onItemClick(View v, int position) {
        // Opens the detail page using only the column id.
        ColumnDetailActivity.start(v.getContext(), mData.getId());
    }

    @Override
    public void bindView(SearchColumnBean item) {
        // Reads mData rather than the item parameter for every field. The name is truncated with
        // limit 11 before highlighting, so keywords are matched against the truncated text.
        ImageUtils.loadCircleAvatar(binding.columnIcon, mData.getIcon());
        binding.columnNameText.setText(
                HighlightUtils.highlightKeywords(FormatUtils.truncateText(mData.getName(), 11), mData.getKeywords(),
                        R.color.color_search_highlight));
        binding.columnDescText.setText(mData.getDescription());
        updateSubscribeState(binding.subscribeText, mData.isSubscribed());
    }

    @Subscribe
    public void onColumnChangeEvent(ColumnChangeEvent event) {
        // Matching is by column id, so rows holding different bean objects for the same column all
        // update. The state is stored as posted: 0 from the cancel path, 1 from the subscribe
        // path.
        if (mData.getId() == event.getColumnId()) {
            mData.setIsSubscribed(event.getSubscribedState());
            updateSubscribeState(binding.subscribeText, mData.isSubscribed());
        }
    }


    @Override
    public void onViewAttachedToWindow(View v) {
        // Paired with the unregister on detach, so the holder receives events only while its view
        // is in a window.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        EventBus.getDefault().unregister(this);
    }
}
