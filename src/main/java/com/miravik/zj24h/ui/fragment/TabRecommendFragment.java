/*
 * Lists recommended columns and reloads them on a swipe or when the location changes.
 * onFragmentCreate binds the views, builds the adapter and registers with EventBus, in that order.
 * onActivityCreated then makes the first load with a loading view, and every later load passes
 * isRefresh true. Whatever bean arrives is passed to the adapter; the spinner is cleared in
 * onFinish whatever the outcome.
 */
package com.miravik.zj24h.ui.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravik.zj24h.R;
import com.miravik.zj24h.api.base.ApiTask;
import com.miravik.zj24h.api.callback.ApiCallback;
import com.miravik.zj24h.api.task.FindColumnRecommendRequest;
import com.miravik.zj24h.common.base.BaseFragment;
import com.miravik.zj24h.domain.FindColumnRecommendBean;
import com.miravik.zj24h.domain.eventbus.LocationChangeEvent;
import com.miravik.zj24h.domain.eventbus.base.EventBase;
import com.miravik.zj24h.ui.adapter.TabRecommendAdapter;
import com.miravik.zj24h.ui.widget.fitsys.FitSysWinLinearLayout;
import com.miravik.zj24h.utils.AnalyticsUtils;
import com.miravik.zj24h.utils.ViewUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * UI模块：
 * 栏目推荐界面（列表）
 */

public class TabRecommendFragment extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.tab_recommend_root)
    FitSysWinLinearLayout tabRecommendRoot;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout mSrlRefresh;
    @BindView(R.id.tab_recommend_recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Starts empty (constructed with null in initView) and is filled only by the onSuccess
     * callback of loadRecommend.
     */
    private TabRecommendAdapter adapter;

    @Override
    protected void onFragmentCreate(Bundle savedInstanceState) {
        super.onFragmentCreate(savedInstanceState);
        setContentLayout(R.layout.fragment_tab_recommend);
        ButterKnife.bind(this, getContentView());
        // initView and applyFitSystemWindow both use bound fields, so they must come after
        // ButterKnife.bind.
        initView();
        ViewUtils.applyFitSystemWindow(tabRecommendRoot);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AnalyticsUtils.pageStart("推荐页面");
        loadRecommend(false);
    }

    private void loadRecommend(boolean isRefresh) {
        // Shown before the request; onFinish turns it off on both success and failure.
        ViewUtils.setRefreshing(mSrlRefresh, true);
        ApiTask<FindColumnRecommendBean> request = new FindColumnRecommendRequest(new ApiCallback<FindColumnRecommendBean>() {
            @Override
            public void onSuccess(FindColumnRecommendBean data) {
                // Unlike the local tab, there is no empty check here; a null or empty bean goes
                // straight to the adapter.
                adapter.updateData(data);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                ViewUtils.setRefreshing(mSrlRefresh, false);
            }
        }).attachTo(this);
        // Only the first load from onActivityCreated (isRefresh false) adds the loader over
        // mSrlRefresh.
        if (!isRefresh) {
            request.setLoading(createLoader(mSrlRefresh));
        }
        request.execute();
    }

    private void initView() {
        mSrlRefresh.setOnRefreshListener(this);
        adapter = new TabRecommendAdapter(null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        // 分割线
        ViewUtils.setRecyclerDivider(mRecyclerView, 10.0, 0, R.color.divider_f5f5f5, R.color.divider_f5f5f5_night, false);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        loadRecommend(true);
    }

    /**
     * Subscribes to the base event type and filters it here. A LocationChangeEvent leads to a
     * reload without the loading view, on the main thread because it touches mSrlRefresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetEvent(EventBase event) {
        if (event instanceof LocationChangeEvent) {
            loadRecommend(true);
        }
    }
}
