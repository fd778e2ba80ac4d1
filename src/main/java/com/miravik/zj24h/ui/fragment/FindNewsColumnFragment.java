/*
 * Shows the news column list: when the activity is created it builds a RecyclerView with a
 * ColumnAdapter over columnList and, if that list is still empty, fetches the columns and fills
 * it. The fragment is registered with EventBus between onCreate and onDestroy, so
 * ColumnChangeEvent posts update the subscribed flag of the matching item in place on the main
 * thread. Tapping an item opens the column detail screen and records a click statistic.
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
import com.miravik.zj24h.api.callback.ResponseCallback;
import com.miravik.zj24h.api.request.ColumnDetailRequest2;
import com.miravik.zj24h.common.base.BaseFragment;
import com.miravik.zj24h.common.listener.OnItemClickListener;
import com.miravik.zj24h.domain.FindColumnDetailBean;
import com.miravik.zj24h.domain.FindColumnItemBean;
import com.miravik.zj24h.domain.eventbus.ColumnChangeEvent;
import com.miravik.zj24h.ui.activity.ColumnDetailActivity;
import com.miravik.zj24h.ui.adapter.ColumnAdapter;
import com.miravik.zj24h.ui.widget.load.NestedLoadViewHolder;
import com.miravik.zj24h.utils.StatisticsUtils;
import com.miravik.zj24h.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发现页-新闻-专栏
 */

public class FindNewsColumnFragment extends BaseFragment {
    @BindView(R.id.fg_column_recyclerView)
    RecyclerView mRecyclerView;
    /**
     * One list instance for the fragment's whole life: loads and change events only mutate it in
     * place and never replace it.
     */
    private List<FindColumnItemBean> columnList = new ArrayList<>();
    private ColumnAdapter adapter;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onColumnChange(ColumnChangeEvent event) {
        updateSubscribed(event);
    }

    /**
     * 更新专栏项已订阅的状态
     */
    private void updateSubscribed(ColumnChangeEvent event) {
        int columnId = event.getColumnId();
        int subscribedState = event.getSubscribedState();
        int position = 0;
        // position is counted in step with the loop, so it is the index of the first item whose id
        // matches and whose state differs; e.g. a match at the third item notifies position 2. An
        // item already in the new state triggers no redraw.
        for (FindColumnItemBean bean : columnList) {
            if (bean.getId() == columnId && bean.getIsSubscribed() != subscribedState) {
                bean.setIsSubscribed(subscribedState);
                adapter.notifyItemChanged(position);
                break;
            }
            position++;
        }
    }

    /**
     * 创建新的实例
     */
    public static FindNewsColumnFragment newInstance() {
        return new FindNewsColumnFragment();
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ColumnAdapter(columnList);
        adapter.setOnItemClickListener(new OnItemClickListener<FindColumnItemBean>() {
            @Override
            public void onItemClick(View itemView, int position, FindColumnItemBean findColumnItemBean) {
                ColumnDetailActivity.start(getActivity(), findColumnItemBean.getId());
                StatisticsUtils.trackColumnClick(findColumnItemBean, 2, getString(R.string.detect_category_news));
            }
        });
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void onInitView(Bundle state) {
        super.onInitView(state);
        setContentView(R.layout.find_fragment_news_column);
        ButterKnife.bind(this, getRootView());

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A new adapter is made on every call but over the same columnList, so when the view is
        // recreated the columns already held are shown again and the check below skips a second
        // load.
        initRecyclerView();
        if (columnList.isEmpty()) {
            //加载专栏列表数据
            loadColumns();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy keeps change events arriving even while
        // the view is gone, as long as the fragment itself exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 加载专栏列表数据
     */
    private void loadColumns() {
        new ColumnDetailRequest2(new ResponseCallback<FindColumnDetailBean>() {
            @Override
            public void onSuccess(FindColumnDetailBean bean) {
                // A null bean or a null column list leaves the current items untouched; otherwise
                // the list is cleared and refilled before one full redraw.
                if (bean != null) {
                    List<FindColumnItemBean> columns = bean.getColumnList();
                    if (columns != null) {
                        columnList.clear();
                        columnList.addAll(columns);
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(String message, int code) {
                super.onError(message, code);
                ToastUtils.showShort(getActivity(), message);
            }
        }).bindLifecycle(this).setLoadingView(new NestedLoadViewHolder(mRecyclerView, null)).exe();
    }
}
