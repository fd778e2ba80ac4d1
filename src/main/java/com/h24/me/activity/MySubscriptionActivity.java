/*
 * Shows the columns the user subscribes to; tapping a row opens that column's detail page and
 * sends an analytics event. The list loads on create, on pull-to-refresh and on each
 * ColumnChangeEvent from EventBus. Results replace the shared columnList in place, and the adapter
 * is notified in onFinish. A page-duration analytics event is built on each resume and sent on
 * pause.
 */
package com.h24.me.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.daily.news.analytics.Analytics;

import com.obribex.adapter.click.OnItemClickListener;
import com.obribex.adapter.divider.DividerBuilder;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.ActivityMySubscriptionBinding;
import com.drabetro.qjwb.common.base.toolbar.styles.TitleToolbar;
import com.drabetro.qjwb.domain.MySubscriptionBean;
import com.drabetro.qjwb.domain.eventbus.ColumnChangeEvent;
import com.drabetro.qjwb.net.request.MySubscriptionRequest;
import com.core.network.api.ApiCall;
import com.h24.column.activity.ColumnDetailActivity;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.common.base.BaseActivity;
import com.welveria.refresh.header.CommonRefreshHeader;
import com.h24.me.adapter.MySubscriptionAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MySubscriptionActivity extends BaseActivity implements com.welveria.refresh.callback.OnRefreshCallback {

    private ActivityMySubscriptionBinding binding;
    MySubscriptionAdapter subscriptionAdapter;
    /**
     * Rebuilt in every onResume and sent in onPause, so each visible period is recorded as a
     * separate duration.
     */
    private Analytics pageAnalytics;

    /**
     * Shared with the adapter, so it is cleared and refilled rather than replaced.
     */
    private List<MySubscriptionBean.ColumnInfo> columnList = new ArrayList<>();

    private void initRecyclerView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.addItemDecoration(new DividerBuilder(this)
                .setHeight(1f)
                .setColorRes(R.color.divider_f0f0f0)
                .setMargin(15f)
                .build());
        subscriptionAdapter = new MySubscriptionAdapter(columnList);
        binding.recyclerView.setAdapter(subscriptionAdapter);
        subscriptionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Looks up the item by its adapter position and uses its id both to open the
                // column page and in the analytics event.
                MySubscriptionBean.ColumnInfo clickItem = subscriptionAdapter.getData(position);
                ColumnDetailActivity.start(getActivity(), clickItem.getId());
                Analytics.create(view.getContext(), "7050", "我的收藏", false)
                        .setEventName("点击订阅栏目进入栏目主页")
                        .setColumnId(clickItem.getId())
                        .setColumnName(clickItem.getName())
                        .build()
                        .send();
            }
        });
    }

    private void initRefresh() {
        binding.refreshLayout.setHeaderView(new CommonRefreshHeader(this));
        binding.refreshLayout.setOnRefreshCallback(this);
    }

    private void loadSubscriptions(boolean showLoading) {
        ApiCall request = new MySubscriptionRequest(new BaseApiCallback<MySubscriptionBean>() {
            @Override
            public void onSuccess(MySubscriptionBean data) {
                if (data != null && data.isSucceed()) {
                    // On success the list is cleared even if the new list is null or empty, so
                    // unsubscribing from every column empties the page.
                    columnList.clear();
                    List<MySubscriptionBean.ColumnInfo> list = data.getMyColumnList();
                    if (list != null && !list.isEmpty()) {
                        columnList.addAll(list);
                    }
                }
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Notifies in onFinish rather than onSuccess, so the adapter refreshes and the
                // spinner stops after failures too.
                subscriptionAdapter.notifyDataSetChanged();
                binding.refreshLayout.stopRefresh();
            }
        }).setTag(this);
        // Only the call from onCreate passes false and gets the load layout. Refreshes and
        // column-change events pass true and reload without it. Every call waits at least 1000 ms.
        if (!showLoading) {
            request.setListener(createLoadLayout());
        }
        request.setMinDelay(1000L);
        request.execute();
    }

    @Override
    public void onRefresh() {
        loadSubscriptions(true);
    }

    @Override
    protected void onToolbarReady(Toolbar toolbar, ActionBar actionBar) {
        new TitleToolbar(this, toolbar, getString(R.string.mine_item_subscription));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMySubscriptionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initRefresh();
        initRecyclerView();
        // Registration happens after the first load starts. Unregistration in onDestroy stops
        // events once the activity is gone.
        loadSubscriptions(false);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetEvent(ColumnChangeEvent columnChangeEvent) {
        loadSubscriptions(true);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Relies on onResume having built pageAnalytics, which always happens before a pause.
        pageAnalytics.sendWithDuration();
    }

    @Override
    protected void onResume() {
        super.onResume();
        pageAnalytics = Analytics.create(this, "A0010", "我的订阅", true).setEventName("我的订阅页停留时长").build();
    }

    @Override
    protected String getPageTitle() {
        return "我的订阅页";
    }

    @Override
    public int getContentMode() {
        return 1;
    }
}
