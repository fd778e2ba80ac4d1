package com.h24.melrotix.post;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.daily.news.analytics.Analytics;

import com.obribex.adapter.g.c_2;
import com.obribex.adapter.i.a;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.FrameRecyclerBinding;
import com.drabetro.qjwb.common.listener.SwipeRefreshListener;
import com.h24.melrotix.bean.DataPostList;
import com.h24.melrotix.bean.PostBean;
import com.h24.common.base.BaseFragment;
import com.h24.common.list.ChatLoader;
import com.h24.common.list.EmptyPageHolder;
import com.h24.common.list.LoadMoreListener;
import community.ui.PraisePostUpdater;
import app.help.api.MyHelpListRequest;
import network.callback.DetailedCallback;

public abstract class BasePostListFragment extends BaseFragment implements LoadMoreListener<DataPostList>, c_2,
        com.obribex.adapter.i.c_2.g, SwipeRefreshListener {

    public MyPostListAdapter listAdapter;
    public FrameRecyclerBinding binding;
    public ChatLoader refreshHelper = new ChatLoader(this);

    /**
     * Guard so a refresh request while one is running does not start a second load.
     */
    private void refreshIfNeeded() {
        if (!refreshHelper.isRefreshing()) {
            refreshHelper.setRefreshing(true);
            loadData(true);
        }
    }

    @Override
    public void onLoadMore(DetailedCallback<DataPostList> dataPostListDetailedCallback) {
        // The next page is keyed on getLatestUpdateAt, which is null when the adapter has no last
        // post.
        new MyHelpListRequest(dataPostListDetailedCallback).b(listAdapter.getLatestUpdateAt());
    }

    @Override
    public void a() {
        // Unlike refreshIfNeeded, this always starts a refresh.
        refreshHelper.setRefreshing(true);
        loadData(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FrameRecyclerBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (listAdapter != null) {
            // Pairs with the receiver registered in the adapter constructor, so it stops when the
            // view goes.
            listAdapter.unregisterDeleteReceiver();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.recycler.setLayoutManager(new LinearLayoutManager(getContext()));

        binding.recycler.n(new com.obribex.adapter.h.d_2(getContext())
                .e(R.color.divider_f0f0f0)
                .j(1f)
                .a());
        // Subclass hook, run before the first load. The adapter does not exist yet.
        onListReady();
        // The first load uses false, so the subclass can show its loading view.
        loadData(false);
    }

    public void onListReady() {
    }

    @Override
    public void b(View view, int position) {
        PostBean post = listAdapter.q0(position);
        Analytics.a(getContext(), "9009", "社区我的发帖", false)
                .c0("社区我的发帖-进入帖子详情页")
                .l0(post.getId())
                .n0(post.getTitle())
                .o0("C61")
                .J(post.getGroupId())
                .L(post.getGroupName())
                .m(post.getCreateBy())
                .o(post.getUserNickname())
                .w().g();
    }

    @Override
    public void onRefreshEnabled(boolean enabled) {
        // No-op until bindList has set an adapter. Scrolls to the top before refreshing.
        if (binding.recycler == null || binding.recycler.getAdapter() == null) {
            return;
        }
        binding.recycler.C1(0);
        if (enabled) {
            refreshIfNeeded();
        }
    }

    public abstract void loadData(boolean onlyRefresh);

    /**
     * The first data creates and wires the adapter. Later data only replaces its items.
     * onlyRefreshKey becomes the adapter's userId.
     */
    public void bindList(DataPostList data, String onlyRefreshKey) {
        if (listAdapter == null) {
            listAdapter = new MyPostListAdapter(data.getMyHelpList(), this, onlyRefreshKey);
            PraisePostUpdater.create(this, listAdapter);
            listAdapter.m0(this);
            listAdapter.l0(refreshHelper);
            listAdapter.g0(createEmptyView());
            binding.recycler.setAdapter(listAdapter);
        } else {
            listAdapter.w0(data.getMyHelpList(), true);
        }
    }

    public com.obribex.adapter.i.b createEmptyView() {
        return new EmptyPageHolder("你还没有任何发帖哦\n赶紧发一个吧", R.mipmap.icon_empty_gesture);
    }

    @Override
    public void onLoadSuccess(DataPostList data, a holder) {
        listAdapter.bindItem(data, holder);
    }
}
