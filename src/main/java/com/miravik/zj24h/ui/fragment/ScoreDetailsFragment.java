/*
 * Shows a points history list that the caller supplies after the view exists. initView inflates
 * the layout, binds recyclerDetails and gives it a vertical layout with dividers. setDetails then
 * builds a ScoreDetailsAdapter over the list and hands it the last entry's occur time as a string.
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
import com.miravik.zj24h.domain.PointsDetailsBean;
import com.miravik.zj24h.ui.adapter.ScoreDetailsAdapter;
import com.miravik.zj24h.ui.widget.decoration.DividerItemDecoration;

import java.util.List;

public class ScoreDetailsFragment extends BaseFragment {
    @BindView(R.id.recycler_details)
    RecyclerView recyclerDetails;
    private ScoreDetailsAdapter adapter;

    private List<PointsDetailsBean.PointsListBean> details;

    private void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerDetails.addItemDecoration(new DividerItemDecoration(0.5, R.color.divider_f5f5f5));
        recyclerDetails.setLayoutManager(layoutManager);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.fragment_score_details);

        ButterKnife.bind(this, getContentView());

        initRecycler();
    }

    /**
     * Must be called after initView, because it uses recyclerDetails. A null or empty list is
     * still stored, but the method returns early and any earlier adapter stays in place.
     */
    public void setDetails(List<PointsDetailsBean.PointsListBean> details) {
        this.details = details;

        if (this.details == null || this.details.size() <= 0) return;

        // Example: for a list of three entries this reads the occur time at index 2 and turns it
        // into a string.
        String lastOccurTime = String.valueOf(this.details.get(this.details.size() - 1).getOccurTime());

        adapter = new ScoreDetailsAdapter(this.details);
        adapter.setLastOccurTime(lastOccurTime);
        recyclerDetails.setAdapter(adapter);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // beforeViewCreated runs before the base class's onViewCreated, not after it.
        beforeViewCreated();
        super.onViewCreated(view, savedInstanceState);
    }
}
