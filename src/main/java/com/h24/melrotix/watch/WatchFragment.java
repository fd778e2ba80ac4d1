/*
 * Shows either the posts the user watches or, when that list is empty, a hot list, in one
 * RecyclerView under a pull-to-refresh layout. loadData fetches a DataWatchList and handleData
 * picks which list to show; showOnlookers and showHop swap between a WatchAdapter and a
 * HotAdapter, clearing the other one. The hot list has a header and a HotFooter only while it has
 * posts. The first load runs from onViewCreated, and later loads come from pull-to-refresh, login
 * events and onRefreshEnabled.
 */
package com.h24.melrotix.watch;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.obribex.adapter.click.OnItemClickListener;
import com.obribex.adapter.page.PageItem;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.common.listener.SwipeRefreshListener;
import com.drabetro.qjwb.domain.eventbus.LoginStateEvent;
import com.drabetro.qjwb.ui.widget.load.LoadLayout;
import com.drabetro.qjwb.utils.ListUtils;
import com.h24.melrotix.api.WatchListRequest;
import com.h24.melrotix.bean.DataWatchList;
import com.h24.melrotix.bean.PostBean;
import com.h24.melrotix.constant.PostConstants;
import com.h24.melrotix.StatisticsConstants;
import com.h24.common.list.LoadMoreListener;
import com.h24.common.list.EmptyPageHolder;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.common.base.BaseFragment;
import com.welveria.refresh.header.CommonRefreshHeader;
import com.h24.statistics.sc.ScEventBuilder;
import com.h24.statistics.sc.ScStatistics;
import com.h24.statistics.wm.WmStatistics;
import com.h24.statistics.wm.entity.WmEvent;
import app.network.request.CallRegistry;
import network.callback.DetailedCallback;
import com.welveria.refresh.RefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我围观的，热门的
 */
public class WatchFragment extends BaseFragment implements OnItemClickListener, SwipeRefreshListener, LoadMoreListener<DataWatchList> {

    @BindView(R.id.refresh)
    RefreshLayout mRefresh;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;

    /**
     * Whichever of these is non-null tells the refresh callback and item clicks which list is on
     * screen; both stay null until the first successful load.
     */
    HotAdapter hotAdapter;
    WatchAdapter watchAdapter;
    /**
     * Added to hotAdapter only while the hot list has posts; null means not added. Both are reset
     * whenever the watch list replaces the hot list.
     */
    private PageItem headerDecoration;
    private PageItem footerDecoration;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.melrotix_fragment_watch, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered here and unregistered in onDestroyView, so login events reach the fragment
        // only while it has a view.
        EventBus.getDefault().register(this);

        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycler.addItemDecoration(new com.obribex.adapter.divider.DividerBuilder(getContext())
                .b(R.color.divider_f0f0f0)
                .a(1.0F)
                .a());

        mRefresh.setHeaderView(new CommonRefreshHeader(getContext()));
        // Pull-to-refresh reloads with isRefresh true and records a refresh event for the list on
        // screen. The watch list is checked first, and before any data has loaded neither adapter
        // exists, so nothing is recorded.
        mRefresh.setOnRefreshCallback(new com.welveria.refresh.a.b() {
            @Override
            public void n_() {
                loadData(true);

                // 下拉刷新
                if (watchAdapter != null) {
                    ScStatistics.track(ScEventBuilder.create("Refresh").pageType(PostConstants.CIRCLE)
                            .pageElement(""));
                    WmStatistics.track(new WmEvent().eventCode("")
                            .eventName("")
                            .pageType(StatisticsConstants.Page.WATCH));
                } else if (hotAdapter != null) {
                    ScStatistics.track(ScEventBuilder.create("Refresh").pageType(PostConstants.MATRIX)
                            .pageElement(""));
                    WmStatistics.track(new WmEvent().eventCode("")
                            .eventName("")
                            .pageType(StatisticsConstants.Page.HOT));
                }

            }
        });

        loadData(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * isRefresh decides the feedback. False turns off pull-to-refresh until a successful reply
     * turns it back on, and shows progress through a LoadLayout on the recycler. True relies on
     * the refresh header, which onFinish ends with mRefresh.e().
     */
    public void loadData(boolean isRefresh) {
        if (!isRefresh) {
            mRefresh.setRefreshEnable(false);
        }
        new WatchListRequest(new BaseApiCallback<DataWatchList>() {
            @Override
            public void onSuccess(DataWatchList dataWatchList) {
                if (dataWatchList.isSucceed()) {
                    if (isRefresh) {
                        // Passes this fragment, the same tag that onLoadMore's requests carry, to
                        // CallRegistry.cancel before the list is replaced.
                        CallRegistry.getInstance().cancel(WatchFragment.this);
                    } else {
                        mRefresh.setRefreshEnable(true);
                    }
                    handleData(dataWatchList);
                }
            }

            @Override
            public void onFinish() {
                // Placed in onFinish instead of onSuccess, so ending the refresh header does not
                // depend on isSucceed.
                if (isRefresh)
                    mRefresh.e();
            }
        })
                .setTag(WatchFragment.this)
                .setListener(isRefresh ? null : new LoadLayout(mRecycler, null))
                .setMinDelay(300L)
                .execute();
    }

    /**
     * Example: a reply with 3 watched posts shows the WatchAdapter with those 3. A reply whose
     * watched list is null or empty shows the hop list instead, which may itself be empty.
     */
    private void handleData(DataWatchList response) {

        List<PostBean> onlookers = response.getOnlookersHelpList();
        if (onlookers == null || onlookers.isEmpty()) {
            showHop(response.getHopHelpList());
        } else {
            showOnlookers(onlookers);
        }
    }

    /**
     * An attached WatchAdapter gets the new list through a(data, true). Otherwise a new one is
     * built with this fragment and attached, and the hot adapter, header and footer are dropped so
     * that a later switch back rebuilds them.
     */
    private void showOnlookers(List<PostBean> data) {
        if (mRecycler.getAdapter() instanceof WatchAdapter) {
            watchAdapter.a(data, true);
        } else {
            watchAdapter = new WatchAdapter(data, this);
            watchAdapter.a(this);
            mRecycler.setAdapter(watchAdapter);

            hotAdapter = null;
            footerDecoration = null;
            headerDecoration = null;
        }
    }

    /**
     * Mirrors showOnlookers: an attached HotAdapter is reused; otherwise a new one with an
     * empty-page holder is attached and watchAdapter is cleared. updateHeaderFooter runs only
     * after hotAdapter is assigned, because it adds and removes items on that field.
     */
    private void showHop(List<PostBean> data) {
        if (mRecycler.getAdapter() instanceof HotAdapter) {
            updateHeaderFooter(data);
            hotAdapter.a(data, true);
        } else {
            hotAdapter = new HotAdapter(data);
            hotAdapter.e(new EmptyPageHolder("空空如也，我来发帖吧", R.mipmap.icon_empty_lively));
            updateHeaderFooter(data);
            mRecycler.setAdapter(hotAdapter);

            watchAdapter = null;
        }
    }

    /**
     * Keeps the header and footer present exactly when data has posts. Example: 5 posts with both
     * fields null add a new header PageItem and a HotFooter. A later empty list removes both with
     * f and nulls the fields, so the next non-empty list adds fresh ones.
     */
    private void updateHeaderFooter(List<PostBean> data) {

        if (ListUtils.isEmpty(data)) {
            // 头部
            if (headerDecoration != null)
                hotAdapter.f(headerDecoration);
            // 尾部
            if (footerDecoration != null)
                hotAdapter.f(footerDecoration);

            footerDecoration = null;
            headerDecoration = null;
        } else {

            // 头部
            if (headerDecoration == null) {
                headerDecoration = new PageItem(mRecycler, R.layout.melrotix_watch_hot_header_layout);
                hotAdapter.a(headerDecoration);
            }

            // 尾部
            if (footerDecoration == null) {
                footerDecoration = new HotFooter(mRecycler, this.getParentFragment());
                hotAdapter.b(footerDecoration);
            }
        }

    }

    /**
     * Reloads on a login state change; returns early when the recycler is unbound or detached from
     * its parent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginStateEvent event) {
        if (mRecycler == null || mRecycler.getParent() == null) {
            return;
        }
        refresh();
    }

    /**
     * Item clicks record content-click statistics only for the watch list, reading the item by
     * position from watchAdapter.
     */
    @Override
    public void a(View itemView, int position) {
        if (watchAdapter != null) {

            PostBean item = watchAdapter.d(position);

            ScStatistics.track(ScEventBuilder.create("AppContentClick")
                    .pageType(PostConstants.CIRCLE)
                    .objectType("")
                    .objectId(item.getId())
                    .objectTitle(item.getTitle())
                    .authorId(item.getCreateBy())
                    .authorName(item.getUserNickname())
                    .pageElement(""));
            WmStatistics.track(new WmEvent().eventCode("9006")
                    .eventName("")
                    .objectId(item.getId())
                    .objectTitle(item.getTitle())
                    .classifyId("")
                    .classifyName("")
                    .authorId(item.getCreateBy())
                    .authorName(item.getUserNickname())
                    .pageType(StatisticsConstants.Page.WATCH));
        }
    }

    /**
     * watchAdapter is the adapter that was built with this fragment, so load-more results are
     * handed straight to it.
     */
    @Override
    public void onLoadMoreSuccess(DataWatchList dataWatchList, com.obribex.adapter.c.a loadCallback) {
        watchAdapter.onLoadMoreSuccess(dataWatchList, loadCallback);
    }

    @Override
    public void onLoadMore(DetailedCallback<DataWatchList> networkCallback) {
        new WatchListRequest(networkCallback)
                .setTag(WatchFragment.this)
                .execute();

        // 加载更多
        ScStatistics.track(ScEventBuilder.create("Refresh").pageType(PostConstants.CIRCLE)
                .pageElement("围观加载更多"));
        WmStatistics.track(new WmEvent().eventCode("")
                .eventName("")
                .pageType(StatisticsConstants.Page.WATCH));
    }

    /**
     * Scrolls to the top when an adapter is attached, and reloads only if needRefresh is true.
     * Before the first load there is no adapter, so nothing happens.
     */
    @Override
    public void onRefreshEnabled(boolean needRefresh) {
        if (mRecycler != null && mRecycler.getAdapter() != null) {
            mRecycler.scrollToPosition(0);
            if (needRefresh)
                refresh();
        }
    }

    /**
     * Starts a refresh only when mRefresh.a() returns false: it calls d() on the layout and loads
     * with isRefresh true, so onFinish later ends the header.
     */
    private void refresh() {
        if (!mRefresh.a()) {
            mRefresh.d();
            loadData(true);
        }
    }
}
