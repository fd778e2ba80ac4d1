/*
 * Shows leaderboard rows. Each RankViewHolder displays an entry's rank, nickname and monthly
 * points, and tints the rank text by row position. The adapter defines no loading step; its rows
 * come from the list passed to the constructor.
 */
package com.miravik.zj24h.ui.adapter;

import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravik.zj24h.R;
import com.miravik.zj24h.common.base.BaseRecyclerAdapter;
import com.miravik.zj24h.common.base.BaseViewHolder;
import com.miravik.zj24h.domain.PointsBean;
import com.miravik.zj24h.utils.ViewUtils;

import java.util.List;

public class ScoreRankAdapter extends BaseRecyclerAdapter {
    public ScoreRankAdapter(List dataList) {
        super(dataList);
    }

    @Override
    public BaseViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }

    public RankViewHolder newViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflate(R.layout.item_score_rank_layout, parent, false);
        return new RankViewHolder(view);
    }

    public class RankViewHolder extends BaseViewHolder<PointsBean.Top10Bean> {
        @BindView(R.id.tv_item_score_rank)
        TextView tvItemScoreRank;
        @BindView(R.id.tv_item_score_username)
        TextView tvItemScoreUsername;
        @BindView(R.id.tv_item_score_score)
        TextView tvItemScoreScore;
        /**
         * The rank text colours from the layout, captured before any tint. Rows from the fourth on
         * restore them when a recycled holder was last tinted.
         */
        private final ColorStateList defaultRankColors;

        public RankViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Must run after ButterKnife.bind, because tvItemScoreRank is null before it.
            defaultRankColors = tvItemScoreRank.getTextColors();
        }

        @Override
        public void bindData() {
            // The layout position picks both the colour and which entry of the adapter's dataList
            // is read.
            int position = getLayoutPosition();
            // The first three rows get red, orange and light blue; other rows get the layout's colour.
            if (position == 0) {
                tvItemScoreRank.setTextColor(ViewUtils.getColor(R.color.color_red));
            } else if (position == 1) {
                tvItemScoreRank.setTextColor(ViewUtils.getColor(R.color.color_orange));
            } else if (position == 2) {
                tvItemScoreRank.setTextColor(ViewUtils.getColor(R.color.color_blue_light));
            } else {
                tvItemScoreRank.setTextColor(defaultRankColors);
            }

            // Reads the entry straight from the outer adapter's list by position, not through the
            // holder's data field.
            PointsBean.Top10Bean top10Bean = (PointsBean.Top10Bean) ScoreRankAdapter.this.dataList.get(position);
            // A null entry still gets the colour change but keeps the texts from whatever row the
            // holder showed before.
            if (top10Bean != null){
                tvItemScoreRank.setText(String.valueOf(top10Bean.getRanking()));
                // A null nickname shows as an empty name.
                tvItemScoreUsername.setText(top10Bean.getUserNickName() == null?"":top10Bean.getUserNickName());
                tvItemScoreScore.setText(String.valueOf(top10Bean.getMonthPoints()));
            }
        }
    }
}
