/*
 * Shows one search-result column row and its subscribe button. Tapping the button opens the column
 * page when the row is already subscribed (flag 1); otherwise it sends a subscribe request tagged
 * with this holder. A successful response sets the flag, redraws the button and posts a
 * ColumnChangeEvent on the default EventBus. Detaching the row asks CallRegistry to cancel calls
 * registered under this holder.
 */
package app.detail.holder;

import android.view.View;
import android.view.ViewGroup;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.SearchColumnItemBinding;
import com.drabetro.qjwb.domain.FindColumnItemBean;
import com.drabetro.qjwb.domain.eventbus.ColumnChangeEvent;
import com.drabetro.qjwb.net.request.ColumnSubscribeRequest;
import com.drabetro.qjwb.utils.ImageUtils;
import com.drabetro.qjwb.utils.biz.ContentRouter;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.h24.column.activity.ColumnDetailActivity;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.common.bean.BaseInnerData;
import com.drabetro.qjwb.utils.toast.ToastUtils;
import app.network.request.CallRegistry;

import org.greenrobot.eventbus.EventBus;

public class SearchColumnHolder extends BaseRecyclerViewHolder<FindColumnItemBean> implements View.OnAttachStateChangeListener {

    private SearchColumnItemBinding binding;

    public SearchColumnHolder(ViewGroup parent) {
        super(AppUtils.inflateLayoutInGroup(R.layout.search_column_item_layout, parent, false));
        itemView.addOnAttachStateChangeListener(this);
        binding = SearchColumnItemBinding.bind(itemView);
        binding.subscribeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //订阅或者进入栏目详情
                if (mData.getIsSubscribed() == 1) {
                    ColumnDetailActivity.start(itemView.getContext(), mData.getId());
                } else {
                    subscribeColumn();
                }
            }
        });
    }

    /**
     * Writes the flag as 1 or 0 and redraws the button from it. It then posts a ColumnChangeEvent
     * carrying the column id and the same 1 or 0, so bus subscribers see the change.
     */
    private void updateSubscribed(boolean subscribed) {
        mData.setIsSubscribed(subscribed?1:0);
        refreshSubscribeButton();
        ColumnChangeEvent event;
        if (subscribed) { //订阅成功
            event = new ColumnChangeEvent(mData.getId(), 1);
        } else {  //取消订阅成功
            event = new ColumnChangeEvent(mData.getId(), 0);
        }
        //发出订阅变化事件
        EventBus.getDefault().post(event);
    }

    private void refreshSubscribeButton() {
        ContentRouter.setSubscribeState(binding.subscribeText, mData.getIsSubscribed() == 1);
    }

    private void subscribeColumn() {
        new ColumnSubscribeRequest(new BaseApiCallback<BaseInnerData>() {
            @Override
            public void onSuccess(BaseInnerData result) {
                // A null result is ignored and nothing changes.
                if (result == null){
                    return;
                }
                if (result.isSubscribeSucceed()) { //订阅成功
                    // The toast shows only when the success brought no points; the state update
                    // happens either way.
                    if (result.getPoints() == 0) {  //未获得积分时提示订阅成功
                        ToastUtils.showResourceToast(itemView.getContext(), R.string.column_detail_subscribe_success);
                    }
                    updateSubscribed(true);
                }
            }

            @Override
            public void onError(String message, int status) {
                super.onError(message, status);
                ToastUtils.showShortToast(itemView.getContext(), message);
            }
        }).setTag(this).execute(mData.getId());
    }

    @Override
    public void onViewAttachedToWindow(View v) {

    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        CallRegistry.getInstance().cancelAll(this);
    }



    @Override
    public void bindView(FindColumnItemBean data) {
        // Reads mData rather than the data parameter, so it relies on mData already holding the
        // bound item.
        ImageUtils.loadImage(binding.columnIcon, this.mData.getIconUrl());
        binding.columnNameText.setText(this.mData.getName());
        binding.columnDescText.setText(this.mData.getDescription());
        refreshSubscribeButton();
    }
}
