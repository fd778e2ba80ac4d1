/*
 * Base fragment that lists the current user's posts in a RecyclerView with pull-to-refresh and
 * paging, leaving the first-page request to subclasses through loadData. A subclass passes each
 * successful first-page result to bindList, which builds MyPostListAdapter on the first call and
 * swaps its data afterwards. Further pages go through onLoadMore, which sends MyHelpListRequest
 * with the last post's updateAt, and the result returns through onLoadSuccess into the adapter's
 * bindItem. refreshHelper is shared by the refresh callbacks and the adapter's header row.
 * onDestroyView drops the adapter, so the next view gets a new one.
 */
package com.h24.melrotix.post;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.daily.news.analytics.Analytics;

import com.obribex.adapter.click.OnItemClickListener;
import com.obribex.adapter.page.LoadStateCallback;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.FrameRecyclerBinding;
import com.drabetro.qjwb.common.listener.SwipeRefreshListener;
import com.h24.melrotix.bean.DataPostList;
import com.h24.melrotix.bean.PostBean;
import com.h24.common.base.BaseFragment;
import com.obribex.adapter.page.RefreshPage;
import com.h24.common.list.EmptyPageHolder;
import com.h24.common.list.LoadMoreListener;
import community.ui.PraisePostUpdater;
import app.help.api.MyHelpListRequest;
import network.callback.DetailedCallback;

public abstract class BasePostListFragment extends BaseFragment implements LoadMoreListener<DataPostList>, OnItemClickListener,
        com.obribex.adapter.page.RefreshPage.OnRefreshListener, SwipeRefreshListener {

    /**
     * Null until the first bindList call and again after onDestroyView; methods that dereference
     * it (onLoadMore, onItemClick, onLoadSuccess) assume a list is already bound.
     */
    public MyPostListAdapter listAdapter;
    public FrameRecyclerBinding binding;
    public RefreshPage refreshHelper = new RefreshPage(this);

    /**
     * Guards against starting a second load while the header already shows a refresh in progress.
     */
    private void refreshIfNeeded() {
        if (!refreshHelper.isRefreshing()) {
            refreshHelper.setRefreshing(true);
            loadData(true);
        }
    }

    @Override
    public void onLoadMore(DetailedCallback<DataPostList> dataPostListDetailedCallback) {
        // Pages by time: the cursor is the updateAt of the last post in the adapter, and it is
        // null when the adapter has no post.
        new MyHelpListRequest(dataPostListDetailedCallback).execute(listAdapter.getLatestUpdateAt());
    }

    @Override
    public void onRefresh() {
        // Unlike refreshIfNeeded, this reloads even when a refresh is already showing.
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
            // The receiver is registered on a shared LocalBroadcastManager, so it is removed
            // before the reference is dropped. Nulling the field makes the next bindList build an
            // adapter attached to the new view's RecyclerView.
            listAdapter.unregisterDeleteReceiver();
            listAdapter = null;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.recycler.setLayoutManager(new LinearLayoutManager(getContext()));

        binding.recycler.addItemDecoration(new com.obribex.adapter.divider.DividerBuilder(getContext())
                .setColorRes(R.color.divider_f0f0f0)
                .setHeight(1f)
                .build());
        // Subclass hook that runs after the list is configured and before the first non-refresh
        // load.
        onListReady();
        loadData(false);
    }

    public void onListReady() {
    }

    @Override
    public void onItemClick(View view, int position) {
        // Only sends an analytics event here; the post is read by adapter position from the
        // adapter's data.
        PostBean post = listAdapter.getData(position);
        Analytics.create(getContext(), "9009", "社区我的发帖", false)
                .setEventName("社区我的发帖-进入帖子详情页")
                .setObjectId(post.getId())
                .setObjectName(post.getTitle())
                .setObjectType("C61")
                .setColumnId(post.getGroupId())
                .setColumnName(post.getGroupName())
                .setCreatorID(post.getCreateBy())
                .setCreatorName(post.getUserNickname())
                .build().send();
    }

    @Override
    public void onRefreshEnabled(boolean enabled) {
        // Returns early before the first bindList, when the RecyclerView has no adapter yet.
        if (binding.recycler == null || binding.recycler.getAdapter() == null) {
            return;
        }
        // Always scrolls back to the top, but a refresh starts only when enabled is true and none
        // is running.
        binding.recycler.smoothScrollToPosition(0);
        if (enabled) {
            refreshIfNeeded();
        }
    }

    /**
     * onlyRefresh true means a pull or tab refresh that relies on the header indicator; false
     * means the first load when the view is created.
     */
    public abstract void loadData(boolean onlyRefresh);

    /**
     * The first call creates and wires the adapter, using onlyRefreshKey as the adapter's userId;
     * later calls replace the whole list with the new first page.
     */
    public void bindList(DataPostList data, String onlyRefreshKey) {
        if (listAdapter == null) {
            listAdapter = new MyPostListAdapter(data.getMyHelpList(), this, onlyRefreshKey);
            PraisePostUpdater.create(this, listAdapter);
            listAdapter.setOnItemClickListener(this);
            listAdapter.setHeaderRefresh(refreshHelper);
            listAdapter.setEmptyPage(createEmptyView());
            binding.recycler.setAdapter(listAdapter);
        } else {
            listAdapter.setData(data.getMyHelpList(), true);
        }
    }

    /**
     * Overridable empty-state row, shown by the adapter when the bound list has no posts.
     */
    public com.obribex.adapter.page.PageItem createEmptyView() {
        return new EmptyPageHolder("你还没有任何发帖哦\n赶紧发一个吧", R.mipmap.icon_empty_gesture);
    }

    @Override
    public void onLoadSuccess(DataPostList data, LoadStateCallback holder) {
        // Hands paging results to the adapter, which sets the error or no-more state on holder.
        listAdapter.bindItem(data, holder);
    }
}
