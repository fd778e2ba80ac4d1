/*
 * Shows the points top-ten ranking in a vertical list. The host calls showRanking after
 * initContent has bound the view. showRanking sorts the given list by rank and puts it in a new
 * PointsRankAdapter.
 */
package com.h24.me.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.ScoreRankBinding;
import com.drabetro.qjwb.common.base.BaseFragment;
import com.drabetro.qjwb.domain.PointsBean;
import com.h24.me.adapter.PointsRankAdapter;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PointsRankFragment extends BaseFragment {
    private ScoreRankBinding binding;
    private PointsRankAdapter adapter;
    private List<PointsBean.Top10Bean> top10;
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        applyWindowInsets();
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void initContent(Bundle savedInstanceState) {
        super.initContent(savedInstanceState);
        setContentLayout(R.layout.fragment_score_rank);
        binding = ScoreRankBinding.bind(getRootView());
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerRank.setLayoutManager(linearLayoutManager);
    }

    public void showRanking(List<PointsBean.Top10Bean> top10){
        this.top10 = top10;
        // A null list only clears the field and leaves any earlier adapter on screen.
        if (this.top10 == null) {
            return;
        }
        // Sorts the caller's list itself, ascending by rank; ranks 3, 1, 2 become 1, 2, 3.
        Collections.sort(this.top10, new Comparator<PointsBean.Top10Bean>() {
            @Override
            public int compare(PointsBean.Top10Bean o1, PointsBean.Top10Bean o2) {
                return o1.getRanking() - o2.getRanking();
            }
        });
        // A fresh adapter is made on every call instead of updating the old one.
        adapter = new PointsRankAdapter(this.top10);
        binding.recyclerRank.setAdapter(adapter);
    }
}
