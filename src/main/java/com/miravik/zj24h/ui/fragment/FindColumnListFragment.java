/*
 * Lists the columns of one category, whose id and name are passed in as arguments. newInstance
 * stores them in the arguments bundle. onCreate reads them back and registers for EventBus.
 * onActivityCreated builds the adapter over the columns list and requests data only while that
 * list is empty. Column change events update the subscription flag of one row.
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
import com.miravik.zj24h.api.task.ColumnDetailRequest;
import com.miravik.zj24h.common.base.BaseFragment;
import com.miravik.zj24h.common.listener.OnItemClickListener;
import com.miravik.zj24h.api.callback.ResponseCallback;
import com.miravik.zj24h.domain.FindColumnDetailBean;
import com.miravik.zj24h.domain.FindColumnItemBean;
import com.miravik.zj24h.domain.eventbus.ColumnChangeEvent;
import com.miravik.zj24h.ui.activity.ColumnDetailActivity;
import com.miravik.zj24h.ui.adapter.ColumnAdapter;
import com.miravik.zj24h.ui.widget.load.NestedLoadViewHolder;
import com.miravik.zj24h.utils.StatisticsUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FindColumnListFragment extends BaseFragment {

    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    /**
     * Lives as long as the fragment instance, so when the view is recreated a filled list skips
     * the reload and the new adapter reuses it.
     */
    private List<FindColumnItemBean> columns = new ArrayList<>();
    private ColumnAdapter adapter;
    private int categoryId;
    private String categoryName;

    /**
     * The keys param_id and param_name must match the ones read back in onCreate.
     */
    public static FindColumnListFragment newInstance(int categoryId, String categoryName) {
        FindColumnListFragment fragment = new FindColumnListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("param_id", categoryId);
        bundle.putString("param_name", categoryName);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 更新是否被订阅的状态
     */
    private void updateSubscribedState(ColumnChangeEvent event) {
        // Updates only the first item with a matching id and a different flag; without a header,
        // list index and adapter position coincide.
        int columnId = event.getColumnId();
        int subscribedState = event.getSubscribedState();
        int index = 0;
        for (FindColumnItemBean item : columns) {
            if (item.getId() == columnId
                    && item.getIsSubscribed() != subscribedState) {
                item.setIsSubscribed(subscribedState);
                adapter.notifyItemChanged(index);
                break;
            }
            index++;
        }
    }

    private void initRecycler() {
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ColumnAdapter(columns);
        adapter.setOnItemClickListener(new OnItemClickListener<FindColumnItemBean>() {
            @Override
            public void onItemClick(View view, int position, FindColumnItemBean item) {
                // The category id and name from the arguments go with each click event.
                StatisticsUtils.onColumnClick(item, categoryId, categoryName);
                ColumnDetailActivity.start(getActivity(), item.getId());
            }
        });
        mRecycler.setAdapter(adapter);
    }

    private void loadColumns() {
        new ColumnDetailRequest(new ResponseCallback<FindColumnDetailBean>() {
            @Override
            public void onSuccess(FindColumnDetailBean bean) {
                // A null bean or list leaves the current items in place; a non-null empty list
                // clears them.
                if (bean == null) return;
                List<FindColumnItemBean> list = bean.getColumnList();
                if (list == null) return;
                columns.clear();
                columns.addAll(bean.getColumnList());
                adapter.notifyDataSetChanged();
            }
        }).bindLifecycle(this).setLoadViewHolder(new NestedLoadViewHolder(mRecycler, null)).execute(categoryId);
    }

    @Override
    protected void onSetupView(Bundle bundle) {
        super.onSetupView(bundle);
        setContentView(R.layout.find_fragment_column_list);
        ButterKnife.bind(this, getContentView());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initRecycler();
        // A retained non-empty list is only rebound, without a new request.
        if (columns.isEmpty()) loadColumns();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onColumnChange(ColumnChangeEvent event) {
        updateSubscribedState(event);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // Without arguments, categoryId stays 0 and categoryName stays null.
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
}
