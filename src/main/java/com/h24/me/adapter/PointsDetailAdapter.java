/*
 * Shows the paged history of points and appends each page as it loads. bindItem receives a page
 * from the load-more base class, appends its entries, and stores the last entry's occur time in
 * lastOccurTime. When a page is empty it reports no more data through the LoadStateCallback, and
 * when the request fails it reports an error. The nested holder formats each entry's date, time,
 * signed amount and description.
 */
package com.h24.me.adapter;

import com.obribex.adapter.page.LoadStateCallback;
import android.view.ViewGroup;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.ItemScoreDetailBinding;
import com.drabetro.qjwb.domain.PointsDetailsBean;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.drabetro.qjwb.utils.biz.TimeFormatUtils;
import com.obribex.adapter.BaseRecyclerViewHolder;
import com.h24.common.list.LoadMoreAdapter;
import com.h24.common.list.LoadMoreListener;

import java.util.List;

/**
 * description:我的积分明细列表
 */

public class PointsDetailAdapter extends LoadMoreAdapter<PointsDetailsBean.PointsListBean,PointsDetailsBean> {

    public PointsDetailAdapter(List<PointsDetailsBean.PointsListBean> list, LoadMoreListener<PointsDetailsBean> loadMoreListener) {
        super(list, loadMoreListener);

    }
    /**
     * Holds the last appended entry's occur time as text. It is written both by bindItem and by
     * setLastOccurTime.
     */
    public String lastOccurTime;
    @Override
    public void bindItem(PointsDetailsBean response, LoadStateCallback state) {
        if(response.isSucceed()){
            List<PointsDetailsBean.PointsListBean> tempList = response.getPointsList();
            // A null or empty page reports STATE_NO_MORE and leaves lastOccurTime as it was.
            if(tempList!= null && !tempList.isEmpty()){
                addData(tempList,true);
                List<PointsDetailsBean.PointsListBean> pointsList = response.getPointsList();
                // The value comes from the page's final element; for a page of three entries that
                // is index 2.
                lastOccurTime = String.valueOf(pointsList.get(pointsList.size()-1).getOccurTime());

            }else {
                // 数据为空
                state.setState(LoadStateCallback.STATE_NO_MORE);
            }
        }else {
            // 数据加载错误，展示加载更多异常界面
            state.setState(LoadStateCallback.STATE_ERROR);

        }
    }

    public void setLastOccurTime(String lastOccurTime) {
        this.lastOccurTime = lastOccurTime;
    }

    @Override
    public BaseRecyclerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new PointsDetailViewHolder(parent);
    }

    public class PointsDetailViewHolder extends BaseRecyclerViewHolder<PointsDetailsBean.PointsListBean> {

        private ItemScoreDetailBinding binding;

        public PointsDetailViewHolder(ViewGroup parent) {
            super(AppUtils.inflateLayoutInGroup(R.layout.item_score_detail_layout, parent, false));
            binding = ItemScoreDetailBinding.bind(itemView);
        }

        @Override
        public void bindView(PointsDetailsBean.PointsListBean bean) {
            // Reads mData, the bound entry kept by the base holder, and not the bean parameter.
            // The same timestamp is shown twice, as a date and as a time.
            binding.date.setText(TimeFormatUtils.formatDayOrPattern(mData.getOccurTime(), "MM-dd"));
            binding.time.setText(TimeFormatUtils.formatWithPattern(mData.getOccurTime(),"HH:mm"));
            int amount = mData.getAmount();
            // Only positive amounts get an explicit plus sign. Negative numbers already carry a
            // minus, and zero shows as plain "0". For example, 5 becomes "+5" and -3 becomes "-3".
            String amountStr = amount > 0 ? "+" + amount : String.valueOf(amount);
            binding.income.setText(amountStr);
            binding.title.setText(mData.getEventDesc());
        }
    }
}
