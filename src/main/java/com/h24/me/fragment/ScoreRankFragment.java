/*
 * Shows a ranking list in a vertical RecyclerView. After initView binds the view, the host calls
 * setRanking, which sorts the given list in place by ascending rank and shows it with a new
 * adapter.
 */
package com.h24.me.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.common.base.BaseFragment;
import com.drabetro.qjwb.domain.PointsBean;
import com.h24.me.adapter.ScoreRankAdapter;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ScoreRankFragment extends BaseFragment {

    @BindView(R.id.recycler_rank)
    RecyclerView recyclerRank;

    private ScoreRankAdapter adapter;

    private List<PointsBean.Top10Bean> top10List;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.fragment_score_rank);
        ButterKnife.bind(this, getContentView());
        initRecycler();
    }

    private void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerRank.setLayoutManager(layoutManager);
    }



    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Marks the view prepared before the base class finishes its own onViewCreated.
        onViewPrepared();
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Sorts the caller's list itself, so the caller also sees the new order; ranks 3, 1, 2 become
     * 1, 2, 3. A null list is stored and the current adapter is left unchanged.
     */
    public void setRanking(List<PointsBean.Top10Bean> top10List) {
        this.top10List = top10List;
        if (top10List == null)
            return;
        Collections.sort(top10List, new Comparator<PointsBean.Top10Bean>() {
            @Override
            public int compare(PointsBean.Top10Bean lhs, PointsBean.Top10Bean rhs) {
                return compareByRanking(lhs, rhs);
            }

            public int compareByRanking(PointsBean.Top10Bean lhs, PointsBean.Top10Bean rhs) {
                // Negative when lhs has the smaller rank, so lower rank numbers come first.
                return lhs.getRanking() - rhs.getRanking();
            }
        });
        adapter = new ScoreRankAdapter(top10List);
        recyclerRank.setAdapter(adapter);
    }
}
