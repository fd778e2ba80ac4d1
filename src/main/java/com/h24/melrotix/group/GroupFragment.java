/*
 * Shows the list of all groups under a tab header of followed groups. loadGroups cancels every
 * call tagged with the fragment, then fetches the list. showGroups builds the adapter, refresh
 * header, tab header and empty page when the adapter is null, and otherwise rebinds them with the
 * new data. Follow changes arrive as GroupFocusRefreshEvent on EventBus and update both the tab
 * header and the matching row; a login or logout broadcast drops the adapter and reloads.
 * onViewCreated registers the bus, the receiver and the visibility tracker, and onDestroyView
 * undoes all three.
 */
package com.h24.melrotix.group;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.daily.news.analytics.Analytics;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.common.biz.UserBiz;
import com.drabetro.qjwb.common.listener.SwipeRefreshListener;
import com.drabetro.qjwb.domain.eventbus.GroupFocusRefreshEvent;
import com.drabetro.qjwb.ui.widget.load.LoadLayout;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.drabetro.qjwb.utils.ViewTimeTracker;
import com.h24.melrotix.api.GroupListRequest;
import com.h24.melrotix.bean.GroupBean;
import com.h24.melrotix.bean.GroupContentBean;
import com.h24.melrotix.group.follow.DataFollowGroup;
import com.h24.melrotix.group.follow.FollowGroupRequest;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.common.base.BaseFragment;

import app.network.request.CallRegistry;
import network.callback.DetailedCallback;
import com.h24.common.list.LoadMoreListener;
import core.view.recycler.page.RefreshHeader;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 说明：群组主UI
 */
public class GroupFragment extends BaseFragment implements SwipeRefreshListener,
        LoadMoreListener<GroupContentBean> {
    @BindView(R.id.recycler)
    RecyclerView mRecycler;

    GroupAdapter groupAdapter;

    GroupTabHeader tabHeader;

    RefreshHeader refreshHelper;

    ViewTimeTracker viewTracker;

    /**
     * True until the first onResume of each view, so that resume skips the follow-list request;
     * onDestroyView sets it back to true.
     */
    private boolean isFirstResume = true;

    private BroadcastReceiver loginReceiver;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(R.layout.melrotix_fragment_group, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isFirstResume = true;
        // Pairs with the register call in onViewCreated, so each view registers the fragment only
        // once.
        EventBus.getDefault().unregister(this);
        LocalBroadcastManager.getInstance(AppUtils.getContext()).unregisterReceiver(loginReceiver);
        // The next view gets a fresh adapter and headers from the first-load branch.
        groupAdapter = null;

        viewTracker.release();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GroupFocusRefreshEvent event) {
        // 视图未就绪时不处理
        if (mRecycler == null || mRecycler.getParent() == null) {
            return;
        }
        // The event's data may be null; the tab header is then left alone, but the row's follow
        // state is still updated.
        DataFollowGroup data = event.getData();
        if (tabHeader != null && data != null) {
            tabHeader.updateFollowList(data.getFollowList(), data.getFollowCount(), data
                    .getFollowUpdateRemind());
        }
        updateFollowState(event.groupId, event.isFollow);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume after the first refetches the followed groups for the tab header when the
        // user is logged in. The request is tagged with the fragment, so a later loadGroups
        // cancels it if it is still pending.
        if (!isFirstResume && UserBiz.getInstance().isLoginSession()) {
            new FollowGroupRequest(new BaseApiCallback<DataFollowGroup>() {
                @Override
                public void onSuccess(DataFollowGroup dataFollowGroup) {
                    if (tabHeader != null && dataFollowGroup != null) {
                        tabHeader.updateFollowList(dataFollowGroup.getFollowList(), dataFollowGroup
                                .getFollowCount(), dataFollowGroup.getFollowUpdateRemind());
                    }
                }
            }).setTag(this).setCache("follow_list_header", "follow_list_header_value").execute();
        }
        isFirstResume = false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        EventBus.getDefault().register(this);
        registerLoginReceiver();
        loadGroups(false);
        // Builds a new analytics event each time the view becomes visible and calls b() on the
        // latest one when the view is hidden; a hide before any show does nothing.
        viewTracker = new ViewTimeTracker(view, new ViewTimeTracker.VisibilityListener() {
            Analytics analytics;

            @Override
            public void onVisibilityChanged(boolean visible) {
                if (visible) {
                    analytics = Analytics.create(GroupFragment.this.getContext(), "A0010", "群组", true).setEventDetail("群组").setEventName
                            ("社区停留时长").build();
                } else if (analytics != null) {
                    analytics.b();
                }
            }
        });
        viewTracker.start();

    }

    private void loadGroups(final boolean isRefresh) {
        // Cancelling first leaves this list request as the only live call; a pending load-more,
        // follow-list request or earlier list request is dropped.
        CallRegistry.getInstance().cancel(this);
        new GroupListRequest(new BaseApiCallback<GroupContentBean>() {

            @Override
            public void onFinish() {
                if (isRefresh && refreshHelper != null) {
                    refreshHelper.c(false);
                }

            }

            @Override
            public void onSuccess(GroupContentBean data) {
                // A null or failed reply leaves the current adapter and headers unchanged.
                if (data != null && data.isSucceed()) {
                    if (isRefresh) {
                        // Cancels calls started while this refresh was running, such as a
                        // load-more, so their pages do not land on the replaced list.
                        CallRegistry.getInstance().cancel(GroupFragment.this);
                    }
                    showGroups(data);
                }
            }
        }).setTag(this).setListener(!isRefresh ? new LoadLayout(mRecycler, null) : null)
                .setMinDelay(300L).execute();

    }

    private void showGroups(GroupContentBean bean) {
        // The adapter is null on the first load, after a view recreation and after a login or
        // logout broadcast; each case rebuilds the refresh header and tab header too.
        if (groupAdapter == null) {
            groupAdapter = new GroupAdapter(bean.getGroupList(), this);
            refreshHelper = new RefreshHeader(new com.obribex.adapter.page.RefreshPage.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Calls c(true) before loading; onFinish calls c(false) once the refresh
                    // completes.
                    refreshHelper.c(true);
                    loadGroups(true);
                }
            });
            groupAdapter.f(refreshHelper);
            // The tab header is attached to the same recycler and bound to the adapter before the
            // adapter is set on the recycler.
            tabHeader = new GroupTabHeader(mRecycler);
            tabHeader.bindData(bean, groupAdapter);

            GroupEmptyPage emptyPage = new GroupEmptyPage();
            groupAdapter.d(emptyPage);

            groupAdapter.a(new com.obribex.adapter.click.OnItemClickListener() {
                @Override
                public void a(View v, int position) {
                    // Logs event 9057 with the id and name of the GroupBean that the adapter
                    // returns for the clicked position.
                    GroupBean groupBean = groupAdapter.f(position);
                    Analytics.create(getContext(), "9057", "社区", false).setEventName("点击全部群组列表").setColumnId((Object) String
                            .valueOf(groupBean.getId())).setColumnName(groupBean.getName()).build().send();
                }
            });

            mRecycler.setAdapter(groupAdapter);
        } else {
            // An existing tab header is passed to c() before bindData rebinds it; if there is
            // none, one is created here.
            if (tabHeader != null) {
                groupAdapter.c(tabHeader);
            } else {
                tabHeader = new GroupTabHeader(mRecycler);
            }
            tabHeader.bindData(bean, groupAdapter);
            groupAdapter.b(bean.getGroupList(), true);
        }
    }

    @Override
    public void onLoadMoreSuccess(GroupContentBean obj, com.obribex.adapter.page.LoadStateCallback holder) {

        groupAdapter.onLoadMoreSuccess(obj, holder);
    }

    /**
     * 注册登录，注销监听事件
     */
    private void registerLoginReceiver() {
        loginReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Other actions are ignored. mRecycler is null once the view is unbound, and the
                // broadcast is then dropped.
                if (("login_success".equals(intent.getAction())
                        || "logout_success".equals(intent.getAction()))) {
                    if (null == mRecycler) {
                        return;
                    }
                    mRecycler.scrollToPosition(0);
                    // Dropping the adapter makes showGroups rebuild everything, and
                    // loadGroups(false) shows the LoadLayout while the list for the new session
                    // loads.
                    groupAdapter = null;
                    loadGroups(false);
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("login_success");
        intentFilter.addAction("logout_success");
        LocalBroadcastManager.getInstance(AppUtils.getContext()).registerReceiver
                (loginReceiver, intentFilter);
    }

    private void updateFollowState(int groupId, int isFollow) {
        // Does nothing before the first load or when the list is empty.
        if (groupAdapter != null && groupAdapter.i() != null && groupAdapter
                .i().size() != 0) {
            int position = indexOfGroup(groupAdapter.i(), groupId);
            if (position >= 0) {
                // Only a changed value is written and redrawn, so a repeated event for the same
                // state does nothing. The list index is offset by groupAdapter.b() to get the
                // adapter position: for example, index 3 with b() returning 2 gives position 5.
                // The non-null payload 1 lets the row take a partial bind.
                if (groupAdapter.i().get(position).getIsFollow() != isFollow) {
                    groupAdapter.i().get(position).setIsFollow(isFollow);
                    //刷新对应群组
                    groupAdapter.notifyItemChanged(groupAdapter.b()
                            + position, 1);
                }
            }
        }
    }

    /**
     * Scans the list in order and returns the first index whose id matches, or -1 when none does,
     * so with duplicate ids only the first row is updated.
     */
    private int indexOfGroup(List<GroupBean> list, int groupId) {
        for (int i = 0; i < list.size(); i++) {
            int itemGroupId = list.get(i).getId();
            if (groupId == itemGroupId) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onScrollToTop(boolean repeat) {
        // Does nothing until the first successful load has set an adapter.
        if (mRecycler != null && mRecycler.getAdapter() != null) {
            mRecycler.scrollToPosition(0);
        }
    }

    @Override
    public void onLoadMore(DetailedCallback callback) {
        // Tagged with the fragment, so the next loadGroups or a successful refresh cancels a page
        // that is still loading.
        new GroupListRequest(callback).setTag(this).execute(groupAdapter.getLastItemId());
    }
}
