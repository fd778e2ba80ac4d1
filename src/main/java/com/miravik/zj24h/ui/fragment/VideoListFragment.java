/*
 * Shows a pull-to-refresh list of video articles fetched from one of two API paths, chosen by an
 * integer list type read from the arguments or the saved state. onCreateContent sets the layout,
 * binds the views and reads the type. onViewCreated then sets up the recycler and starts the first
 * load with a full loading view. A pull or scrollToTopAndRefresh reloads with a minimum loading
 * time instead, and each successful result goes to showVideoList. requestVideos requests more
 * items using videoList's last min sort number, and onDataLoaded adds the returned articles to the
 * adapter.
 */
package com.miravik.zj24h.ui.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravik.zj24h.R;
import com.miravik.zj24h.api.callback.ListRequestCallback;
import com.miravik.zj24h.api.callback.ResponseCallback;
import com.miravik.zj24h.api.task.DataRequest;
import com.miravik.zj24h.common.base.BaseFragment;
import com.miravik.zj24h.common.base.BaseListAdapter;
import com.miravik.zj24h.common.event.EventRegistry;
import com.miravik.zj24h.common.listener.AppBarResettable;
import com.miravik.zj24h.common.listener.DataLoadListener;
import com.miravik.zj24h.common.listener.Refreshable;
import com.miravik.zj24h.domain.ArticleItemBean;
import com.miravik.zj24h.domain.video.DataVideoList;
import com.miravik.zj24h.ui.adapter.ArticleAdapter2;
import com.miravik.zj24h.ui.widget.decoration.DividerItemDecoration;
import com.miravik.zj24h.ui.widget.load.NestedLoadViewHolder;
import com.miravik.zj24h.utils.ViewUtils;

import java.util.List;

/**
 * 视频列表容器
 */

public class VideoListFragment extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener,
        Refreshable, DataLoadListener<DataVideoList> {
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;

    /** 列表类型，区分全部视频和视频直播，对应两个接口 */
    private int listType;
    private ArticleAdapter2 adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Latest response from either the full load or onDataLoaded; requestVideos takes its paging
     * cursor from here, and it is null before any response arrives.
     */
    private DataVideoList videoList;

    /**
     * Stores data even when it is null and registers with EventRegistry on every call. The adapter
     * is created once, on the first non-null result, and later results replace its data through
     * setData.
     */
    private void showVideoList(DataVideoList data) {
        videoList = data;
        EventRegistry.getInstance().register(this);
        if (data != null) {
            if (adapter == null) {
                adapter = new ArticleAdapter2(data.getArticleList(), this);
                mRecycler.setAdapter(adapter);
            } else {
                adapter.setData(data.getArticleList(), true);
            }
        }

    }

    /**
     * With autoLoading true (a refresh), the swipe spinner is the indicator and the request lasts
     * at least 1000 ms. With false (the first load), a NestedLoadViewHolder is laid over the swipe
     * layout. In both cases onFinish turns the spinner off.
     */
    private void loadVideos(boolean autoLoading) {
        DataRequest request = new DataRequest(new ResponseCallback<DataVideoList>() {
            @Override
            public void onSuccess(DataVideoList data) {
                showVideoList(data);
            }

            @Override
            public void onFinish() {
                ViewUtils.setRefreshing(mSwipeRefresh, false);
            }
        }, getRequestPath());
        if (autoLoading) {
            request.setMinLoadingTime(1000L);
        } else {
            NestedLoadViewHolder loadView = new NestedLoadViewHolder(mSwipeRefresh, null);
            // Lifts the loading slogan by the header height so the header does not cover it.
            loadView.setSloganBottomMargin(getResources().getDimension(R.dimen.general_header_height));
            request.setLoadViewHolder(loadView);
        }
        request.bindLifecycle(this);
        request.execute();
    }

    private void readArguments(Bundle savedInstanceState) {
        // Saved state wins over the arguments; a missing key gives type 0.
        Bundle arguments = savedInstanceState == null ? getArguments() : savedInstanceState;
        listType = arguments.getInt("key_type", 0);
    }

    private String getRequestPath() {
        String apiPath;
        // Type 1 selects the live list; any other value, including the default 0, selects the full
        // video list.
        switch (listType) {
            case 1:
                apiPath = "/video/live/articlelist";
                break;

            default:
                apiPath = "/video/articleList";
                break;
        }
        return apiPath;
    }

    private void initRecycler() {
        layoutManager = new LinearLayoutManager(mContext);
        mRecycler.setLayoutManager(layoutManager);
        mRecycler.addItemDecoration(new DividerItemDecoration(5.5, R.color.divider_f5f5f5, 0f, 0f, true, false));
        mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling stops with the first item fully visible, the app bar is reset,
                // but only if its owner implements AppBarResettable.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                    if (getAppBarOwner() instanceof AppBarResettable) {
                        ((AppBarResettable) getAppBarOwner()).resetAppBar();
                    }
                }
            }
        });
        mSwipeRefresh.setOnRefreshListener(this);
    }

    @Override
    public void scrollToTopAndRefresh() {
        // Returns before the views are bound or once the swipe layout is detached from its parent.
        if (mSwipeRefresh == null || mSwipeRefresh.getParent() == null) {
            return;
        }

        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecycler.getLayoutManager();
        int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
        // 距离过远时先跳到近处，再平滑滚动到顶部
        if (firstVisiblePosition > 10) {
            // From position 40, for example, the list jumps to 10, so the smooth scroll covers
            // only ten items.
            mRecycler.scrollToPosition(10);
        }

        mRecycler.smoothScrollToPosition(0);
        // onRefresh is called directly rather than through a pull gesture, so the spinner is
        // switched on here; the load's onFinish switches it off.
        ViewUtils.setRefreshing(mSwipeRefresh, true);
        onRefresh();
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setContentLayout(R.layout.video_fragment_video_list);
        // Binding here makes mRecycler and mSwipeRefresh available before onViewCreated runs
        // initRecycler.
        ButterKnife.bind(this, getContentView());
        readArguments(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        initViews();
        super.onViewCreated(view, savedInstanceState);
        initRecycler();
        loadVideos(false);
    }

    @Override
    public void requestVideos(ListRequestCallback<DataVideoList> responseCallback) {
        // Sends videoList's last min sort number as the cursor, or null when nothing has loaded
        // yet.
        new DataRequest(responseCallback, getRequestPath())
                .bindLifecycle(this)
                .execute(videoList == null ? null : videoList.getLastMinSortNum());
    }

    @Override
    public void onDataLoaded(DataVideoList data, BaseListAdapter adapter) {
        // videoList is replaced even when the response failed, so the next cursor comes from this
        // response.
        videoList = data;
        if (data.isSucceed()) {
            List<ArticleItemBean> list = data.getArticleList();
            // A null or empty list marks the end of the data; a non-empty one is appended to the
            // adapter.
            if (list == null || list.isEmpty()) {
                adapter.showNoMore();
            } else {
                adapter.addData(list, true);
            }
        } else {
            adapter.showError("", 85310505);
        }
    }

    @Override
    public void onRefresh() {
        EventRegistry.getInstance().register(this);
        loadVideos(true);
    }

}
