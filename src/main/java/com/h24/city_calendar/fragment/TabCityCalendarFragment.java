/*
 * Shows the city calendar tab: a pull-to-refresh list whose header holds focus images and
 * public-service entries and whose body holds activity articles, with paging and stay-time
 * analytics. onViewCreated sets up the refresh layout and recycler, then loadData fetches the
 * first page through CityCalendarTask. A successful response fills the banner header and the
 * adapter, and records the last article's sort number. Later pages come through the adapter's
 * load-more callbacks: requestMore sends that sort number to CityCalendarMoreTask and bindItem
 * appends the result. onRefresh reloads the first page through loadData, and a tap opens the
 * chosen article and reports a click event.
 */
package com.h24.city_calendar.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.daily.news.analytics.Analytics;

import com.obribex.adapter.click.OnItemClickListener;
import com.obribex.adapter.page.LoadMoreHolder;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.common.listener.TabRefreshListener;
import com.drabetro.qjwb.domain.TabCityCalendarBean;
import com.drabetro.qjwb.domain.TabCityCalendarMoreBean;
import com.drabetro.qjwb.net.task.CityCalendarMoreTask;
import com.drabetro.qjwb.net.task.CityCalendarTask;
import com.drabetro.qjwb.ui.widget.load.NestedLoadViewHolder;
import com.drabetro.qjwb.utils.VisibilityTracker;
import com.drabetro.qjwb.utils.biz.DocNavigator;
import com.drabetro.qjwb.utils.click.FastClickChecker;
import com.h24.city_calendar.header.CityCalendarBannerHeader;
import com.h24.common.api.base.ApiCallback;
import com.h24.common.base.BaseFragment;
import com.h24.common.bean.ArticleItemBean;
import com.h24.common.refresh.header.CommonRefreshHeader;
import com.h24.statistics.wm.StatisticsTracker;
import com.h24.statistics.wm.entity.StatisticsEvent;
import com.h24.statistics.wm.util.ObjectTypeUtil;
import com.welveria.refresh.RefreshLayout;
import com.welveria.refresh.callback.OnRefreshCallback;

import core.base.adapter.article.ArticleAdapter;
import core.base.data.load.LoadMoreListener;
import core.base.widget.divider.LineDividerBuilder;
import core.net.api.ApiTask;
import core.net.api.callback.RequestCallback;

import java.util.List;

public class TabCityCalendarFragment extends BaseFragment implements OnRefreshCallback, TabRefreshListener, LoadMoreListener<TabCityCalendarMoreBean>,
        OnItemClickListener {

    @BindView(R.id.rv_activity)
    RecyclerView mRecycler;

    @BindView(R.id.refresh_layout)
    RefreshLayout refreshLayout;
    /**
     * Created in initRecyclerView; it also carries lastSortNum, the paging cursor that requestMore
     * reads.
     */
    private ArticleAdapter adapter;
    /**
     * Watches whether this fragment's view is visible; created in onViewCreated and released in
     * onDestroyView.
     */
    VisibilityTracker stayTimer;
    /**
     * Header row shown in front of the article list; it is refilled from each successful
     * first-page response.
     */
    private CityCalendarBannerHeader bannerHeader;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tab_city_calendar, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the tracker together with the view it watches.
        stayTimer.destroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both init steps must run before loadData, because its success callback writes into
        // bannerHeader and adapter, which initRecyclerView creates.
        initRefreshLayout();
        initRecyclerView();
        // Passing true shows a full loading placeholder for this first request, instead of the
        // minimum delay that reloads use.
        loadData(true);

        // The callback measures stay time: becoming visible builds a new Analytics timer, and
        // becoming hidden finishes the last one built, so each show-then-hide pair brackets one
        // stay-duration event.
        stayTimer = new VisibilityTracker(view, new VisibilityTracker.Callback() {
            Analytics analytics;
            @Override
            public void onVisibilityChanged(boolean isStay) {

                if (isStay) {
                     analytics = Analytics.create( getContext(),"A0010", "城市日历", true)
                              .setEventName("城市日历停留时长").build();

                } else {
                    // Covers the case where the first notification is a hide, before any timer has
                    // been built.
                    if (analytics != null) {
                        analytics.finish();
                    }
                }
            }
        });
        stayTimer.start();
    }

    private void initRefreshLayout() {
        refreshLayout.setHeaderView(new CommonRefreshHeader(getContext()));
        refreshLayout.setOnRefreshCallback(this);
    }

    /**
     * showPlaceHolder chooses how the wait is shown: true attaches a NestedLoadViewHolder over the
     * refresh layout, while false sets a 1000 ms minimum delay on the task. In both cases the task
     * is tagged with this fragment before it runs.
     */
    private void loadData(boolean showPlaceHolder) {
        ApiTask queryStatisticsApi = new CityCalendarTask(new ApiCallback<TabCityCalendarBean>() {

            @Override
            public void onAfter() {
                // Runs when the request ends, stopping the refresh animation that onRefresh may
                // have started.
                refreshLayout.stopRefresh();
            }

            @Override public void onSuccess(final TabCityCalendarBean bean) {
                // A null or unsuccessful body leaves both the header and the list unchanged.
                if (bean != null && bean.isSucceed()) {
                    bannerHeader.setFocusImages(bean.getFocusImageList());
                    bannerHeader.setPublicServices(bean.getPublicServicesList());
                    List<ArticleItemBean> activityArticleList = bean.getActivityArticleList();
                    // An empty article list leaves the adapter's data, cursor and load-more
                    // listener as they were; for example, a response with banners but no
                    // activities updates only the header.
                    if (activityArticleList != null && activityArticleList.size() > 0) {
                        // 记录最后一条的排序值
                        adapter.setLastSortNum(activityArticleList.get(activityArticleList.size() - 1).getSortNum());
                        // Load more is enabled only once at least one article exists, because
                        // requestMore pages from lastSortNum.
                        adapter.setLoadMoreListener(TabCityCalendarFragment.this);
                        adapter.setData(activityArticleList, true);
                    }
                }
            }

            @Override
            public void onError(String msg, int code) {
                super.onError(msg, code);
            }

        });
        if (showPlaceHolder) {
            queryStatisticsApi.bindLoadViewHolder(new NestedLoadViewHolder(refreshLayout, null));
        } else {
            queryStatisticsApi.setMinDelay(1000L);
        }
        queryStatisticsApi.setTag(this).execute();
    }

    @Override
    public void onItemClick(View view, int position) {
        // Rapid repeated taps are dropped, so the article is not opened twice.
        if (FastClickChecker.isFastClick()) {
            return;
        }
        // The article at the tapped position supplies both the navigation target and every field
        // of the tracking event.
        ArticleItemBean charityActivityBean = adapter.getData(position);
        DocNavigator.open(getContext(), charityActivityBean.getDocType(), charityActivityBean.getId(), charityActivityBean.getListTitle(),
                charityActivityBean.getLinkUrl());
        // Sent after navigation starts, with page code C01 and an object type derived from the
        // article's doc type.
        StatisticsTracker.track(new StatisticsEvent()
                .setPageName("城市日历")
                .setEventCode("5011")
                .setEventName("点击福利活动文章")
                .setObjectId(charityActivityBean.getId())
                .setColumnId(charityActivityBean.getColumnId())
                .setColumnName(charityActivityBean.getColumnName())
                .setMetaDataId(charityActivityBean.getMetaDataId())
                .setObjectName(charityActivityBean.getListTitle())
                .setPageCode("C01")
                .setUrl(charityActivityBean.getLinkUrl())
                .setObjectType(ObjectTypeUtil.fromDocType(charityActivityBean.getDocType())));
    }


    private void initRecyclerView() {
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycler.addItemDecoration(new LineDividerBuilder(getContext())
                .setHeight(1.0F)
                .setColorRes(R.color.divider_f5f5f5)
                .setMargin(15.0f)
                .build());
        // Starts with no data, and the first successful loadData fills it. This fragment is passed
        // in as the item click listener.
        adapter = new ArticleAdapter(null, this);
        bannerHeader = new CityCalendarBannerHeader(mRecycler);
        // The header is added before the adapter is attached, so it appears from the first layout.
        adapter.addHeader(bannerHeader);
        mRecycler.setAdapter(adapter);

    }

    @Override
    public void onLoadMore() {
        // Reloads the first page without the placeholder, through the same path as the initial
        // load.
        loadData(false);
    }

    @Override
    public void onRefresh(boolean success) {
        // Returns without work when the view is not bound, which is when mRecycler is null.
        if (mRecycler == null) {
            return;
        }
        mRecycler.scrollToPosition(0);
        // Does nothing when the flag is false or a refresh is already running, so two reloads
        // cannot overlap.
        if (success && !refreshLayout.isRefreshing()) {
            refreshLayout.startRefresh();
            onLoadMore();
        }
    }

    @Override
    public void bindItem(TabCityCalendarMoreBean bean, LoadMoreHolder holder) {
        // Hands each later page and its holder to the adapter, which adds the items after the
        // current ones.
        adapter.appendMore(bean, holder);
    }

    @Override
    public void requestMore(RequestCallback<TabCityCalendarMoreBean> callback) {
        // Pages by the sort number of the last article loaded; for example, if that article had
        // sort number 120, the request sends 120.
        new CityCalendarMoreTask(callback).setTag(this).execute(adapter.lastSortNum);
    }
}
