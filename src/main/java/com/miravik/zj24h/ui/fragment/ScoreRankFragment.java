/*
 * Shows a ranking list in a vertical RecyclerView. The caller fills it through setRankings once
 * initView has bound the view; setRankings sorts the list by ranking and attaches a new
 * ScoreRankAdapter over it.
 */
package com.miravik.zj24h.ui.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravik.zj24h.R;
import com.miravik.zj24h.common.base.BaseFragment;
import com.miravik.zj24h.domain.PointsBean;
import com.miravik.zj24h.ui.adapter.ScoreRankAdapter;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ScoreRankFragment extends BaseFragment {
    @BindView(R.id.recycler_rank)
    RecyclerView recyclerRank;
    private ScoreRankAdapter adapter;
    private List<PointsBean.Top10Bean> rankings;

    private void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerRank.setLayoutManager(layoutManager);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.fragment_score_rank);

        ButterKnife.bind(this, getContentView());

        initRecycler();
    }


    /**
     * Sorts the caller's own list in place, since the field holds the same reference. A null list
     * changes nothing and keeps any earlier adapter. recyclerRank must already be bound.
     */
    public void setRankings(List<PointsBean.Top10Bean> rankings) {
        this.rankings = rankings;
        if (this.rankings != null) {
            // Example: rankings 3, 1, 2 come out as 1, 2, 3, so the adapter lists the lowest
            // ranking number first.
            Collections.sort(this.rankings, new Comparator<PointsBean.Top10Bean>() {
                @Override
                public int compare(PointsBean.Top10Bean top10Bean, PointsBean.Top10Bean t1) {
                    //升序排列
                    return top10Bean.getRanking() > t1.getRanking() ? 1 : -1;
                }
            });
            adapter = new ScoreRankAdapter(this.rankings);
            recyclerRank.setAdapter(adapter);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        beforeViewCreated();
        super.onViewCreated(view, savedInstanceState);
    }
}
