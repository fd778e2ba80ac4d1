/*
 * Lists GroupBean items in a RecyclerView through GroupListAdapter, following the same load,
 * refresh and load-more pattern as BaseForumFragment without extending it. The first load runs in
 * onViewCreated, next pages go through GroupListRequest with groupAdapter.getSortNum() as cursor,
 * and pull refresh comes from the RefreshPage built together with the adapter. A local broadcast
 * receiver, registered in onViewCreated and removed in onDestroyView, reloads the list from
 * scratch on login or logout.
 */
package com.h24.reporter.forum;

import com.obribex.adapter.divider.DividerBuilder;
import com.obribex.adapter.page.LoadStateCallback;
import com.obribex.adapter.page.RefreshPage;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.FrameRecyclerBinding;
import com.drabetro.qjwb.ui.widget.load.LoadLayout;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.h24.melrotix.bean.GroupBean;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.common.base.BaseFragment;
import com.h24.common.list.EmptyPageHolder;
import com.h24.common.list.LoadMoreListener;
import com.h24.reporter.bean.ReporterGroupListBean;
import com.h24.reporter.help.GroupListRequest;
import com.h24.reporter.list.GroupListAdapter;

import java.util.List;

import app.network.request.CallRegistry;
import network.callback.DetailedCallback;

public class ReporterGroupFragment extends BaseFragment implements LoadMoreListener<ReporterGroupListBean> {

    private FrameRecyclerBinding binding;
    GroupListAdapter groupAdapter;
    /**
     * Null until the first successful response reaches showGroups; a fresh one is built each time
     * the adapter is rebuilt.
     */
    RefreshPage pageState;

    /**
     * Built in registerLoginReceiver; listens for the two actions added to the filter there.
     */
    private BroadcastReceiver loginReceiver;

    private void showGroups(ReporterGroupListBean groupListBean) {
        List<GroupBean> groupBeans = groupListBean.getList();
        // The adapter is null on the first result, after the view is recreated, and after a login
        // or logout broadcast, so each of these builds a new adapter.
        if (groupAdapter == null) {
            groupAdapter = new GroupListAdapter(groupBeans, this);
            groupAdapter.setData(groupBeans, true);
            // Pull refresh on this page calls loadData(true).
            pageState = new RefreshPage(() -> loadData(true));
            groupAdapter.setHeaderRefresh(pageState);
            groupAdapter.setEmptyPage(new EmptyPageHolder("\u6682\u65e0\u5185\u5bb9", R.mipmap.ic_empty_page_post));
            binding.recycler.setAdapter(groupAdapter);
        } else {
            // Otherwise the list is replaced in place and pageState is kept.
            groupAdapter.setData(groupListBean.getList(), true);
        }

    }

    private void autoRefresh() {
        if (pageState.isRefreshing()) return;

        pageState.setRefreshing(true);
        loadData(true);
    }

    @Override
    public void onLoadMore(DetailedCallback<ReporterGroupListBean> callBack) {
        // groupAdapter.getSortNum() is the paging cursor, so this needs the adapter that
        // showGroups builds.
        new GroupListRequest(callBack)
                .setTag(this)
                .execute(groupAdapter.getSortNum());
    }

    @Override
    public void onLoadSuccess(ReporterGroupListBean data, LoadStateCallback holder) {
        groupAdapter.bindItem(data, holder);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.binding = FrameRecyclerBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        binding = null;
        groupAdapter = null;
        super.onDestroyView();
        // Pairs with the registration in onViewCreated, so the receiver does not outlive the view.
        LocalBroadcastManager.getInstance(AppUtils.getContext()).unregisterReceiver(loginReceiver);
    }

    private void registerLoginReceiver() {
        loginReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Login and logout are handled the same way.
                if ("login_success".equals(intent.getAction()) || "logout_success".equals(intent.getAction())) {
                    if (binding.recycler == null) {
                        return;
                    }
                    binding.recycler.smoothScrollToPosition(0);
                    // Dropping the adapter makes the next showGroups build a new adapter and
                    // RefreshPage instead of replacing data, and loadData(false) shows the
                    // LoadLayout.
                    groupAdapter = null;
                    loadData(false);


                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("login_success");
        intentFilter.addAction("logout_success");
        LocalBroadcastManager.getInstance(AppUtils.getContext()).registerReceiver(loginReceiver, intentFilter);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recycler.addItemDecoration(new DividerBuilder(getContext())
                .setColorRes(R.color.divider_f0f0f0)
                .setHeight(1.0F).build());
        // The first load is started before the receiver is registered.
        loadData(false);
        registerLoginReceiver();
    }

    public void loadData(boolean refresh) {
        new GroupListRequest(new BaseApiCallback<ReporterGroupListBean>() {
            @Override
            public void onSuccess(ReporterGroupListBean groupListBean) {
                if (groupListBean.isSucceed()) {
                    // Unlike the forum list fragments, other tagged calls are cancelled only when
                    // the refresh response succeeds.
                    if (refresh) {
                        CallRegistry.getInstance().cancelAll(ReporterGroupFragment.this);
                    }
                    showGroups(groupListBean);
                }
            }

            @Override
            public void onFinish() {
                if (refresh) {
                    // pageState does not exist until showGroups first builds the adapter.
                    if (pageState != null) {
                        pageState.setRefreshing(false);
                    }
                }
            }
        }).setTag(this)
                .setListener(refresh ? null : new LoadLayout(binding.recycler, null))
                .setMinDelay(300L)
                .execute();
    }
}
