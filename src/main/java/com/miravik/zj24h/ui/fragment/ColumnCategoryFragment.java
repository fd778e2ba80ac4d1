/*
 * Shows the columns of one category in a pull-to-refresh list. newInstance stores the category id
 * and name in the arguments, and onCreate reads them back and registers for ColumnChangeEvent.
 * initView inflates and binds the views; onActivityCreated then sets up the list and loads it
 * through ColumnDetailRequest when nothing is held yet. Each successful response replaces the
 * rows, and subscription events update one row in place until onDestroy unregisters.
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
import com.miravik.zj24h.common.base.BaseFragment;
import com.miravik.zj24h.common.listener.OnItemClickListener;
import com.miravik.zj24h.domain.FindColumnDetailBean;
import com.miravik.zj24h.domain.FindColumnItemBean;
import com.miravik.zj24h.domain.eventbus.ColumnChangeEvent;
import com.miravik.zj24h.net.callback.ResponseCallback;
import com.miravik.zj24h.net.base.ApiRequest;
import com.miravik.zj24h.net.request.ColumnDetailRequest;
import com.miravik.zj24h.ui.activity.ColumnDetailActivity;
import com.miravik.zj24h.ui.adapter.ColumnAdapter;
import com.miravik.zj24h.utils.StatisticsUtils;
import com.miravik.zj24h.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 特定类别专栏页面
 */
public class ColumnCategoryFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.fg_column_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.sl_refresh)
    SwipeRefreshLayout slRefresh;

    private ColumnAdapter adapter;
    private List<FindColumnItemBean> items = new ArrayList<>();
    private int categoryId;
    private String categoryName;

    /**
     * onCreate reads the values back under these same keys, so any key change has to be made in
     * both places.
     */
    public static ColumnCategoryFragment newInstance(int id, String name) {
        ColumnCategoryFragment fragment = new ColumnCategoryFragment();
        Bundle args = new Bundle();
        args.putInt("param_id", id);
        args.putString("param_name", name);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 更新专栏订阅状态
     */
    private void updateSubscription(ColumnChangeEvent event) {
        int id = event.getColumnId();
        int subscribedState = event.getSubscribedState();
        // position follows the loop index so only that row is redrawn, e.g. ids 5, 9, 12 with
        // event id 9 notify position 1.
        int position = 0;
        for (FindColumnItemBean item : items) {
            // Only the first row with this id whose state differs is changed; a row already in the
            // new state is passed over and the scan goes on.
            if (item.getId() == id && item.getIsSubscribed() != subscribedState) {
                item.setIsSubscribed(subscribedState);
                adapter.notifyItemChanged(position);
                break;
            }
            position++;
        }
    }

    /**
     * 加载数据，下拉刷新时不显示加载页
     */
    private void loadData(boolean isPull) {
        // Turned on before the request and turned off again in onAfter below.
        ViewUtils.setRefreshing(slRefresh, true);
        ApiRequest<FindColumnDetailBean> request = new ColumnDetailRequest(new ResponseCallback<FindColumnDetailBean>() {
            @Override
            public void onSuccess(FindColumnDetailBean data) {
                if (data != null) {
                    List<FindColumnItemBean> list = data.getColumnList();
                    // A null body or list leaves the current rows as they are; otherwise they are
                    // replaced as a whole.
                    if (list != null) {
                        items.clear();
                        items.addAll(list);
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                ViewUtils.setRefreshing(slRefresh, false);
            }
        }).bindLifecycle(this);
        // Only a non-pull load puts a loading page over the refresh layout; a pull already shows
        // the swipe spinner.
        if (!isPull) {
            request.setLoadingPage(createLoadingPage(slRefresh));
        }
        // The category id from the arguments selects which columns are fetched.
        request.execute(categoryId);
    }

    /**
     * 设置列表
     */
    private void setupRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ColumnAdapter(items);
        adapter.setOnItemClickListener(new OnItemClickListener<FindColumnItemBean>() {
            @Override
            public void onItemClick(View v, int position, FindColumnItemBean item) {
                // The click is logged with this fragment's category id and name, then the detail
                // screen opens for the column id.
                StatisticsUtils.trackColumnClick(item, categoryId, categoryName);
                ColumnDetailActivity.start(getActivity(), item.getId());
            }
        });
        mRecyclerView.setAdapter(adapter);
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentLayout(R.layout.find_fragment_news_column);
        // onActivityCreated uses the bound fields without null checks, so binding must have
        // happened before it runs.
        ButterKnife.bind(this, getContentView());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupRecyclerView();
        slRefresh.setOnRefreshListener(this);
        // items belongs to the fragment instance, so when the view is built again while rows are
        // still held, no request is made.
        if (items.isEmpty()) {
            loadData(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onColumnChange(ColumnChangeEvent event) {
        updateSubscription(event);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole fragment lifetime, not just while its view exists; onDestroy
        // holds the matching unregister.
        EventBus.getDefault().register(this);

        if (getArguments() != null) {
            categoryId = getArguments().getInt("param_id");
            categoryName = getArguments().getString("param_name");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        loadData(true);
    }
}
