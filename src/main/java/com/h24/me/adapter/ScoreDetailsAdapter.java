/*
 * Turns pages of points history records into list rows. handleResponse looks at each loaded page.
 * On success with records, it passes them to b and records the occur time of the page's last
 * record in lastOccurTime. An empty page calls call.a with 2, and a failed response calls it with
 * 3. Rows come from the b(ViewGroup, int) override, and each ScoreDetailViewHolder shows one
 * record's date, time, signed amount and description.
 */
package com.h24.me.adapter;

import com.drabetro.qjwb.utils.biz.AppUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obribex.adapter.f;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.domain.PointsDetailsBean;
import com.drabetro.qjwb.utils.biz.TimeFormatUtils;
import com.h24.common.adapter.DataCallback;
import com.h24.common.adapter.LoadMoreAdapter;

import java.util.List;

/**
 * 我的积分明细适配器
 */
public class ScoreDetailsAdapter extends LoadMoreAdapter<PointsDetailsBean.PointsListBean, PointsDetailsBean> {
    /**最晚一条记录的出现时间*/
    public String lastOccurTime;
    public ScoreDetailsAdapter(List<PointsDetailsBean.PointsListBean> datas, DataCallback<PointsDetailsBean> callback) {
        super(datas, callback);
    }

    @Override
    public void handleResponse(PointsDetailsBean pointsDetailsBean, com.obribex.adapter.c.a call) {
        if (pointsDetailsBean.isSucceed()) {
            List<PointsDetailsBean.PointsListBean> pointsList = pointsDetailsBean.getPointsList();
            // A null list and an empty list are handled the same way, and lastOccurTime keeps its
            // earlier value.
            if (pointsList == null || pointsList.isEmpty()) {
                call.a(2);
            } else {
                b(pointsList, true);
                List<PointsDetailsBean.PointsListBean> pList=pointsDetailsBean.getPointsList();
                // The value is taken from the last element of this page and stored as text, so an
                // occur time of 1500 becomes "1500".
                lastOccurTime=String.valueOf(pList.get(pList.size()-1).getOccurTime());
            }
        } else {
            call.a(3);
        }
    }
    /**
     * Lets callers overwrite the value that handleResponse replaces after each non-empty page.
     */
    public void setLastOccurTime(String lastOccurTime) {
        this.lastOccurTime = lastOccurTime;
    }

    public class ScoreDetailViewHolder extends f {


        @BindView(R.id.tv_item_score_date)
        TextView tvItemScoreDate;
        @BindView(R.id.tv_item_score_time)
        TextView tvItemScoreTime;
        @BindView(R.id.tv_item_score_income)
        TextView tvItemScoreIncome;
        @BindView(R.id.tv_item_score_title)
        TextView tvItemScoreTitle;

        public ScoreDetailViewHolder(ViewGroup parent) {
            super(AppUtils.inflateLayoutInGroup(R.layout.item_score_detail_layout, parent, false));
            // Binding runs after the super call so that itemView exists, and it fills the four
            // BindView fields.
            ButterKnife.bind(this,itemView);
        }

        public void bindPoints(PointsDetailsBean.PointsListBean pointsListBean) {
            // The date and the time come from the same occur time and use the patterns MM-dd and
            // HH:mm.
            tvItemScoreDate.setText(TimeFormatUtils.formatDay(((PointsDetailsBean.PointsListBean) mData).getOccurTime(), "MM-dd"));
            tvItemScoreTime.setText(TimeFormatUtils.formatTime(((PointsDetailsBean.PointsListBean) mData).getOccurTime(), "HH:mm"));
            int income = ((PointsDetailsBean.PointsListBean) mData).getAmount();
            String amount = "";
            // Only positive amounts get a plus sign: 5 shows as "+5", 0 as "0", and -3 as "-3",
            // because String.valueOf already adds the minus sign.
            if (income > 0) {
                amount = "+" + String.valueOf(income);
            } else {
                amount = String.valueOf(income);
            }
            tvItemScoreIncome.setText(amount);
            tvItemScoreTitle.setText(((PointsDetailsBean.PointsListBean) mData).getEventDesc());
        }

        @Override
        public void b(Object pointsListBean) {
            // An item that is not a PointsListBean throws ClassCastException at this cast.
            bindPoints((PointsDetailsBean.PointsListBean) pointsListBean);
        }
    }

    @Override
    public f b(ViewGroup parent, int viewType) {
        // Every view type gets the same holder.
        return new ScoreDetailViewHolder(parent);
    }
}
