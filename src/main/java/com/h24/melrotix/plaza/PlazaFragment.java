/*
 * Shows the plaza post list with an optional banner header, pull-to-refresh and paged loading. The
 * first load starts in onViewCreated and shows a loading layout. Its first successful response
 * builds the adapter, the refresh header and the banner header, and later responses replace the
 * list data. Every successful response is also pushed to the parent fragment's GangViewModel for
 * its badges. Refreshes come from the pull gesture, from the parent through onRefreshEnabled and
 * from login state events, and network tasks are tagged with this fragment so a refresh can cancel
 * them.
 */
package com.h24.melrotix.plaza;

import androidx.lifecycle.ViewModelProviders;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.obribex.adapter.click.OnItemClickListener;
import com.obribex.adapter.divider.DividerBuilder;
import com.obribex.adapter.page.LoadStateCallback;
import com.obribex.adapter.page.RefreshPage;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.common.listener.SwipeRefreshListener;
import com.drabetro.qjwb.domain.eventbus.LoginStateEvent;
import com.drabetro.qjwb.ui.widget.load.LoadLayout;
import app.network.request.CallRegistry;
import network.callback.DetailedCallback;
import com.h24.melrotix.GangViewModel;
import com.h24.melrotix.bean.DataPlazaList;
import com.h24.melrotix.bean.PostBean;
import com.h24.melrotix.constant.PostConstants;
import com.h24.melrotix.StatisticsConstants;
import com.h24.melrotix.task.PlazaListTask;
import com.h24.common.list.LoadMoreListener;
import com.h24.common.list.EmptyPageHolder;
import com.h24.common.adapter.RefreshHeader;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.common.base.BaseFragment;
import com.h24.statistics.sc.ScEventBuilder;
import com.h24.statistics.sc.ScStatistics;
import com.h24.statistics.wm.WmStatistics;
import com.h24.statistics.wm.entity.WmEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 帮帮团广场页面
 */

public class PlazaFragment extends BaseFragment implements OnItemClickListener, SwipeRefreshListener,
        LoadMoreListener<DataPlazaList> {
    @BindView(R.id.recycler)
    RecyclerView mRecycler;

    /**
     * header, postAdapter and refreshHelper stay null until the first successful response; the
     * code that uses them either checks for null or runs only after the list exists.
     */
    PlazaHeader header;
    PlazaPostAdapter postAdapter;
    RefreshHeader refreshHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.melrotix_fragment_plaza, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Registered for each view and unregistered in onDestroyView, so login events arrive only
        // while the list view exists.
        EventBus.getDefault().register(this);
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycler.addItemDecoration(new DividerBuilder(getContext())
                .setColorRes(R.color.divider_f0f0f0).setSpace(1.0F).build());
        // false selects the first-load path, which covers the list with a LoadLayout.
        loadData(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    private void loadData(final boolean isRefresh) {
        // Tagged with this fragment so that a later refresh can cancel it with cancelByTag. The
        // first load shows a LoadLayout over the list, while a refresh passes null and uses
        // the pull header.
        new PlazaListTask(new BaseApiCallback<DataPlazaList>() {
            @Override
            public void onSuccess(DataPlazaList response) {
                // A response that is not marked as succeeded leaves the current list as it is.
                if (response.isSucceed()) {
                    if (isRefresh) {
                        // 先取消本页面发起的其它网络请求，再显示新获取的数据
                        CallRegistry.getInstance().cancelByTag(PlazaFragment.this);
                    }
                    // cancelByTag also matches pending load-more tasks, because onLoadMore tags
                    // them with this fragment as well.
                    showPlazaData(response);
                }
            }

            @Override
            public void onFinish() {
                // refreshHelper is null if the first load never succeeded, so there is no spinner
                // to stop in that case.
                if (isRefresh && refreshHelper != null) {
                    refreshHelper.setRefreshing(false);
                }
            }
        }).setTag(this).setListener(isRefresh ? null : new LoadLayout(mRecycler, null))
                .setMinDelay(300L).execute();
    }

    private void showPlazaData(DataPlazaList response) {
        // The first successful response builds everything once: the adapter with its refresh
        // header and item click listener, the banner header and the empty-page placeholder.
        if (postAdapter == null) {
            postAdapter = new PlazaPostAdapter(response.getHelpList(), this);
            refreshHelper = new RefreshHeader(new RefreshPage.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    loadData(true);
                    ScStatistics.track(ScEventBuilder.create("Refresh")
                            .setPageType(PostConstants.pageName).setClickName("广场刷新"));
                    WmStatistics.track(new WmEvent().setEventCode("A0011")
                            .setEventName("帮帮团广场-下拉刷新").setPageType(StatisticsConstants.PAGE_PLAZA));
                }
            });
            postAdapter.setHeaderRefresh(refreshHelper);
            postAdapter.setOnItemClickListener(this);
            header = new PlazaHeader(mRecycler);
            header.bindBanner(response.getFocusImageList(), postAdapter);
            postAdapter.setEmptyPage(new EmptyPageHolder("空空如也，我来发帖吧", R.mipmap.icon_empty_lively));
            mRecycler.setAdapter(postAdapter);
        } else {
            // Later responses reattach the adapter if the RecyclerView no longer holds it, rebind
            // the banner and replace the list data.
            if (mRecycler.getAdapter() != postAdapter) {
                mRecycler.setAdapter(postAdapter);
            }
            header.bindBanner(response.getFocusImageList(), postAdapter);
            postAdapter.setData(response.getHelpList(), true);
        }

        // The response is shared only when this page sits inside a parent fragment, which observes
        // it to set badge levels.
        Fragment fragment = getParentFragment();
        if (fragment != null) {
            GangViewModel viewModel = ViewModelProviders.of(fragment).get(GangViewModel.class);
            viewModel.setPlazaData(response);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginStateEvent event) {
        //动态刷新条目
        if (mRecycler == null || mRecycler.getParent() == null) {
            // A login change is ignored while the list is unbound or detached from its parent.
            return;
        }
        autoRefresh();
    }

    @Override
    public void onItemClick(View view, int position) {
        // position comes from the adapter's click callback and indexes its data list; this method
        // only records two tracking events.
        final PostBean bean = postAdapter.getData(position);
        ScStatistics.track(ScEventBuilder.create("AppContentClick")
                .setPageType(PostConstants.pageName).setContentType("帮帮团帖子")
                .setObjectId(bean.getId()).setObjectName(bean.getTitle()).setCreatorId(bean.getCreateBy())
                .setCreatorName(bean.getUserNickname()).setClickName("帖子详情页"));
        WmStatistics.track(new WmEvent().setEventCode("9005")
                .setEventName("帮帮团广场-进入帖子详情页").setObjectId(bean.getId()).setObjectName(bean.getTitle())
                .setObjectType("帖子").setClassifyId("C61").setCreatorId(bean.getCreateBy())
                .setCreatorName(bean.getUserNickname())
                .setPageType(StatisticsConstants.PAGE_PLAZA));
    }

    @Override
    public void onLoadMoreSuccess(DataPlazaList response, LoadStateCallback loadMore) {
        // Appending is left to the adapter, which also holds the load-more key that onLoadMore
        // sends.
        postAdapter.appendLoadMoreData(response, loadMore);
    }

    @Override
    public void onLoadMore(DetailedCallback<DataPlazaList> callback) {
        // The adapter's load-more key selects the next page, and the tag lets a later pull refresh
        // cancel this request.
        new PlazaListTask(callback).setTag(this).execute(postAdapter.getLoadMoreKey());
        ScStatistics.track(ScEventBuilder.create("Refresh")
                .setPageType(PostConstants.pageName).setClickName("广场加载更多"));
        WmStatistics.track(new WmEvent().setEventCode("A0012")
                .setEventName("帮帮团广场-加载更多").setPageType(StatisticsConstants.PAGE_PLAZA));
    }

    @Override
    public void onRefreshEnabled(boolean force) {
        // Before the first list is shown there is no adapter and the request is ignored; otherwise
        // the list scrolls to the top and reloads only when force is true.
        if (mRecycler != null && mRecycler.getAdapter() != null) {
            mRecycler.scrollToPosition(0);
            if (force) {
                autoRefresh();
            }
        }
    }

    private void autoRefresh() {
        // 首次加载未成功时还没有刷新头
        if (refreshHelper != null && !refreshHelper.isRefreshing()) {
            // Showing the spinner first makes isRefreshing true, so repeated calls during a load
            // start no second request; onFinish in loadData turns it off again.
            refreshHelper.setRefreshing(true);
            loadData(true);
        }
    }
}
