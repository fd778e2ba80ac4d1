/*
 * Shows the groups the user follows. The first load shows a LoadLayout over the recycler and, on
 * success, builds the adapter, refresh header and empty page. Later loads, from the header or from
 * a repeated scroll-to-top, pass new items to that same adapter. Every request is tagged with the
 * fragment so that CallRegistry can cancel pending ones, and a successful refresh does this.
 */
package com.h24.melrotix.group;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.common.listener.SwipeRefreshListener;
import com.drabetro.qjwb.ui.widget.load.LoadLayout;
import com.h24.melrotix.api.FollowListRequest;
import com.h24.melrotix.bean.FollowListBean;
import com.h24.melrotix.group.follow.FollowListAdapter;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.common.base.BaseFragment;

import app.network.request.CallRegistry;
import network.callback.DetailedCallback;
import com.h24.common.list.EmptyPageHolder;
import com.h24.common.list.LoadMoreListener;
import core.view.recycler.page.RefreshHeader;

/**
 * 关注群组列表
 */

public class FollowFragment extends BaseFragment implements com.obribex.adapter.click.OnItemClickListener, SwipeRefreshListener,
        LoadMoreListener<FollowListBean> {

    @BindView(R.id.recycler)
    RecyclerView mRecycler;

    FollowListAdapter adapter;

    /**
     * Created in the same branch as the adapter, so whenever the recycler holds an adapter this is
     * non-null.
     */
    RefreshHeader refreshHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.melrotix_fragment_follow, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycler.addItemDecoration(new com.obribex.adapter.divider.DividerBuilder(getContext()).b(R.color.divider_f0f0f0).e
                (1f).a());
        // The first load is not a refresh, so it binds a LoadLayout to the recycler.
        loadData(false);
    }

    /**
     * isRefresh chooses the UI. A first load passes a LoadLayout around the recycler as the
     * listener. A refresh passes none and relies on onFinish calling the header's c(false).
     */
    private void loadData(final boolean isRefresh) {
        new FollowListRequest(new BaseApiCallback<FollowListBean>() {

            @Override
            public void onFinish() {
                if (isRefresh && refreshHelper != null) {
                    refreshHelper.c(false);
                }

            }

            @Override
            public void onSuccess(FollowListBean data) {
                // A reply that is not isSucceed leaves the current list untouched.
                if (data.isSucceed()) {
                    if (isRefresh) {
                        // Cancels other calls tagged with this fragment, such as a load-more
                        // started during the refresh, so their pages are not added after the list
                        // is replaced.
                        CallRegistry.getInstance().cancel(FollowFragment.this);
                    }
                    showFollowList(data);
                }
            }
        }).setTag(this).setListener(!isRefresh ? new LoadLayout(mRecycler, null) : null)
                .setMinDelay(300L).execute();

    }

    private void showFollowList(FollowListBean bean) {
        if (adapter == null) {
            adapter = new FollowListAdapter(bean.getMyFollowList(), this);
            refreshHelper = new RefreshHeader(new com.obribex.adapter.page.RefreshPage.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    loadData(true);
                }
            });
            adapter.f(refreshHelper);
            adapter.a(this);

            EmptyPageHolder empty = new EmptyPageHolder("还没有内容喔\n去关注更多感兴趣的群组吧~",
                    R.mipmap.icon_empty_plaza);
            adapter.d(empty);
            mRecycler.setAdapter(adapter);
        } else {
            // Passes the new list to the existing adapter with b(list, true), and reattaches the
            // adapter only if the recycler no longer holds it.
            adapter.b(bean.getMyFollowList(), true);
            if (mRecycler.getAdapter() != adapter) {
                mRecycler.setAdapter(adapter);
            }
        }
    }

    @Override
    public void a(View v, int position) {

    }

    @Override
    public void onLoadMoreSuccess(FollowListBean obj, com.obribex.adapter.page.LoadStateCallback holder) {
        adapter.onLoadMoreSuccess(obj, holder);
    }

    @Override
    public void onLoadMore(DetailedCallback<FollowListBean> callback) {
        // Tagged like the other requests, so a successful refresh cancels a page that is still
        // loading.
        new FollowListRequest(callback).setTag(this).execute(adapter.getLastItemId());
    }

    @Override
    public void onScrollToTop(boolean isRepeat) {
        // The adapter check also ensures refreshHelper is set, because both are assigned together
        // in showFollowList; before the first successful load this does nothing.
        if (mRecycler != null && mRecycler.getAdapter() != null) {
            mRecycler.scrollToPosition(0);
            if (isRepeat) {
                refreshData();
            }
        }
    }

    private void refreshData() {
        // Skips when the header's e() returns true; otherwise it calls c(true) before requesting,
        // and onFinish later calls c(false).
        if (refreshHelper.e()) {
            return;
        }
        refreshHelper.c(true);
        loadData(true);
    }
}
