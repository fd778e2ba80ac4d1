/*
 * Builds the discovery tab. It requests one DataFindBean and spreads it over a focus-image banner,
 * a horizontal list of hot columns and a tabbed pager of news columns. onFragmentCreated binds
 * views, wires listeners, starts the first load and registers with EventBus. Pull-to-refresh and
 * scrollToTopAndRefresh repeat the load through onRefresh, and bindData reuses existing adapters
 * where it can. The nested RefreshStateListener combines app-bar, hot-list and banner state, and
 * keeps swipe-to-refresh enabled only while all three are at rest.
 */
package com.miravik.zj24h.ui.fragment;

import android.os.Bundle;
import com.google.android.material.appbar.AppBarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obribex.view.banner.BannerView;
import com.obribex.view.banner.a_2;
import com.obribex.view.banner.c;
import com.obribex.view.banner.view.BannerViewPager;
import com.miravik.zj24h.R;
import com.miravik.zj24h.net.request.FindDataRequest;
import com.miravik.zj24h.net.callback.ResponseCallback;
import com.miravik.zj24h.common.base.BaseFragment;
import com.miravik.zj24h.common.listener.Refreshable;
import com.miravik.zj24h.common.listener.OnItemClickListener;
import com.miravik.zj24h.common.listener.AppBarOffsetListener;
import com.miravik.zj24h.common.registry.EventRegistry;
import com.miravik.zj24h.common.constants.PrefKeys;
import com.miravik.zj24h.db.PreferenceStore;
import com.miravik.zj24h.domain.eventbus.LocationChangeEvent;
import com.miravik.zj24h.domain.eventbus.base.EventBase;
import com.miravik.zj24h.domain.find.DataFindBean;
import com.miravik.zj24h.domain.find.FocusImageBean;
import com.miravik.zj24h.domain.find.HotColumnBean;
import com.miravik.zj24h.domain.find.LocalClassBean;
import com.miravik.zj24h.domain.find.NavClassBean;
import com.miravik.zj24h.domain.find.NewsClassBean;
import com.miravik.zj24h.ui.activity.BrowserActivity;
import com.miravik.zj24h.ui.activity.ColumnDetailActivity;
import com.miravik.zj24h.ui.activity.ThemeActivity;
import com.miravik.zj24h.ui.adapter.FindHotAdapter;
import com.miravik.zj24h.ui.adapter.BannerFocusAdapter;
import com.miravik.zj24h.ui.adapter.ColumnPagerAdapter;
import com.miravik.zj24h.ui.widget.decoration.DividerItemDecoration;
import com.miravik.zj24h.utils.ArticleNavigator;
import com.miravik.zj24h.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发现
 *
 */
public class TabFindFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, c, Refreshable {

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;

    @BindView(R.id.coordinator)
    CoordinatorLayout mCoordinator;

    @BindView(R.id.banner_view)
    BannerView mBannerView;
    @BindView(R.id.recycler_hot)
    RecyclerView mRecyclerHot;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.app_bar)
    AppBarLayout mAppBar;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    private a_2 bannerAdapter;
    /**
     * 新闻栏目adapter;
     */
    private ColumnPagerAdapter pagerAdapter;

    /**
     * Created once in initListeners. Several views feed this one listener, so it holds the shared
     * flags that decide whether refresh is allowed.
     */
    private RefreshStateListener refreshController;

    /**
     * 本地频道,根据位置信息动态改变频道名.
     */
    private LocalClassBean localClassBean;

    @Override
    protected void onFragmentCreated(Bundle savedInstanceState) {
        super.onFragmentCreated(savedInstanceState);
        setContentLayout(R.layout.fragment_tab_find);
        ButterKnife.bind(this, getContentView());

        // initListeners must follow ButterKnife.bind because it dereferences the bound views.
        // loadData comes after, so the first result arrives with listeners in place.
        initListeners();

        loadData(false);

        EventBus.getDefault().register(this);
    }

    private void initListeners() {
        // The listener scans mSwipeRefresh's children only here, so it sees the children present
        // after inflation.
        refreshController = new RefreshStateListener(mSwipeRefresh, this);

        mSwipeRefresh.setOnRefreshListener(this);
        mRecyclerHot.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mRecyclerHot.addItemDecoration(new DividerItemDecoration(15.0, android.R.color.transparent, 0.0F, 0.0F, false, false));
        mBannerView.getViewPager().setPageTransformer(true, new com.obribex.view.banner.a.a(mBannerView.getViewPager(),
                ViewUtils.dp2px(15.0F), 1f, 0.86f));
        mBannerView.getViewPager().setTransitionAnimationScale(2.0F);
        // refreshController receives app-bar states and hot-list scroll states. Each updates one
        // flag before the enabled state is recomputed.
        mAppBar.addOnOffsetChangedListener(new AppBarOffsetListener(refreshController));
        mRecyclerHot.addOnScrollListener(refreshController);
        mBannerView.a(refreshController);
    }

    /**
     * 加载数据
     */
    private void loadData(boolean isRefresh) {
        // A pull refresh (isRefresh true) is delayed 2000 ms and gets no load view, because the
        // swipe spinner is already showing. The first load has no delay and a load view over
        // mSwipeRefresh. Only onSuccess changes content; onFinish just clears the spinner.
        new FindDataRequest(new ResponseCallback<DataFindBean>() {
            @Override
            public void onSuccess(DataFindBean dataBean) {
                bindData(dataBean);
            }

            @Override
            public void onFinish() {
                ViewUtils.setRefreshing(mSwipeRefresh, false);
            }
        }).bindFragment(TabFindFragment.this)
                .setDelay(isRefresh ? 2000L : 0L)
                .setLoadView(isRefresh ? null : createLoadViewHolder(mSwipeRefresh))
                .execute();
    }

    /**
     * 绑定数据
     */
    private void bindData(DataFindBean dataBean) {
        // A null result leaves banner, hot list and tabs as they were. Otherwise each section is
        // rebuilt in the order banner, hot, tabs.
        if (dataBean == null) return;
        // banner
        setupBanner(dataBean);
        // hot
        setupHotColumns(dataBean);
        // news
        setupTabs(dataBean);
    }

    /**
     * init tabs
     */
    private void setupTabs(DataFindBean dataBean) {
        List<NavClassBean> classes = dataBean.getClasses();
        if (null == classes) {
            classes = new ArrayList<>();
        }
        // Two local tabs always go in front of the server columns, news at index 0 and local at
        // index 1, so [A, B] becomes [news, local, A, B]. A fresh LocalClassBean is stored each
        // time, so location events rename the tab the pager now holds.
        classes.add(0, new NewsClassBean());
        classes.add(1, localClassBean = new LocalClassBean());
        // On later loads the existing adapter takes the new list, and the pager and tab strip
        // return to the first tab. On the first load a pager adapter is built on the child
        // fragment manager, and the tab layout is linked to the pager.
        if (mViewPager.getAdapter() instanceof ColumnPagerAdapter) {
            ((ColumnPagerAdapter) mViewPager.getAdapter()).updateClasses(classes);
            mViewPager.setCurrentItem(0);
            mTabLayout.smoothScrollTo(0, 0);
        } else {
            pagerAdapter = new ColumnPagerAdapter(getChildFragmentManager(), classes);
            mViewPager.setAdapter(pagerAdapter);
            mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            mTabLayout.setupWithViewPager(mViewPager);
            pagerAdapter.bindTabLayout(mTabLayout);
        }
    }

    private void setupHotColumns(DataFindBean dataBean) {
        // An adapter that is already attached is refilled in place. Only the first call creates
        // one and hooks a click that opens the column's detail page; null items are ignored.
        if (mRecyclerHot.getAdapter() instanceof FindHotAdapter) {
            ((FindHotAdapter) mRecyclerHot.getAdapter()).setData(dataBean.getHotColumnList(), true);
        } else {
            FindHotAdapter findHotAdapter = new FindHotAdapter(dataBean.getHotColumnList());
            mRecyclerHot.setAdapter(findHotAdapter);
            findHotAdapter.setOnItemClickListener(new OnItemClickListener<HotColumnBean>() {
                @Override
                public void onItemClick(View view, int position, HotColumnBean item) {
                    if (null != item) {
                        ColumnDetailActivity.start(getContext(), item.getId());
                    }
                }
            });
        }
    }

    private void setupBanner(DataFindBean dataBean) {
        List<FocusImageBean> focusImageList = dataBean.getFocusImageList();
        // The banner shows only with at least three focus images. Two images, an empty list or
        // null hides it.
        if (null != focusImageList && focusImageList.size() > 2) {
            mBannerView.setVisibility(View.VISIBLE);
            bannerAdapter = new BannerFocusAdapter(focusImageList);
            bannerAdapter.a(this);
            mBannerView.setAdapter(bannerAdapter);
        } else {
            mBannerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void scrollToTopAndRefresh() {
        // Fast repeat taps are ignored. The app bar is expanded first, and a refresh starts only
        // if none is running, so repeated calls don't stack requests.
        if (!ViewUtils.isFastClick()) {
            mAppBar.setExpanded(true);
            if (!mSwipeRefresh.isRefreshing()) {
                ViewUtils.setRefreshing(mSwipeRefresh, true);
                onRefresh();
            }
        }
    }

    @Override
    public void onRefresh() {
        loadData(true);
    }

    @Override
    public void a(View view, int position) {
        // 当前页
        int current = mBannerView.getCurrentItem();
        // Only the item at the banner's current position reacts; any other position returns at
        // once.
        if (current != position) return;
        FocusImageBean tag = null;
        // The view's tag must be a FocusImageBean. Any other tag, or none, means nothing happens.
        if (view.getTag() instanceof FocusImageBean) {
            tag = (FocusImageBean) view.getTag();
        }
        if (null != tag) {
            switch (tag.getRelevanceType()) {
                case 1:
                    // 外链网页
                    startActivity(BrowserActivity.createIntent(tag.getRelevanceValue(), tag.getTitle(), 0));
                    break;
                case 2:
                    // 文章
                    try {
                        // Type 2 treats the relevance value as an integer article id. A value such
                        // as "abc" throws NumberFormatException, which is swallowed, so nothing
                        // opens.
                        ArticleNavigator
                                .openByDocType(getContext(), tag.getDocType(), Integer.valueOf(tag.getRelevanceValue()), tag.getTitle(), tag.getLinkUrl());
                    } catch (NumberFormatException e) {
                        // ignore
                    }
                    break;
                case 3:
                    // 专题
                    String id = tag.getRelevanceValue();
                    // For type 3, a value containing a comma such as "12,15" opens ThemeActivity
                    // with the bean's own id, while "12" opens column 12. An empty or null value
                    // fails Integer.valueOf and is ignored.
                    if (!TextUtils.isEmpty(id) && id.contains(",")) {
                        // 多栏目专题
                        ThemeActivity.start(getContext(), tag.getId());
                    } else {
                        // 单栏目
                        try {
                            ColumnDetailActivity.start(getActivity(), Integer.valueOf(id));
                        } catch (NumberFormatException e) {
                            // ignore
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mBannerView.a();
    }

    @Override
    public void onPause() {
        super.onPause();
        mBannerView.b();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetEvent(EventBase eventBase) {
        // Acts only on LocationChangeEvent, and only after setupTabs has created the local tab
        // bean and the pager adapter. The tab name becomes the stored city, or an empty string if
        // none is stored. notifyDataSetChanged makes the linked TabLayout re-read page titles.
        if (eventBase instanceof LocationChangeEvent
                && localClassBean != null
                && pagerAdapter != null) {
            localClassBean.setName(PreferenceStore.getInstance().getString(PrefKeys.CITY, ""));
            pagerAdapter.notifyDataSetChanged();
            pagerAdapter.refresh();
        }
    }

    /**
     * Find context view state listener
     */
    static class RefreshStateListener extends RecyclerView.OnScrollListener
            implements BannerViewPager.e, AppBarOffsetListener.OnStateChangeListener {

        private SwipeRefreshLayout refreshLayout;

        /**
         * Banner状态是否允许刷新, default true
         */
        private boolean bannerAtStart = true;
        /**
         * 当前列表是否是IDLE空闲状态, default true
         */
        private boolean listIdle = true;
        /**
         * appBar是否完全展开
         */
        private boolean appBarExpanded;
        /**
         * Passed to EventRegistry.release whenever refresh ends up disabled.
         */
        private Object host;

        /**
         * Keeps the last ImageView child of the refresh layout in bannerImage. If there is none,
         * bannerImage stays null and b always updates the banner flag.
         */
        public RefreshStateListener(SwipeRefreshLayout refreshLayout, Fragment host) {
            this.refreshLayout = refreshLayout;
            this.host = host;

            // 查找刷新控件中的ImageView
            int childCount = this.refreshLayout.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View view = this.refreshLayout.getChildAt(i);
                if (view instanceof ImageView) {
                    bannerImage = (ImageView) view;
                }
            }
        }

        private void updateRefreshEnabled() {
            // Refresh is allowed only when all three flags hold. appBarExpanded starts false, so
            // the first update disables refresh until the app bar reports EXPANDED.
            refreshLayout.setEnabled(appBarExpanded && bannerAtStart && listIdle);
            if (!refreshLayout.isEnabled() && host != null) {
                EventRegistry.getInstance().release(host);
            }
        }

        @Override
        public void a(int position) {
            // ignore
        }

        @Override
        public void a(int position, float positionOffset, int positionOffsetPixels) {
            // ignore
        }

        private ImageView bannerImage;

        @Override
        public void b(int position) {
            // While bannerImage is visible with a positive vertical scale, positions leave
            // bannerAtStart untouched. Otherwise position 0 sets it true, and position 3, for
            // example, sets it false and disables refresh.
            if (bannerImage != null && bannerImage.getVisibility() == View.VISIBLE
                    && bannerImage.getScaleY() > 0) {
                // ImageView可见且已缩放时, 不改变刷新控制.
            } else {
                bannerAtStart = position == 0;
                updateRefreshEnabled();
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // Dragging or settling clears listIdle, so refresh stays off while the hot list moves.
            listIdle = (newState == RecyclerView.SCROLL_STATE_IDLE);
            updateRefreshEnabled();
        }

        @Override
        public void onStateChanged(AppBarLayout appBarLayout, AppBarOffsetListener.AppBarState state) {
            // Only EXPANDED counts; collapsed and in-between states disable refresh.
            appBarExpanded = (state == AppBarOffsetListener.AppBarState.EXPANDED);
            updateRefreshEnabled();
        }
    }
}
