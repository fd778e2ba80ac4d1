/*
 * Shows a paged list of point records. The host hands in the first page through setPointsList,
 * which creates the adapter with the last record's time as a cursor. The adapter then uses this
 * fragment as its DataCallback: loadData asks for the next page from that cursor, and
 * handleResponse passes the page back to the adapter.
 */
package com.h24.me.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obribex.adapter.b.c;
import com.obribex.adapter.c.a;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.api.request.PointsDetailsRequest;
import com.drabetro.qjwb.common.base.BaseFragment;
import com.drabetro.qjwb.domain.PointsDetailsBean;
import com.core.network.callback.NetworkCallback;
import com.h24.common.list.DataCallback;
import com.h24.me.adapter.ScoreDetailsAdapter;

import java.util.List;

/**
 * Acts as the data source the adapter calls for further pages.
 */
public class ScoreDetailsFragment extends BaseFragment implements DataCallback<PointsDetailsBean> {

    @BindView(R.id.recycler_details)
    RecyclerView recyclerDetails;

    private ScoreDetailsAdapter adapter;

    private List<PointsDetailsBean.PointsListBean> pointsList;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        setContentView(R.layout.fragment_score_details);
        ButterKnife.bind(this, getContentView());
        initRecycler();
    }

    private void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerDetails.addItemDecoration(new c(getContext()).a(0.5f).b(R.color.divider_f5f5f5).a());
        recyclerDetails.setLayoutManager(layoutManager);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // onViewPrepared is called before super.onViewCreated, so the base class sees the view as
        // prepared during its own setup.
        onViewPrepared();
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Must be called after initView has bound the RecyclerView. An empty or null list stores the
     * list but creates no adapter, so the later callbacks, which use the adapter, need a non-empty
     * first page.
     */
    public void setPointsList(List<PointsDetailsBean.PointsListBean> pointsList) {
        this.pointsList = pointsList;
        if (pointsList != null && pointsList.size() > 0) {
            // The cursor is the last record's time; for a 20-item page it comes from index 19.
            String lastOccurTime = String.valueOf(pointsList.get(pointsList.size() - 1).getOccurTime());
            adapter = new ScoreDetailsAdapter(pointsList, this);
            adapter.setLastOccurTime(lastOccurTime);
            recyclerDetails.setAdapter(adapter);
        }
    }

    @Override
    public void handleResponse(PointsDetailsBean data, a holder) {
        adapter.handleResponse(data, holder);
        // Stops any fling so the list does not keep moving while new items are added.
        recyclerDetails.stopScroll();
    }

    @Override
    public void loadData(NetworkCallback<PointsDetailsBean> callback) {
        // Requests the page after the adapter's current lastOccurTime cursor.
        new PointsDetailsRequest(callback).setTag(this).execute(adapter.lastOccurTime);
    }
}
