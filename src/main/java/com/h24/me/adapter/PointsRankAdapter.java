/*
 * Shows a ranking list of users, each row with a rank number, a nickname and monthly points. Each
 * holder reads its row from the adapter's dataList at its layout position. The rank number is
 * styled by rank: ranks 1, 2 and 3 each get their own colour at size 20 in bold. Every other rank
 * shares one colour at size 14 without bold.
 */
package com.h24.me.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.ItemScoreRankLayoutBinding;
import com.drabetro.qjwb.domain.PointsBean;
import com.drabetro.qjwb.utils.biz.AppUtils;

import com.obribex.adapter.RecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;

import java.util.List;

/**
 * description:我的积分排名适配器
 */

public class PointsRankAdapter extends RecyclerAdapter<PointsBean.Top10Bean> {

    public PointsRankAdapter(List<PointsBean.Top10Bean> list) {
        super(list);
    }

    @Override
    public BaseRecyclerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new PointsRankViewHolder(parent);
    }

    public class PointsRankViewHolder extends BaseRecyclerViewHolder<PointsBean.Top10Bean> {

        private ItemScoreRankLayoutBinding binding;

        public PointsRankViewHolder(ViewGroup parent) {
            super(AppUtils.inflateLayoutInGroup(R.layout.item_score_rank_layout, parent, false));
            binding =  ItemScoreRankLayoutBinding.bind(itemView);
        }

        /**
         * All three attributes are set on every call, so a holder that showed a top-three row
         * loses the bold and large style when it is reused for a lower rank. TextView.setTextSize
         * with a bare number uses sp units.
         */
        private void setRankStyle(@ColorInt int color, int size, boolean isBold){
            binding.tvItemScoreRank.setTextColor(color);
            binding.tvItemScoreRank.setTextSize(size);
            binding.tvItemScoreRank.getPaint().setFakeBoldText(isBold);
        }

        @Override
        public void bindView(PointsBean.Top10Bean bean) {
            // The row is looked up in dataList by getLayoutPosition() rather than taken from the bean parameter; a null
            // entry returns early and the views keep what they showed before.
            PointsBean.Top10Bean top10Bean = PointsRankAdapter.this.dataList.get(getLayoutPosition());
            if(top10Bean==null){
                return;
            }
            int ranking = top10Bean.getRanking();
            // A null or empty nickname is shown as an empty string.
            String name = TextUtils.isEmpty(top10Bean.getUserNickName())?"":top10Bean.getUserNickName();
            int monthPoints = top10Bean.getMonthPoints();
            // Example: ranking 2 gives orange at 20 in bold, while ranking 0 or 11 falls through
            // to the default style.
            if (ranking == 1) {
                setRankStyle(AppUtils.getColor(R.color.color_red), 20, true);
            } else if (ranking == 2) {
                setRankStyle(AppUtils.getColor(R.color.color_orange), 20, true);
            } else if (ranking == 3) {
                setRankStyle(AppUtils.getColor(R.color.color_blue_light), 20, true);
            } else {
                setRankStyle(AppUtils.getColor(R.color.tc_3b424c), 14, false);
            }
            // Numbers go through String.valueOf because TextView.setText(int) would treat an int
            // as a string resource id.
            binding.tvItemScoreRank.setText(String.valueOf(ranking));
            binding.tvItemScoreUsername.setText(name);
            binding.tvItemScoreScore.setText(String.valueOf(monthPoints));
        }
    }
}
