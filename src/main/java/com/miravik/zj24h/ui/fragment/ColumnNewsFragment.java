/*
 * Shows a list of columns with pull-to-refresh. onSetupView inflates and binds the views;
 * onActivityCreated builds the adapter over columnList and loads when that list is empty. Each
 * ColumnListTask load replaces the list contents on success and switches the spinner off in
 * onFinish. Between onCreate and onDestroy the fragment is registered with the default EventBus,
 * and each ColumnChangeEvent updates the subscribed flag of the matching item in place.
 */
package com.miravik.zj24h.ui.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravik.zj24h.R;
import com.miravik.zj24h.api.base.ApiRequest;
import com.miravik.zj24h.api.callback.ApiCallback;
import com.miravik.zj24h.api.task.ColumnListTask;
import com.miravik.zj24h.common.base.BaseFragment;
import com.miravik.zj24h.common.listener.OnItemClickListener;
import com.miravik.zj24h.domain.FindColumnDetailBean;
import com.miravik.zj24h.domain.FindColumnItemBean;
import com.miravik.zj24h.domain.eventbus.ColumnChangeEvent;
import com.miravik.zj24h.ui.activity.ColumnDetailActivity;
import com.miravik.zj24h.ui.adapter.RecommendColumnAdapter;
import com.miravik.zj24h.utils.ToastUtils;
import com.miravik.zj24h.utils.ViewUtils;
import com.miravik.zj24h.utils.Analytics;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ColumnNewsFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.fg_column_recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.sl_refresh)
    SwipeRefreshLayout slRefresh;

    /**
     * Handed to the adapter in setupRecyclerView and only mutated in place, never reassigned.
     */
    private List<FindColumnItemBean> columnList = new ArrayList<>();
    private RecommendColumnAdapter adapter;

    private void updateSubscription(ColumnChangeEvent event) {
        int columnId = event.getColumnId();
        int state  = event.getSubscribedState();
        // index tracks the position for notifyItemChanged; only the first item with the id and a
        // different state changes, and an event carrying the current state notifies nothing.
        int index = 0;
        for (FindColumnItemBean item : columnList) {
            if (item.getId() == columnId && item.getIsSubscribed() != state) {
                item.setIsSubscribed(state);
                // Items arrive only through loads started after setupRecyclerView creates adapter,
                // so an earlier event meets an empty list.
                adapter.notifyItemChanged(index);
                break;
            }
            ++index;
        }
    }

    private void requestData(boolean fromSlRefresh) {
        ViewUtils.setRefreshing(slRefresh, true);
        ApiRequest<FindColumnDetailBean>  request = new ColumnListTask(new ApiCallback<FindColumnDetailBean>() {

            @Override
            public void onSuccess(FindColumnDetailBean result) {
                if (result != null) {
                    List<FindColumnItemBean> list = result.getColumnList();
                    if (list != null) {
                        // A null result or null list leaves the current items shown.
                        columnList.clear();
                        columnList.addAll(list);
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(String message, int code) {
                super.onError(message, code);
                ToastUtils.show(getActivity(), message);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                ViewUtils.setRefreshing(slRefresh, false);
            }
        }).bindLifecycle(this);
        // A swipe already shows the SwipeRefreshLayout spinner, so the extra loading view is
        // attached only for loads not started by a swipe.
        if (!fromSlRefresh) {
            request.setLoading(createRefreshLoading(slRefresh));
        }
        request.execute(new Object[0]);
    }

    public static ColumnNewsFragment newInstance() {
        return new ColumnNewsFragment();
    }

    private void setupRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RecommendColumnAdapter(columnList);
        adapter.setOnItemClickListener(new OnItemClickListener<FindColumnItemBean>() {
            @Override
            public void onItemClick(View itemView, int position, FindColumnItemBean model) {
                // Opens the detail screen for the tapped column's id and records the click with
                // its position.
                ColumnDetailActivity.start(getActivity(), model.getId());
                Analytics.trackColumnClick(position, model);
            }
        });
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void onSetupView(Bundle arguments) {
        super.onSetupView(arguments);
        setContentView(R.layout.fragment_column);
        ButterKnife.bind(this, getContentView());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupRecyclerView();
        slRefresh.setOnRefreshListener(this);
        // Items kept from an earlier load are shown by the new adapter without another request.
        if (columnList.isEmpty()) {
            requestData(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onColumnChange(ColumnChangeEvent event) {
        updateSubscription(event);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration spans the whole fragment life, not only while the view exists;
        // onColumnChange runs on the main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        requestData(true);
    }
}
