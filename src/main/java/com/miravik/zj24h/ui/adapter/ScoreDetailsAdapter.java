/*
 * Pages through a list of points records. loadData asks PointsDetailsRequest for the page after
 * the lastOccurTime cursor, and onDataLoaded casts the reply and appends its records. The last
 * record's occur time then becomes the cursor for the next call. Each row shows the record's date,
 * time, signed amount and event description through ScoreDetailViewHolder.
 */
package com.miravik.zj24h.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravik.zj24h.R;
import com.miravik.zj24h.common.base.BaseListAdapter;
import com.miravik.zj24h.common.base.BaseViewHolder;
import com.miravik.zj24h.domain.PointsDetailsBean;
import com.miravik.zj24h.net.callback.ListRequestCallback;
import com.miravik.zj24h.net.request.PointsDetailsRequest;
import com.miravik.zj24h.utils.DateUtils;
import com.miravik.zj24h.utils.ViewUtils;

import java.util.List;

public class ScoreDetailsAdapter extends BaseListAdapter {

    /**
     * Paging cursor holding the occur time of the last record received, as a string; null until a
     * non-empty page arrives or setLastOccurTime is called.
     */
    private String lastOccurTime;

    public ScoreDetailsAdapter(List dataList) {
        super(dataList);
    }

    @Override
    protected void loadData(ListRequestCallback callback) {
        new PointsDetailsRequest(callback).execute(lastOccurTime);
    }

    @Override
    protected void onDataLoaded(Object dataObject) {
        handlePointsDetails((PointsDetailsBean) dataObject);
    }

    protected void handlePointsDetails(PointsDetailsBean listObject) {
        // A failed reply or a null list leaves both the shown data and the cursor unchanged.
        if (listObject.isSucceed() && listObject.getPointsList() != null) {
            appendData(listObject.getPointsList());
            // An empty page is still appended but keeps the old cursor, so the next load asks from
            // the same point.
            if (listObject.getPointsList().size() > 0) {
                List<PointsDetailsBean.PointsListBean> pointsList = listObject.getPointsList();

                // The cursor comes from the last item: a page ending with occurTime 5000 makes the
                // next request send "5000".
                lastOccurTime = String.valueOf(pointsList.get(pointsList.size() - 1).getOccurTime());

            }
        }
    }

    /**
     * Replaces the cursor that the next loadData sends.
     */
    public void setLastOccurTime(String lastOccurTime) {
        this.lastOccurTime = lastOccurTime;
    }

    @Override
    public BaseViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }

    public ScoreDetailViewHolder newViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflate(R.layout.item_score_detail_layout, parent, false);
        return new ScoreDetailViewHolder(view);
    }

    public class ScoreDetailViewHolder extends BaseViewHolder<PointsDetailsBean.PointsListBean> {
        @BindView(R.id.tv_item_score_date)
        TextView tvItemScoreDate;
        @BindView(R.id.tv_item_score_time)
        TextView tvItemScoreTime;
        @BindView(R.id.tv_item_score_income)
        TextView tvItemScoreIncome;
        @BindView(R.id.tv_item_score_title)
        TextView tvItemScoreTitle;

        public ScoreDetailViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindData() {
            // Date and time both come from the same occurTime value, split into a month-day label
            // and an hour-minute label.
            tvItemScoreDate.setText(DateUtils.formatDate(data.getOccurTime(),"MM-dd"));
            tvItemScoreTime.setText(DateUtils.format(data.getOccurTime(),"HH:mm"));
            int amount = data.getAmount();
            // Only positive amounts get an explicit plus sign: 5 gives "+5", while 0 gives "0" and
            // -3 gives "-3".
            String s = amount > 0 ? "+" + amount : amount + "";
            tvItemScoreIncome.setText(s);
            tvItemScoreTitle.setText(data.getEventDesc());
        }
    }
}
