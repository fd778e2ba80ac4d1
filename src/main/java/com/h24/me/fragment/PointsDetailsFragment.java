/*
 * Shows the user's points history as a paged list. The host passes the first page to showPoints,
 * which builds the adapter with this fragment as its load-more listener and seeds the cursor with
 * the last item's occur time. When more is needed, onLoadMore sends a PointsDetailsRequest using
 * the adapter's lastOccurTime, and onLoadSuccess hands the page to the adapter. initContent must
 * run before showPoints, since showPoints uses the binding.
 */
package com.h24.me.fragment;

import com.obribex.adapter.divider.DividerBuilder;
import com.obribex.adapter.page.LoadStateCallback;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.FragmentPointsDetailsBinding;
import com.drabetro.qjwb.common.base.BaseFragment;
import com.drabetro.qjwb.domain.PointsDetailsBean;
import com.drabetro.qjwb.net.request.PointsDetailsRequest;
import com.h24.common.list.LoadMoreListener;
import com.h24.me.adapter.PointsDetailAdapter;
import network.callback.DetailedCallback;

import java.util.List;

/**
 * As LoadMoreListener, this fragment fetches each later page and passes the result back to the
 * adapter's load-state holder.
 */
public class PointsDetailsFragment extends BaseFragment implements LoadMoreListener<PointsDetailsBean> {
    private FragmentPointsDetailsBinding binding;
    private PointsDetailAdapter adapter;
    private List<PointsDetailsBean.PointsListBean> points;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        applyWindowInsets();
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void initContent(Bundle savedInstanceState) {
        super.initContent(savedInstanceState);
        setContentLayout(R.layout.fragment_score_details);
        binding = FragmentPointsDetailsBinding.bind(getRootView());
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerView.addItemDecoration(new DividerBuilder(getContext()).setHeight(0.5f).setColorRes(R.color.divider_f5f5f5).build());
        binding.recyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void onLoadSuccess(PointsDetailsBean data, LoadStateCallback holder) {
        // bindItem gets both the page and the holder, which it uses to add the rows and report the
        // load state.
        adapter.bindItem(data, holder);
        // Halts any fling still running once the new page is bound.
        binding.recyclerView.stopScroll();
    }

    public void showPoints(List<PointsDetailsBean.PointsListBean> points) {
        this.points = points;
        // A null or empty list creates no adapter, so the previous one, if any, stays and
        // onLoadMore has no adapter to read the cursor from.
        if (points != null && points.size() > 0) {
            // The cursor is the last item's occur time as a string; for example, if the last
            // item's occurTime is 42, the cursor is "42".
            String lastOccurTime = String.valueOf(this.points.get(this.points.size() - 1).getOccurTime());
            adapter = new PointsDetailAdapter(this.points, this);
            adapter.setLastOccurTime(lastOccurTime);
            binding.recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onLoadMore(DetailedCallback<PointsDetailsBean> callback) {
        // Requests the page after the adapter's current lastOccurTime cursor, with the fragment as
        // tag.
        new PointsDetailsRequest(callback).setTag(this).execute(adapter.lastOccurTime);
    }
}
