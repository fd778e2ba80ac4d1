/*
 * Runs the day tab's news feed. On creation it binds views, puts a banner header above a
 * RecyclerView, requests ads and then the feed. It reloads on pull-to-refresh, refresh() or
 * location events. A successful response clears the shown-id set and rebuilds the banner from the
 * response's focus images. It then drops repeated and banner-duplicated articles before handing
 * everything to DaysFeedAdapter. Ads are only stored when they arrive and reach the adapter on the
 * next feed render. Between onStart and onStop, column subscription changes are written into the
 * adapter's items in place.
 */
package com.miravik.zj24h.ui.fragment;

import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obribex.view.banner.BannerIndicatorLayout;
import com.obribex.view.banner.BannerView;
import com.obribex.view.banner.a_2;
import com.obribex.view.banner.c;
import com.obribex.view.banner.view.BannerViewPager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.miravik.zj24h.R;
import com.miravik.zj24h.net.request.AdRequest;
import com.miravik.zj24h.net.request.DaysFeedRequest;
import com.miravik.zj24h.net.callback.ResponseCallback;
import com.miravik.zj24h.common.constant.PrefKeys;
import com.miravik.zj24h.common.base.BaseFragment;
import com.miravik.zj24h.common.listener.AppBarResettable;
import com.miravik.zj24h.common.listener.ListFilter;
import com.miravik.zj24h.common.listener.Refreshable;
import com.miravik.zj24h.db.PreferenceStore;
import com.miravik.zj24h.domain.ADBean;
import com.miravik.zj24h.domain.ArticleItemBean;
import com.miravik.zj24h.domain.ColumnListBean;
import com.miravik.zj24h.domain.ColumnWrapper;
import com.miravik.zj24h.domain.DaysFeedBean;
import com.miravik.zj24h.domain.eventbus.ColumnChangeEvent;
import com.miravik.zj24h.domain.eventbus.DaysAudioControlEvent;
import com.miravik.zj24h.domain.eventbus.LocationChangeEvent;
import com.miravik.zj24h.domain.eventbus.LocationFailedEvent;
import com.miravik.zj24h.ui.adapter.DaysFeedAdapter;
import com.miravik.zj24h.ui.widget.decoration.DividerItemDecoration;
import com.miravik.zj24h.ui.widget.load.NestedLoadViewHolder;
import com.miravik.zj24h.utils.ArticleNavigator;
import com.miravik.zj24h.utils.StatisticsUtils;
import com.miravik.zj24h.utils.ToastUtils;
import com.miravik.zj24h.utils.ViewUtils;
import com.miravik.zj24h.utils.click.ClickGuard;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 日子 Tab 的 Fragment.
 */
public class TabDayFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, c, Refreshable, ListFilter<List<ArticleItemBean>> {

    /**
     * Bound from the content view by ButterKnife in initView and null before that, which refresh()
     * checks.
     */
    @BindView(R.id.rv_content)
    RecyclerView mRvContent;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout mSrlRefresh;
    @BindView(R.id.tv_toast_msg)
    TextView tvToastMsg;

    private LinearLayoutManager layoutManager;
    private DaysFeedAdapter adapter;
    private HeaderViewHolder headerViewHolder;
    /**
     * Banner items currently shown. The page listener, the page adapter and the tap handler all
     * index into this list by position.
     */
    private List<ArticleItemBean> focusImages;
    private List<ADBean.AdvertisementsBean> adList;
    /**
     * True only for the initial load from initView. It chooses the load indicator and suppresses
     * the update toast in renderFeed.
     */
    private boolean refreshing;
    /**
     * Ids kept by filter. It is cleared at the start of each successful response, so it removes
     * repeats within one response.
     */
    private Set<Integer> shownArticleIds = new HashSet<>();
    /**
     * Focus images of the latest successful response, read by filter to drop articles already
     * shown in the banner.
     */
    private List<ArticleItemBean> focusImageList;

    /**
     * 列表数据渲染
     */
    private void renderFeed(DaysFeedBean model) {
        // The empty view is set only when both the adapter and the new response have no articles.
        // This runs before filtering, so a list that filtering empties does not trigger it.
        if ((adapter.getData() == null || adapter.getData().isEmpty()) && (model.getArticleList() == null || model.getArticleList().isEmpty())) {
            adapter.setEmptyView("稍后刷新试试", R.mipmap.ic_empty_my_msg);
        }
        //过滤已经显示的item
        List<ArticleItemBean> articleItemBeanList = model.getArticleList();
        // filter changes the response list in place, so the adapter, the log and the toast all see
        // the filtered list.
        filter(articleItemBeanList);
        logArticleIds(articleItemBeanList);
        // Read before the adapter receives the new lists; showUpdateToast compares the new ids
        // against it.
        final List<Object> oldList = adapter.getData();
        adapter.setArticleMinSortNum(model.getArticleMinSortNum());
        adapter.setXiaoIceMinSortNum(model.getXiaoIceMinSortNum());
        adapter.setArticleList(articleItemBeanList);
        adapter.setFixedArticleList(model.getFixedArticleList());
        adapter.setColumnList(model.getColunmPosition(), model.getColunmList());
        adapter.setXiaoIceColumnList(model.getXiaoIceColunmPosition(), model.getXiaoIceColunmList());
        adapter.setAdvertisements(adList);
        adapter.notifyDataSetChanged();
        if (!refreshing) {
            showUpdateToast(articleItemBeanList, oldList);
        }
    }

    /**
     * 展示更新提醒 - 资讯更新的条数
     */
    private void showUpdateToast(List<ArticleItemBean> articleItemBeanList, List<Object> oldList) {
        // Nothing shows when the filtered list is null or empty. With no previous data the message
        // gives the whole count. Otherwise it counts new ids missing from the previous article
        // rows, e.g. new 5,6,7 against old 6,7,8 gives 1, while 0 gives the no-update text.
        final int count = articleItemBeanList == null ? 0 : articleItemBeanList.size();
        if (count > 0) {
            String toastMessage;
            if (oldList != null && !oldList.isEmpty()) {//有更新的条数
                List<Integer> oldIds = new ArrayList<>();
                List<Integer> newIds = new ArrayList<>();
                int newCount = 0;
                for (int i = 0; i < count; i++) {
                    final ArticleItemBean bean = articleItemBeanList.get(i);
                    newIds.add(bean.getId());
                }
                for (int i = 0; i < oldList.size(); i++) {
                    Object object = oldList.get(i);
                    // Only article rows are compared; column, ad and other row types in the
                    // adapter data are skipped.
                    if (object instanceof ArticleItemBean) {
                        ArticleItemBean articleItemBean = (ArticleItemBean) object;
                        oldIds.add(articleItemBean.getId());
                    }
                }
                for (Integer integer : newIds) {
                    if (!oldIds.contains(integer)) {
                        newCount++;
                    }
                }
                if (newCount > 0) {
                    toastMessage = "为您更新了" + newCount + "条信息";
                } else {
                    toastMessage = "暂无更新";
                }
            } else {
                toastMessage = "为您更新了" + count + "条信息";
            }
            ToastUtils.showTip(tvToastMsg, toastMessage);
        }
    }

    /**
     * 加载列表数据
     */
    private void loadData(boolean migrated) {
        // Kept in a field, so both the branch below and renderFeed read the mode of the latest
        // call.
        refreshing = migrated;
        DaysFeedRequest request = new DaysFeedRequest(new ResponseCallback<DaysFeedBean>() {
            @Override
            public void onSuccess(DaysFeedBean model) {
                // A failed result leaves the banner, the shown-id set and the list unchanged and
                // only shows the server message.
                if (model.isSucceed()) {
                    // Cleared first so filter starts fresh. focusImageList must be set before
                    // renderFeed, because filter reads it.
                    shownArticleIds.clear();
                    focusImageList = model.getFocusImageList();
                    setupBanner(focusImageList);
                    renderFeed(model);
                } else {
                    showToast(model.getResultMsg());
                }
            }

            @Override
            public void onFinish() {
                // Stops the swipe spinner that refresh() or the pull gesture started.
                ViewUtils.setRefreshing(mSrlRefresh, false);
            }
        });
        // The initial load shows a NestedLoadViewHolder over the refresh layout, sized to the
        // header height. Later loads get a 1000 ms minimum duration instead.
        if (refreshing) {
            NestedLoadViewHolder load = new NestedLoadViewHolder(mSrlRefresh, null);
            load.setHeight(getResources().getDimension(R.dimen.general_header_height));
            request.bindLoadViewHolder(load);
        } else {
            request.setMinDuration(1000L);
        }
        request.bindLifecycle(this);
        request.exe(new Object[0]);
    }

    /**
     * Joins metadata ids with commas and strips the trailing one, e.g. ids 3 and 9 become "3,9".
     * It reports them with the list size under the tab label.
     */
    private void logArticleIds(List<ArticleItemBean> articleList) {
        if (articleList == null || articleList.isEmpty()) {
            return;
        }
        StringBuilder builder = new StringBuilder();
        for (ArticleItemBean item : articleList) {
            builder.append(item.getMetaDataId());
            builder.append(",");
        }
        if (builder.length() == 0) {
            return;
        }
        String dataIds = builder.substring(0, builder.length() - 1);
        StatisticsUtils.trackArticleList("日子", articleList.size(), dataIds);
    }

    /**
     * 初始化橱窗
     */
    private void setupBanner(List<ArticleItemBean> focusImageList) {
        // A null or empty list collapses the banner to height 0 and returns before any listener or
        // adapter is set. Otherwise the height goes back to WRAP_CONTENT.
        boolean empty = true;
        if (focusImageList == null || focusImageList.isEmpty()) {
            empty = true;
        } else {
            empty = false;
        }
        ViewGroup.LayoutParams layoutParams = headerViewHolder.mBannerView.getLayoutParams();
        layoutParams.height = empty ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT;
        headerViewHolder.mBannerView.setLayoutParams(layoutParams);
        if (empty) {
            return;
        }
        // Stored in the field because the anonymous callbacks below look items up by position in
        // it.
        focusImages = focusImageList;
        // The title starts at the first item. The page callback below sets it to the title of the
        // item at each new position.
        headerViewHolder.mTvBannerTitle.setText(focusImages.get(0).getListTitle());
        headerViewHolder.mBannerView.a(new BannerViewPager.e() {
            @Override
            public void a(int position) {
                ArticleItemBean item = focusImages.get(position);
                headerViewHolder.mTvBannerTitle.setText(item.getListTitle());
            }

            @Override
            public void a(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void b(int state) {

            }
        });

        // The constructor gets true only when there are two or more images. The overrides report
        // the item count and build each page as a center-cropped ImageView that Glide loads from
        // the item's focus image.
        a_2 bannerAdapter = new a_2(focusImages.size() > 1) {
            @Override
            public int a() {
                return focusImages.size();
            }

            @Override
            public View a(ViewGroup viewGroup, int index) {
                View inflate = ViewUtils.inflate(R.layout.image_view_item_layout, viewGroup, false);
                ImageView iv = (ImageView) inflate.findViewById(R.id.image_view);
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(getHostContext()).load(focusImages.get(index).getFocusImage()).into(new DrawableImageViewTarget(iv));
                return iv;
            }
        };
        headerViewHolder.mBannerIndicator.setAdapter(new BannerIndicatorLayout.a() {
            @Override
            public View a(int position, View dot, ViewGroup parent) {
                // A reused dot is reset to scale 1 and unselected; when none is passed, a new one
                // is inflated from item_banner_indicator_dot.
                if (dot != null) {
                    dot.setScaleX(1);
                    dot.setScaleY(1);
                    ViewUtils.setSelected(dot, false);
                } else {
                    dot = ViewUtils.inflate(R.layout.item_banner_indicator_dot, parent, false);
                }
                return dot;
            }

            @Override
            public void a(int leftPosition, View leftDot, float positionOffset,
                          int positionOffsetPixels, View rightDot, float positionNext) {
                // Scales move linearly with the offset from 0 to 1. The right dot grows from 1.0
                // to about 1.667 and the left shrinks from about 1.667 to 1.0, e.g. offset 0.5
                // puts both near 1.333.
                if (rightDot != null) {
                    rightDot.setScaleX(0.6666667F * positionOffset + 1.0F);
                    rightDot.setScaleY(0.6666667F * positionOffset + 1.0F);
                }
                if (leftDot != null) {
                    leftDot.setScaleX(1.6666666F - 0.6666667F * positionOffset);
                    leftDot.setScaleY(1.6666666F - 0.6666667F * positionOffset);
                }
            }
        });
        bannerAdapter.a(this);
        // The banner gets its adapter before the indicator is linked to it, so the indicator is
        // set up against a populated banner.
        headerViewHolder.mBannerView.setAdapter(bannerAdapter);
        headerViewHolder.mBannerIndicator.setupWithBanner(headerViewHolder.mBannerView);
    }

    /**
     * Must run after the fragment's views are bound, since it uses mSrlRefresh and mRvContent. The
     * header layout is inflated against the content view without attaching, bound into a
     * HeaderViewHolder and added as the adapter's header.
     */
    private void initHeader() {
        final ViewGroup container = (ViewGroup) getContentView();
        View inflate = ViewUtils.inflate(R.layout.header_days_draft_list, container, false);
        headerViewHolder = new HeaderViewHolder();
        ButterKnife.bind(headerViewHolder, inflate);
        //设置下拉刷新 - 监听
        mSrlRefresh.setOnRefreshListener(this);
        layoutManager = new LinearLayoutManager(getActivity());
        mRvContent.setLayoutManager(layoutManager);
        mRvContent.addItemDecoration(new DividerItemDecoration(6.0, R.color.divider_f5f5f5, 0.0F, 0.0F, true, false));
        mRvContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling stops with the first row fully visible, a parent that implements
                // AppBarResettable is asked to reset its app bar.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                    if (getParentContainer() instanceof AppBarResettable) {
                        ((AppBarResettable) getParentContainer()).resetAppBar();
                    }
                }
            }
        });
        adapter = new DaysFeedAdapter(this);
        adapter.addHeaderView(inflate);
        mRvContent.setAdapter(adapter);

    }

    /**
     * 加载广告位数据
     */
    private void loadAdvertisements() {
        // Requests ads with the single argument 11 and only stores them on success; nothing is
        // redrawn here.
        new AdRequest(new ResponseCallback<ADBean>() {
            @Override
            public void onSuccess(ADBean model) {
                if (model.isSucceed()) {
                    adList = model.getAdvertisements();
                }
            }
        }).bindLifecycle(this).exe(new Object[]{11});
    }

    /**
     * 刷新
     */
    @Override
    public void refresh() {
        // Does nothing until views are bound. From far down the list it first jumps to position
        // 10, so the smooth scroll to the top covers at most ten rows; e.g. a first visible row of
        // 40 jumps to 10. It then shows the spinner and reloads as a pull would.
        if (mRvContent != null) {
            int firstVisibleItem = ((LinearLayoutManager) mRvContent.getLayoutManager()).findFirstVisibleItemPosition();
            if (firstVisibleItem > 10) {
                mRvContent.scrollToPosition(10);
            }
            mRvContent.smoothScrollToPosition(0);
            ViewUtils.setRefreshing(mSrlRefresh, true);
            onRefresh();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Order matters: views are bound, then the header and adapter are built, then the ad
        // request and finally the first feed load in initial mode.
        setContentView(R.layout.fragment_tab_news);
        ButterKnife.bind(this, getContentView());
        initHeader();
        loadAdvertisements();
        loadData(true);
    }

    /**
     * 橱窗 - 图片点击
     *
     * @param view     the view
     * @param position index 点击位置
     */
    @Override
    public void a(View view, int position) {
        //判断当前位置是否合法
        //1.获取 items 中对应 index 的数据.
        //2.打开文章.
        if (position >= 0 && position < focusImages.size()) {
            // Positions outside the current banner list are ignored, and ClickGuard drops quick
            // repeat taps. An accepted tap opens the article by doc type, id, title and link and
            // logs the banner click.
            final ArticleItemBean item = focusImages.get(position);
            if (!ClickGuard.isFastClick()) {
                ArticleNavigator.open(getContext(), item.getDocType(), item.getId(), item.getListTitle(), item.getLinkUrl());
                StatisticsUtils.trackBannerClick(item);
            }
        }

    }

    /**
     * 给定列表过滤之前已经显示过的资讯
     *
     * @param articleItemBeanList 资讯列表; 此方法会将其中作为橱窗内容的部分删除
     */
    @Override
    public void filter(List<ArticleItemBean> articleItemBeanList) {
        // Null or empty input returns at once. The first pass keeps only the first occurrence of
        // each id and records it; the second removes articles whose id matches a banner item. For
        // example, with banner ids {4} the list 4,5,5 becomes 5.
        if (articleItemBeanList == null || articleItemBeanList.isEmpty()) {
            return;
        }
        for (Iterator<ArticleItemBean> iterator = articleItemBeanList.iterator(); iterator.hasNext(); ) {
            ArticleItemBean item = iterator.next();
            if (shownArticleIds.contains(item.getId())) {
                //如果已经显示过该资讯, 过滤掉
                iterator.remove();
            } else {
                shownArticleIds.add(item.getId());
            }
        }
        //过滤橱窗图
        if (focusImageList == null || focusImageList.isEmpty()) {
            return;
        }
        // Banner ids are collected on every call, and Iterator.remove lets the list shrink safely
        // inside the loop.
        List<Integer> integers = new ArrayList<>();
        for (ArticleItemBean item : focusImageList) {
            integers.add(item.getId());
        }
        for (Iterator<ArticleItemBean> iterator = articleItemBeanList.iterator(); iterator.hasNext(); ) {
            //如果资讯位于橱窗图中, 过滤之.
            final ArticleItemBean item = iterator.next();
            if (integers.contains(item.getId())) {
                iterator.remove();
            }
        }
    }

    /**
     * 刷新订阅情况
     */
    @Subscribe
    public void onColumnChangeEvent(ColumnChangeEvent event) {
        // Updates matching articles and the matching columns inside ColumnWrapper rows in place.
        // This method calls no adapter notify.
        if (adapter == null || adapter.getData() == null) {
            return;
        }
        final int columnId = event.getColumnId();
        final int isSubscribed = event.getSubscribedState();
        for (Object object : adapter.getData()) {
            if (object instanceof ArticleItemBean && columnId == ((ArticleItemBean) object).getColumnId()) {
                ((ArticleItemBean) object).setIsSubscribed(isSubscribed);
            }
            if (object instanceof ColumnWrapper) {
                List<ColumnListBean> columnListBeen = ((ColumnWrapper) object).getColumnList();
                if (columnListBeen != null) {
                    for (ColumnListBean columnListBean : columnListBeen) {
                        if (columnId == columnListBean.getId()) {
                            columnListBean.setIsSubscribed(isSubscribed);
                        }
                    }
                }
            }
        }
    }

    @Subscribe
    public void onLocateChange(LocationChangeEvent event) {
        // Reloads only when both saved latitude and longitude are non-empty, whereas a location
        // failure reloads regardless.
        if (!TextUtils.isEmpty(PreferenceStore.getInstance().getString(PrefKeys.KEY_LATITUDE, "")) && !TextUtils.isEmpty(
                PreferenceStore.getInstance().getString(PrefKeys.KEY_LONGITUDE, ""))) {
            loadData(false);
        }
    }

    @Subscribe
    public void onLocationChangeDenied(LocationFailedEvent event) {
        loadData(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Posts a DaysAudioControlEvent each time the fragment pauses.
        EventBus.getDefault().post(new DaysAudioControlEvent());
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh and refresh() both reload in non-initial mode, so the update toast can
        // appear.
        loadData(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts from onStart to onStop, so the @Subscribe handlers run only while the
        // fragment is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Banner 的 ViewHolder
     */
    static class HeaderViewHolder {
        /**
         * Filled by ButterKnife in initHeader from the header layout; the binder assigns these
         * fields directly, so they cannot be private.
         */
        @BindView(R.id.tv_banner_title)
        TextView mTvBannerTitle;
        @BindView(R.id.banner_indicator)
        BannerIndicatorLayout mBannerIndicator;
        @BindView(R.id.banner_view)
        BannerView mBannerView;
    }
}
