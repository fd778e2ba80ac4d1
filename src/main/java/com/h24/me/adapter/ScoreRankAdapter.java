/*
 * Shows a ranking list of PointsBean.Top10Bean rows in a RecyclerView through the RecyclerAdapter
 * base class. onCreateHolder builds a RankViewHolder for every row. Each holder inflates
 * item_score_rank_layout and lets ButterKnife fill its three TextView fields. On bind it writes
 * rank, nickname and monthly points, and styles the rank number by place through setRankStyle.
 */
package com.h24.me.adapter;

import com.drabetro.qjwb.utils.biz.AppUtils;
import androidx.annotation.ColorInt;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.RecyclerAdapter;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.domain.PointsBean;

import java.util.List;

public class ScoreRankAdapter extends RecyclerAdapter<PointsBean.Top10Bean> {

    public ScoreRankAdapter(List<PointsBean.Top10Bean> list) {
        super(list);
    }


    @Override
    public BaseRecyclerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new RankViewHolder(parent);
    }

    public class RankViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.tv_item_score_rank)
        TextView tvItemScoreRank;
        @BindView(R.id.tv_item_score_username)
        TextView tvItemScoreUsername;
        @BindView(R.id.tv_item_score_score)
        TextView tvItemScoreScore;

        @Override
        public void bindView(Object data) {
            bindBean((PointsBean.Top10Bean) data);
        }

        public RankViewHolder(ViewGroup parent) {
            // attachToRoot is false because the RecyclerView adds the row view to its parent
            // itself.
            super(AppUtils.inflateLayoutInGroup(
                    R.layout.item_score_rank_layout, parent, false));
            // Runs after super so itemView already exists; until then the three view fields are
            // null.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Takes the row from dataList at the holder's layout position, not from the bean argument. If
         * that entry is null, the row's views keep their earlier content.
         */
        public void bindBean(PointsBean.Top10Bean bean) {

            // The layout position must be a valid index into dataList, otherwise get throws.
            PointsBean.Top10Bean rowBean = dataList.get(getLayoutPosition());
            if (rowBean != null) {
                int ranking = rowBean.getRanking();
                // A null or empty nickname is shown as an empty string.
                String username = TextUtils.isEmpty(rowBean.getUserNickName()) ? "" : rowBean.getUserNickName();
                int score = rowBean.getMonthPoints();

                // Ranks 1, 2 and 3 get red, orange and light blue at size 20 in bold. Any other
                // value, such as 0 or 7, gets the tc_3b424c color at size 14 and is not bold.
                if (ranking == 1) {
                    setRankStyle(AppUtils.getColor(R.color.color_red), 20, true);
                } else if (ranking == 2) {
                    setRankStyle(AppUtils.getColor(R.color.color_orange), 20, true);
                } else if (ranking == 3) {
                    setRankStyle(AppUtils.getColor(R.color.color_blue_light), 20, true);
                } else {
                    setRankStyle(AppUtils.getColor(R.color.tc_3b424c), 14, false);
                }
                tvItemScoreRank.setText(String.valueOf(ranking));
                tvItemScoreUsername.setText(username);

                tvItemScoreScore.setText(String.valueOf(score));
            }

        }

        private void setRankStyle(@ColorInt int resId, int textSize, boolean isBrod) {
            tvItemScoreRank.setTextColor(resId);
            tvItemScoreRank.setTextSize(textSize);
            tvItemScoreRank.getPaint().setFakeBoldText(isBrod);
        }
    }
}
