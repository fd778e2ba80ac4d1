/*
 * Shows the groups the user follows in a list that supports pull-to-refresh and load-more. The
 * first load fetches page one behind a full-page LoadLayout, and its success creates the adapter
 * and refresh header; a pull refresh fetches page one again and replaces the data, and the adapter
 * calls onLoadMore for later pages. Unfollow events arriving through EventBus remove the matching
 * row in place.
 */
package com.h24.melrotix.group.follow;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.daily.news.analytics.Analytics;

import com.obribex.adapter.page.LoadStateCallback;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.common.base.toolbar.ToolbarFactory;
import com.drabetro.qjwb.domain.eventbus.GroupFocusRefreshEvent;
import com.drabetro.qjwb.ui.widget.load.LoadLayout;
import com.h24.melrotix.bean.GroupBean;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.common.base.BaseActivity;
import com.h24.common.list.EmptyPageHolder;
import com.obribex.adapter.page.RefreshPage;
import com.h24.common.list.LoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.network.request.CallRegistry;
import network.callback.DetailedCallback;

public class FollowGroupListActivity extends BaseActivity implements LoadMoreListener<DataFollowGroup> {

    RecyclerView recyclerView;
    /**
     * Assigned only when the adapter is built, so it is null until the first successful load;
     * onFinish checks for that.
     */
    RefreshPage loadMoreHelper;

    /**
     * Created on the first successful load; updateFollowState does nothing while it is null.
     */
    FollowGroupAdapter followAdapter;

    @Override
    protected boolean isAnalyticsEnabled() {
        return false;
    }

    @Override
    protected String getPageTitle() {
        return "关注的群列表";
    }

    @Override
    protected void onToolbarReady(Toolbar toolbar, ActionBar actionBar) {
        ToolbarFactory.newTitleToolbar(this, toolbar, "关注的群");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.melrotix_activity_follow_group_list);
        // Registered here and unregistered in onDestroy, so onEvent receives events only while the
        // activity exists.
        EventBus.getDefault().register(this);
        recyclerView = findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        loadFollowGroups(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GroupFocusRefreshEvent event) {
        // Acts only when the list view is attached to a parent.
        if (recyclerView != null) {
            if (recyclerView.getParent() != null) {
                updateFollowState(event.groupId, event.isFollow);
            }
        }
    }

    /**
     * Linear search by group id; returns the first match's index, or -1 when none matches.
     */
    private int indexOfGroup(List<GroupBean> list, int groupId) {
        for (int i = 0; i < list.size(); i++) {
            if (groupId == list.get(i).getId()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Only unfollow events change the list, and only for a group already shown whose stored state
     * differs. For example, with ids [5, 9] and an event for 9 with isFollow 0, the index is 1,
     * the bean is marked 0 and row 1 is removed; a follow event never adds a row.
     */
    private void updateFollowState(int groupId, int isFollow) {
        if (followAdapter != null) {
            List<GroupBean> list = followAdapter.getData();
            if (list != null && list.size() != 0) {
                int index = indexOfGroup(list, groupId);
                if (index < 0) {
                    return;
                }
                GroupBean bean = list.get(index);
                if (bean.getIsFollow() == isFollow) {
                    //状态相同，不做处理
                    return;
                }
                if (isFollow == 0) {
                    // 取消关注，移除列表
                    bean.setIsFollow(isFollow);
                    followAdapter.removeGroupAt(index);
                }
            }
        }
    }

    /**
     * isRefresh distinguishes the first load from a pull refresh; both fetch page one, because
     * execute receives no cursor.
     */
    private void loadFollowGroups(final boolean isRefresh) {
        FollowGroupListRequest request = new FollowGroupListRequest(
                new BaseApiCallback<DataFollowGroup>() {
                    @Override
                    public void onSuccess(DataFollowGroup datas) {
                        // A response that reports failure leaves the list unchanged.
                        if (datas.isSucceed()) {
                            if (isRefresh) {
                                // Cancels requests tagged with this activity, which includes any
                                // load-more request started by onLoadMore, before the data is
                                // replaced.
                                CallRegistry.getInstance().cancelAll(FollowGroupListActivity.this);
                            }
                            showFollowGroups(datas.getFollowList());
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Pairs with the setRefreshing(true) call made just before a refresh
                        // starts. Only refreshes make this call.
                        if (isRefresh && loadMoreHelper != null) {
                            loadMoreHelper.setRefreshing(false);
                        }
                    }
                }
        );
        // The tag lets cancelAll target this request; a refresh passes no LoadLayout, because the
        // header spinner shows its progress.
        request.setTag(this).setListener(isRefresh ? null : new LoadLayout(recyclerView))
                .setMinDelay(300)
                .execute();
    }

    /**
     * The first call builds the adapter and its helpers once. Later calls hand the new data to
     * setData.
     */
    private void showFollowGroups(List<GroupBean> data) {
        if (followAdapter == null) {
            followAdapter = new FollowGroupAdapter(data, this);
            // The assignment inside the argument sets loadMoreHelper before onRefresh() can run,
            // since onRefresh() uses it.
            followAdapter.setHeaderRefresh(loadMoreHelper = new RefreshPage(new com.obribex.adapter.page.RefreshPage.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    loadMoreHelper.setRefreshing(true);
                    loadFollowGroups(true);
                }
            }));
            followAdapter.setEmptyPage(new EmptyPageHolder("暂未关注任何群组", R.mipmap.icon_empty_group));
            recyclerView.setAdapter(followAdapter);
            // A click only sends an analytics event with the clicked group's id and name; no
            // navigation happens here.
            followAdapter.setOnItemClickListener(new com.obribex.adapter.click.OnItemClickListener() {
                @Override
                public void onItemClick(View itemView, int position) {
                    GroupBean bean = followAdapter.getData(position);
                    Analytics.create(FollowGroupListActivity.this, "9055", "关注的群组页", false)
                            .setEventName("点击关注的群组列表")
                            .setObjectId(bean.getId())
                            .setObjectName(bean.getName())
                            .build()
                            .send();
                }
            });
            return;
        }
        // Only onSuccess calls this method, and the first load happens once, so any later call
        // comes from a refresh and replaces the whole list.
        followAdapter.setData(data, true);
    }

    @Override
    public void onLoadMore(DetailedCallback<DataFollowGroup> callback) {
        // Tags the request with this activity so a refresh's cancelAll also cancels it; the last
        // item's sort number is the page cursor.
        new FollowGroupListRequest(callback).setTag(this).execute(followAdapter.getLastSortNum());
    }

    @Override
    public void onLoadSuccess(DataFollowGroup data, LoadStateCallback hint) {
        // Delegates to the adapter, which appends the page or sets the no-more or error state.
        followAdapter.bindItem(data, hint);
    }
}
