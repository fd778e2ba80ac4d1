/*
 * Shows the user's own posts in a RecyclerView with paging, an empty page and a statistics report
 * on item tap, while subclasses make the first request through loadData. onViewCreated sets up the
 * list, calls initView and then loadData(false). The subclass passes each full result to
 * showPostList, which builds the adapter on the first call and replaces its data on later calls.
 * Further pages go through pageHelper, which reaches onLoadMore to run MyPostListTask and
 * onLoadMoreSuccess to append the page. The adapter field stays null until the first showPostList,
 * so the tap and paging paths rely on a list having been shown.
 */
package com.h24.melrotix.post;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obribex.adapter.click.OnItemClickListener;
import com.obribex.adapter.divider.DividerBuilder;
import com.obribex.adapter.page.LoadStateCallback;
import com.obribex.adapter.page.PageItem;
import com.obribex.adapter.page.RefreshPage;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.common.listener.SwipeRefreshListener;
import com.h24.melrotix.PostAdapterHelper;
import com.h24.melrotix.bean.DataPostList;
import com.h24.melrotix.bean.PostBean;
import com.h24.melrotix.task.MyPostListTask;
import com.h24.common.base.BaseFragment;
import com.h24.statistics.wm.WmStatistics;
import com.h24.statistics.wm.entity.WmEvent;

import com.h24.common.list.EmptyPageHolder;
import core.list.page.helper.LoadMoreHelper;
import com.h24.common.list.LoadMoreListener;
import network.callback.DetailedCallback;

/**
 * 发帖列表基类：分页加载、空页面以及条目点击统计
 */
public abstract class BasePostFragment extends BaseFragment implements LoadMoreListener<DataPostList>, OnItemClickListener, RefreshPage.OnRefreshListener, SwipeRefreshListener {

    /**
     * Set by BasePostFragment_ViewBinding from R.id.recycler, and read in onViewCreated, so
     * binding has to happen before that call.
     */
    @BindView(R.id.recycler)
    public RecyclerView mRecycler;

    /**
     * Receives this fragment as its LoadMoreListener, whose onLoadMore and onLoadMoreSuccess do
     * the actual page request and append.
     */
    public LoadMoreHelper pageHelper = new LoadMoreHelper(this);
    //  帖子适配器
    public MyPostAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frame_recycler_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycler.addItemDecoration(new DividerBuilder(getContext())
                .color(R.color.divider_f0f0f0)
                .height(1)
                .build());
        // initView is an empty hook, so subclasses can add views before the first load starts on
        // the next line.
        initView();
        loadData(false);
    }

    public void initView() {

    }

    /**
     * onViewCreated passes false for the first load; onRefresh and loadNextPage pass true.
     */
    public abstract void loadData(boolean loadMore);

    public void showPostList(DataPostList data) {
        // The first result builds the adapter and wires tap, paging and the empty page before
        // attaching it. Later results replace the whole list through setData(..., true), and the
        // adapter is reattached only when the RecyclerView holds a different one.
        if (adapter == null) {
            adapter = new MyPostAdapter(data.getMyHelpList(), this);
            PostAdapterHelper.attach(this, adapter);
            adapter.setOnItemClickListener((OnItemClickListener) this);
            adapter.setLoadMore(pageHelper);
            adapter.setEmpty(createEmptyView());
            mRecycler.setAdapter(adapter);
        } else {
            adapter.setData(data.getMyHelpList(), true);
            if (mRecycler.getAdapter() != adapter) {
                mRecycler.setAdapter(adapter);
            }

        }

    }


    @Override
    public void onItemClick(View v, int position) {
        // position indexes the adapter's data. This method only reports the tap and opens nothing.
        PostBean item = adapter.getData(position);
        WmStatistics.report(new WmEvent()
                .eventCode("9009")
                .eventName("社区我的发帖-进入帖子详情页")
                .objectId(item.getId())
                .objectTitle(item.getTitle())
                .groupId(item.getGroupId())
                .groupName(item.getGroupName())
                .objectType("帖子")
                .pageCode("C61")
                .authorId(item.getCreateBy())
                .authorName(item.getUserNickname())
                .pageName("社区我的发帖"));

    }

    @Override
    public void onRefresh() {
        // The flag is raised before loading, so loadNextPage starts no second load while this one
        // runs.
        pageHelper.setRefreshing(true);
        loadData(true);
    }

    @Override
    public void onLoadMoreSuccess(DataPostList data, LoadStateCallback callback) {
        adapter.addMoreData(data, callback);

    }

    @Override
    public void onLoadMore(DetailedCallback<DataPostList> callback) {
        MyPostListTask request = new MyPostListTask(callback);
        // The cast hands over the one-element array as the varargs array itself, so execute
        // receives just the next-page value.
        request.execute((Object[]) new Object[]{adapter.getNextPageParam()});
    }

    private void loadNextPage() {
        // While a load is flagged, repeated scroll-to-top signals start no further loads.
        if (!pageHelper.isRefreshing()) {
            pageHelper.setRefreshing(true);
            loadData(true);
        }
    }

    public PageItem createEmptyView() {
        return new EmptyPageHolder("你还没有任何发帖哦\n赶紧发一个吧", R.mipmap.icon_empty_gesture);
    }

    @Override
    public void onRefreshEnabled(boolean scrollTop) {
        // Does nothing until an adapter is set. After that it always scrolls to the top, and only
        // a true scrollTop also starts a load.
        if (mRecycler != null && mRecycler.getAdapter() != null) {
            mRecycler.scrollToPosition(0);
            if (scrollTop) {
                loadNextPage();
            }
        }
    }

}
