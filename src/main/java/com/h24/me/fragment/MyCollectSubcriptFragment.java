/*
 * Lists the columns the user subscribes to, with pull-to-refresh and tap-to-open. onViewCreated
 * sets up the refresh header and the list, starts the first fetch, and registers on the default
 * EventBus, so that a ColumnChangeEvent reloads the list; onDestroyView unregisters. Each fetch
 * through MySubscriptionRequest clears columnList in onStart and appends the returned columns in
 * onSuccess. In onFinish it redraws the adapter and stops the refresh header. The adapter shares
 * columnList, so all updates happen in place.
 */
package com.h24.me.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.daily.news.analytics.Analytics;

import com.obribex.adapter.click.OnItemClickListener;
import com.obribex.adapter.divider.DividerBuilder;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.net.request.MySubscriptionRequest;
import com.drabetro.qjwb.domain.MySubscriptionBean;
import com.drabetro.qjwb.domain.eventbus.ColumnChangeEvent;
import com.drabetro.qjwb.ui.widget.load.LoadLayout;
import com.core.network.api.ApiCall;
import com.h24.column.activity.ColumnDetailActivity;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.common.base.BaseFragment;
import com.welveria.refresh.header.CommonRefreshHeader;
import com.h24.me.adapter.MySubscriptionAdapter;
import com.welveria.refresh.RefreshLayout;
import com.welveria.refresh.callback.OnRefreshCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCollectSubcriptFragment extends BaseFragment implements OnRefreshCallback {
    /**
     * Created in initRecyclerView; the request callbacks use it, so initRecyclerView must run
     * before any loadData call.
     */
    MySubscriptionAdapter adapter;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.sl_refresh)
    RefreshLayout slRefresh;

    private List<MySubscriptionBean.ColumnInfo> columnList = new ArrayList<>();


    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(new DividerBuilder(getActivity()).setHeight(1f).setColorRes(R.color.divider_f0f0f0).setMargin(15f).build());
        adapter = new MySubscriptionAdapter(columnList);
        mRecyclerView.setAdapter(adapter);
        // A tap opens that column's detail page and sends an analytics event carrying the column
        // id and name.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tapped position is used directly as the index into the adapter's data.
                MySubscriptionBean.ColumnInfo item = adapter.getData(position);
                ColumnDetailActivity.start(getActivity(), item.getId());
                Analytics
                        .create(getContext(), "7050", "我的收藏", false)
                        .setEventName("点击订阅栏目进入栏目主页")
                        .setColumnId(item.getId())
                        .setColumnName(item.getName())
                        .build()
                        .send();
            }
        });
    }

    private void initRefreshLayout() {
        slRefresh.setHeaderView(new CommonRefreshHeader(getActivity()));
        slRefresh.setOnRefreshCallback(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_my_subscription, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onViewCreated, so events stop reaching callbacks that
        // touch this view's adapter and slRefresh.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetEvent(ColumnChangeEvent event) {
        // ThreadMode.MAIN delivers this on the main thread, so it may update views; true skips the
        // loading layer.
        loadData(true);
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
        initRefreshLayout();
        initRecyclerView();
        // Runs before register, so only ColumnChangeEvents posted after this point trigger
        // reloads.
        loadData(false);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onRefresh() {
        loadData(true);
    }

    /**
     * The loading layer is attached only when the argument is false, which happens just for the
     * first fetch in onViewCreated. Refresh and event reloads pass true. Every call sets a 1000L
     * minimum delay.
     */
    private void loadData(boolean isShowLoading) {
        ApiCall request = new MySubscriptionRequest(new BaseApiCallback<MySubscriptionBean>() {

            @Override
            public void onStart() {
                super.onStart();
                // The old rows leave columnList as soon as the request starts, so a failed or
                // empty response ends with an empty list.
                columnList.clear();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after success or failure alike, so the view always catches up with
                // columnList, even when it was only cleared.
                adapter.notifyDataSetChanged();
                slRefresh.stopRefresh();
            }

            @Override
            public void onSuccess(MySubscriptionBean result) {
                if (result == null || !result.isSucceed()) {
                    return;
                }
                List<MySubscriptionBean.ColumnInfo> data = result.getMyColumnList();
                // Returning here keeps the list empty, as onStart left it.
                if (data == null || data.isEmpty()) {
                    return;
                }
                columnList.addAll(data);
            }
        }).setTag(this);
        if (!isShowLoading) {
            request.setListener(new LoadLayout(mRecyclerView, null));
        }
        request.setMinDelay(1000L);
        request.execute();
    }
}
