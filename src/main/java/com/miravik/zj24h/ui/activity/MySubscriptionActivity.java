/*
 * Lists the columns the user subscribes to; tapping a row opens ColumnDetailActivity with that
 * column's id. Data loads once in onCreate, again on each pull-to-refresh, and again on each
 * ColumnChangeEvent. Those events arrive through the default EventBus, registered in onCreate and
 * unregistered in onDestroy. Each load clears the list in onStart, adds the response's columns in
 * onSuccess, and notifies the adapter in onFinish. A response that is null, not succeeded, or has
 * no columns therefore leaves the list empty.
 */
package com.miravik.zj24h.ui.activity;

import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravik.zj24h.R;
import com.miravik.zj24h.common.base.BaseActivity;
import com.miravik.zj24h.common.base.toolbar.holder.ToolbarHelper;
import com.miravik.zj24h.common.listener.OnItemClickListener;
import com.miravik.zj24h.domain.MySubscriptionBean;
import com.miravik.zj24h.domain.eventbus.ColumnChangeEvent;
import com.miravik.zj24h.net.base.ApiRequest;
import com.miravik.zj24h.net.callback.ResponseCallback;
import com.miravik.zj24h.net.task.MySubscriptionRequest;
import com.miravik.zj24h.ui.adapter.MySubscriptionAdapter;
import com.miravik.zj24h.ui.widget.decoration.DividerItemDecoration;
import com.miravik.zj24h.utils.StatisticsUtils;
import com.miravik.zj24h.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MySubscriptionActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.sl_refresh)
    SwipeRefreshLayout slRefresh;

    /**
     * Shared with the adapter by reference, so it is mutated in place and never reassigned.
     */
    private List<MySubscriptionBean.ColumnInfo> columns = new ArrayList<>();

    /**
     * Created in initRecyclerView, which must run before the first load because the request's
     * onStart calls notifyDataSetChanged on it.
     */
    MySubscriptionAdapter adapter;

    @Override
    protected String initToolbar() {
        return "我的订阅页";
    }

    @Override
    public int getContentMode() {
        return 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_subscription);
        ButterKnife.bind(this);
        //setup night mode
        setNightModeEnabled(true);
        //setup refresh
        setupRefresh();
        //initialize recyclerView
        initRecyclerView();

        // The first load passes false, so the content load view is shown instead of the swipe
        // spinner.
        setNightModeListener(false);

        // Registration happens after the first load has started. An event that arrives afterwards
        // starts another load on the main thread.
        EventBus.getDefault().register(this);

        StatisticsUtils.recordPage(getString(R.string.mine_item_subscription));
    }

    @Override
    protected void onToolbarReady(Toolbar toolbar, ActionBar actionBar) {
        new ToolbarHelper(this, toolbar, getString(R.string.mine_item_subscription));
    }

    private void setupRefresh() {
        slRefresh.setOnRefreshListener(this);
        slRefresh.setColorSchemeResources(R.color.color_bg_fdc247);
    }

    // loads the subscribed columns; the load view is only attached when not refreshing
    private void setNightModeListener(boolean isPostInit) {
        ViewUtils.setLoading(slRefresh, true);

        ApiRequest<MySubscriptionBean> autoApiRequest = new MySubscriptionRequest(new ResponseCallback<MySubscriptionBean>() {
            @Override
            public void onStart() {
                super.onStart();
                // Clearing before the response arrives means the old columns disappear as soon as
                // a reload starts, not when it ends.
                columns.clear();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onSuccess(MySubscriptionBean data) {
                // Columns are added only when the response reports success. An empty or null
                // column list adds nothing.
                if (data != null && data.isSucceed()) {

                    if (data.getMyColumnList() != null && !data.getMyColumnList().isEmpty()) {
                        columns.addAll(data.getMyColumnList());
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The adapter is notified here, not in onSuccess, so the list cleared in onStart
                // is redrawn even when onSuccess adds nothing.
                adapter.notifyDataSetChanged();
                ViewUtils.setLoading(slRefresh, false);
            }
        }).attach(this);

        if (!isPostInit) {
            // Only non-refresh loads get the load view; refresh and event-driven loads rely on the
            // swipe spinner.
            autoApiRequest.setLoadViewHolder(getContentLoadViewHolder());
        }

        autoApiRequest.execute();

    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(0.5, R.color.divider_f0f0f0, 15.0f, true));
        adapter = new MySubscriptionAdapter(columns);
        mRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener<MySubscriptionBean.ColumnInfo>() {
            @Override
            public void onItemClick(View view, int position, MySubscriptionBean.ColumnInfo itemData) {
                // The clicked column's id is the only value passed to the detail screen.
                ColumnDetailActivity.start(getActivity(), itemData.getId());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Unregistering pairs with the register call in onCreate. Without it, the default EventBus
        // would keep this activity and keep delivering events to it after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    //====================== event bus ========================
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetEvent(ColumnChangeEvent event) {

        // A subscription change elsewhere reloads this list the same way a pull refresh does,
        // without the load view.
        setNightModeListener(true);

    }

    @Override
    public void onRefresh() {
        // A pull refresh follows the same path as a ColumnChangeEvent, with no load view.
        setNightModeListener(true);
    }
}
