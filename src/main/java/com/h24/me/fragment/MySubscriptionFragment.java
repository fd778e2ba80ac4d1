/*
 * Shows the signed-in user's subscribed columns in a pull-to-refresh list and opens a column's
 * detail page when a row is tapped. A MySubscriptionRequest reloads the data on the first view, on
 * each pull-down and on each ColumnChangeEvent from EventBus. Its callback empties the shared
 * columns list on start, appends the response on success and tells the adapter on finish.
 * onViewCreated must build the refresh header and adapter before the first load, because the
 * callback's onFinish uses both; onDestroyView undoes the view binding and the EventBus
 * registration.
 */
package com.h24.me.fragment;

import com.obribex.adapter.divider.DividerBuilder;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.daily.news.analytics.Analytics;

import com.obribex.adapter.click.OnItemClickListener;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.ActivityMySubscriptionBinding;
import com.drabetro.qjwb.domain.MySubscriptionBean;
import com.drabetro.qjwb.domain.eventbus.ColumnChangeEvent;
import com.drabetro.qjwb.net.request.MySubscriptionRequest;
import com.drabetro.qjwb.ui.widget.load.LoadLayout;
import com.core.network.api.ApiCall;
import com.h24.column.activity.ColumnDetailActivity;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.common.base.BaseFragment;
import com.welveria.refresh.header.CommonRefreshHeader;
import com.h24.me.adapter.MySubscriptionAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MySubscriptionFragment extends BaseFragment implements com.welveria.refresh.callback.OnRefreshCallback {

    private ActivityMySubscriptionBinding binding;

    MySubscriptionAdapter adapter;

    /**
     * Backing data for the list: passed to the adapter once in setupRecyclerView, then refilled in
     * place by loadColumns and followed by notifyDataSetChanged.
     */
    private List<MySubscriptionBean.ColumnInfo> columns = new ArrayList<>();

    private void setupRecyclerView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // 设置分割线
        binding.recyclerView.addItemDecoration(new DividerBuilder(getActivity()).setHeight(1.0F).setColorRes(R.color.divider_f0f0f0)
                .setMargin(15.0F)
                .build()
        );

        adapter = new MySubscriptionAdapter(columns);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // The click index i is the adapter position, so the column is read back from the
                // adapter rather than from columns.
                final MySubscriptionBean.ColumnInfo columnInfo = adapter.getData(i);
                ColumnDetailActivity.start(getActivity(), columnInfo.getId());
                // Logs the tap with the column's id and name after starting the detail screen.
                Analytics.create(getContext(), "7050", "我的收藏", false)
                        .eventName("点击订阅栏目进入栏目主页")
                        .objectId(columnInfo.getId())
                        .objectName(columnInfo.getName())
                        .build()
                        .send();
            }
        });
    }

    private void setupRefreshHeader() {
        binding.refreshLayout.setHeaderView(new CommonRefreshHeader(getActivity()));
        // Routes the pull-down gesture to onRefresh on this fragment.
        binding.refreshLayout.setOnRefreshCallback(this);
    }

    /**
     * Delivered on the main thread, so the reload may touch the adapter and views; it behaves like
     * a pull-down and adds no loading overlay.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetEvent(ColumnChangeEvent event) {
        loadColumns(true);
    }

    // 下拉刷新
    @Override
    public void onRefresh() {
        loadColumns(true);
    }

    private void loadColumns(boolean fromRefresh) {
        // The callbacks work in sequence: onStart clears the list, onSuccess appends, and onFinish
        // redraws, so a reply that is not successful or has no items leaves the list empty.
        ApiCall request = new MySubscriptionRequest(new BaseApiCallback<MySubscriptionBean>() {
            @Override
            public void onSuccess(MySubscriptionBean data) {
                if (data != null && data.isSucceed()) {
                    List<MySubscriptionBean.ColumnInfo> items = data.getMyColumnList();
                    // A null or empty column list adds nothing, leaving the list cleared by
                    // onStart.
                    if (items != null && !items.isEmpty()) {
                        columns.addAll(items);
                    }
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                columns.clear();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The adapter exists because setupRecyclerView runs before the first load. The
                // binding check covers a request that ends after onDestroyView has nulled it.
                adapter.notifyDataSetChanged();
                if (binding != null && binding.refreshLayout != null) {
                    binding.refreshLayout.stopRefresh();
                }
            }
        }).setTag(this);
        // Only the first load attaches a LoadLayout to the list; refreshes show progress through
        // the refresh header instead.
        if (!fromRefresh) {
            request.setListener(new LoadLayout(binding.recyclerView, null));
        }
        // Every load, first or refresh, gets the same 1000 ms minimum delay.
        request.setMinDelay(1000L);
        request.execute();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ActivityMySubscriptionBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both setups must run before loadColumns, since its callback calls adapter and
        // refreshLayout.
        setupRefreshHeader();
        setupRecyclerView();

        loadColumns(false);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the binding makes a still-pending request skip stopRefresh; the unregister pairs
        // with the register in onViewCreated.
        binding = null;
        EventBus.getDefault().unregister(this);
    }
}
