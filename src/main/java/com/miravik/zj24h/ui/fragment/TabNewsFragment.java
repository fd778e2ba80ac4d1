/*
 * Shows the news tab: a pull-to-refresh article list whose header holds a banner of focus
 * articles. initContent builds the views and then starts an ad request and a news request
 * independently; ads are only stored and reach the list at the next successful news load. Each
 * successful news load resets the seen-id set, rebuilds the banner, filters the articles and
 * refills NewsListAdapter2, passing refreshTime on to the next request. Swipe refresh, scrollToTop
 * and LocationFailedEvent all reload through loadNews(false), and only those loads show the
 * update-count toast.
 */
package com.miravik.zj24h.ui.fragment;

import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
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
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.Glide;
import com.miravik.zj24h.R;
import com.miravik.zj24h.net.task.NewsRefreshRequest;
import com.miravik.zj24h.net.task.AdRequest;
import com.miravik.zj24h.net.callback.ResponseCallback;
import com.miravik.zj24h.common.base.BaseFragment;
import com.miravik.zj24h.common.listener.AppBarResettable;
import com.miravik.zj24h.common.listener.Refreshable;
import com.miravik.zj24h.common.listener.ListFilter;
import com.miravik.zj24h.domain.ADBean;
import com.miravik.zj24h.domain.ArticleItemBean;
import com.miravik.zj24h.domain.ColumnListBean;
import com.miravik.zj24h.domain.ColumnWrapper;
import com.miravik.zj24h.domain.NewsRefreshBean;
import com.miravik.zj24h.domain.eventbus.ColumnChangeEvent;
import com.miravik.zj24h.domain.eventbus.DaysAudioControlEvent;
import com.miravik.zj24h.domain.eventbus.LocationFailedEvent;
import com.miravik.zj24h.ui.adapter.NewsListAdapter2;
import com.miravik.zj24h.ui.widget.load.NestedLoadViewHolder;
import com.miravik.zj24h.ui.widget.decoration.DividerItemDecoration;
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

public class TabNewsFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        View.OnClickListener, c, Refreshable, ListFilter<List<ArticleItemBean>> {

    @BindView(R.id.tv_banner_title)
    TextView mTvBannerTitle;
    @BindView(R.id.banner_indicator)
    BannerIndicatorLayout mBannerIndicator;
    @BindView(R.id.banner_view)
    BannerView mBannerView;

    private NewsListAdapter2 adapter;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private SwipeRefreshLayout swipeRefresh;

    private TextView toastView;
    private View headerView;

    /**
     * Returned by each successful load and sent with the next request; it is 0 until the first
     * success.
     */
    private long refreshTime;
    /**
     * Filled only by a successful ad response, so it may still be null when the first news
     * response is handled.
     */
    private List<ADBean.AdvertisementsBean> adList;

    /**
     * True only for the first load started from initContent; it selects a load view instead of a
     * delay and suppresses the update toast.
     */
    private boolean manualRefresh;

    /**
     * Banner articles in page order; the title callback, the page builder and the click handler
     * all index into this field.
     */
    private List<ArticleItemBean> bannerList;

    /**
     * Ids already placed in the list for the current response; cleared on each successful response
     * before filtering.
     */
    private Set<Integer> shownIds = new HashSet<>();
    /**
     * Latest focus image list; its ids are removed from the article list so that banner articles
     * do not repeat below the banner.
     */
    private List<ArticleItemBean> focusList;

    private void handleRefresh(NewsRefreshBean entity) {
        // The empty view appears only when the adapter has no items and the response has no
        // articles.
        if ((null == adapter.getItems() || adapter.getItems().isEmpty()) && (null == entity.getArticleList() || entity.getArticleList().isEmpty())) {
            adapter.showEmpty("稍后刷新试试", R.mipmap.ic_empty_my_msg);
        }

        List<ArticleItemBean> newList = entity.getArticleList();
        // Filtering comes before logging and setArticles, so duplicates and banner articles are
        // neither counted nor shown.
        filterDuplicates(newList);
        logArticleIds(newList);

        // Read before the setters below so that showUpdateToast can compare the new articles with
        // what the list held.
        List<Object> items = adapter.getItems();
        adapter.setArticleMinSortNum(entity.getArticleMinSortNum());
        adapter.setXiaoIceMinSortNum(entity.getXiaoIceMinSortNum());
        adapter.setArticles(newList);
        adapter.setFixedArticles(entity.getFixedArticleList());
        adapter.setColumns(entity.getColunmPosition(), entity.getColunmList());
        adapter.setXiaoIceColumns(entity.getXiaoIceColunmPosition(), entity.getXiaoIceColunmList());
        adapter.setAds(adList);
        adapter.notifyDataSetChanged();
        // 手动的不用显示
        if (!manualRefresh) {
            showUpdateToast(newList, items);
        }
    }

    /**
     * Counts new articles whose id is absent from the ArticleItemBean entries of oldData, ignoring
     * other item types. For new ids [1,2,3] and old ids [2,5] the count is 2. If every new id was
     * already present, the no-update message is shown, and an empty new list shows no toast at
     * all.
     */
    private void showUpdateToast(List<ArticleItemBean> newList, List<Object> oldData) {
        int newSize = newList == null ? 0 : newList.size();
        if (newSize > 0) {
            String hintMsg;
            // With no previous items, every new article counts, so the full list size is shown.
            if (null == oldData || oldData.isEmpty()) {
                hintMsg = "为您更新了" + newSize + "条信息";
            } else {
                List<Integer> newIds = new ArrayList<>();
                List<Integer> oldIds = new ArrayList<>();
                for (int i = 0; i < newSize; i++) {
                    newIds.add(newList.get(i).getId());
                }
                for (int i = 0; i < oldData.size(); i++) {
                    if (oldData.get(i) instanceof ArticleItemBean) {
                        oldIds.add(((ArticleItemBean) oldData.get(i)).getId());
                    }
                }
                int realCount = 0;
                for (Integer id : newIds) {
                    if (!oldIds.contains(id)) {
                        realCount++;
                    }
                }
                hintMsg = (realCount > 0 ? ("为您更新了" + realCount + "条信息") : "暂无更新");
            }
            ToastUtils.showInView(toastView, hintMsg);
        }
    }

    /**
     * Sets manualRefresh before building the request, so handleRefresh, called later from
     * onSuccess, sees the mode of this load.
     */
    private void loadNews(boolean isManual) {
        manualRefresh = isManual;
        NewsRefreshRequest request = new NewsRefreshRequest(new ResponseCallback<NewsRefreshBean>() {

            @Override
            public void onSuccess(NewsRefreshBean entity) {
                if (entity.isSucceed()) {
                    // Clearing here lets filterDuplicates start from an empty set for this
                    // response.
                    shownIds.clear();
                    focusList = entity.getFocusImageList();
                    // focusList is assigned before handleRefresh so that filterDuplicates can
                    // strip the banner articles from the new list.
                    setupBanner(focusList);
                    handleRefresh(entity);
                    // refreshTime moves forward only after a successful response has been applied.
                    refreshTime = entity.getRefreshTime();
                } else {
                    showToast((CharSequence) entity.getResultMsg());
                }
            }

            @Override
            public void onFinish() {
                // 请求结束的通用处理
                ViewUtils.setRefreshing(swipeRefresh, false);
            }

        });
        // The first load shows a NestedLoadViewHolder inside the refresh layout, with its slogan
        // offset by the header height; later loads use setDelay(1000) instead.
        if (manualRefresh) {
            NestedLoadViewHolder loadView = new NestedLoadViewHolder(swipeRefresh, null);
            loadView.setSloganBottomMargin(getResources().getDimension(R.dimen.general_header_height));
            request.setLoadView(loadView);
        } else {
            request.setDelay(1000);
        }
        request.setFilter(this);
        request.execute(refreshTime);
    }

    private void logArticleIds(List<ArticleItemBean> articles) {
        if (null != articles && !articles.isEmpty()) {
            StringBuilder builder = new StringBuilder();
            for (ArticleItemBean bean : articles) {
                builder.append(bean.getMetaDataId()).append(",");
            }
            if (builder.length() != 0) {
                // Drops the trailing comma: ids 7 and 9 build "7,9," and are logged as "7,9" with
                // a count of 2.
                String metaDataIds = builder.substring(0, builder.length() - 1);
                StatisticsUtils.logExposure("新闻", articles.size(), metaDataIds);
            }
        }
    }

    private void setupBanner(List<ArticleItemBean> bannerList) {
        boolean isEmpty = null == bannerList || bannerList.isEmpty();
        ViewGroup.LayoutParams layoutParams = mBannerView.getLayoutParams();
        // A null or empty list collapses the banner to height 0, and a non-empty one restores
        // WRAP_CONTENT, so a later load can show it again.
        layoutParams.height = isEmpty ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT;
        mBannerView.setLayoutParams(layoutParams);

        // When the list is empty, the bannerList field keeps its previous value.
        if (!isEmpty) {
            this.bannerList = bannerList;
            // 初始化展示文字
            ArticleItemBean firstBean = this.bannerList.get(0);
            mTvBannerTitle.setText(firstBean.getListTitle());
            mBannerView.a(new BannerViewPager.e() {
                @Override
                public void a(int i) {
                    // Reads the field at call time, so the title follows whichever list was
                    // assigned last.
                    ArticleItemBean bean = TabNewsFragment.this.bannerList.get(i);
                    mTvBannerTitle.setText(bean.getListTitle());
                }

                @Override
                public void a(int i, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void b(int i) {

                }
            });

            a_2 bannerAdapter = new a_2(this.bannerList.size() > 1) {

                @Override
                public int a() {
                    return TabNewsFragment.this.bannerList.size();
                }

                @Override
                public View a(ViewGroup parentView, int position) {
                    View inflate = ViewUtils.inflate(R.layout.image_view_item_layout, parentView, false);
                    ImageView imageView = (ImageView) inflate.findViewById(R.id.image_view);
                    // Each page image is center-cropped and loaded by Glide from the article's
                    // focus image.
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    Glide.with(getHostContext())
                            .load(TabNewsFragment.this.bannerList.get(position).getFocusImage())
                            .into(new DrawableImageViewTarget(imageView));
                    return imageView;
                }
            };
            mBannerIndicator.setAdapter(new BannerIndicatorLayout.a() {

                @Override
                public View a(int position, View convertView, ViewGroup parent) {
                    View view;
                    // Recycled dots are reset to scale 1 and made visible before reuse.
                    if (convertView != null) {
                        view = convertView;
                        view.setScaleX(1f);
                        view.setScaleY(1f);
                        ViewUtils.setVisible(view, true);
                    } else {
                        view = ViewUtils.inflate(R.layout.item_banner_indicator_dot, parent, false);
                    }
                    return view;
                }

                @Override
                public void a(int position, View convertView, float indicatorScale, int index,
                               View target, float targetScale) {
                    if (target != null) {
                        // The target dot grows from scale 1 to 5/3 as indicatorScale goes from 0
                        // to 1, while convertView shrinks from 5/3 to 1; at 0.5 both sit at 4/3.
                        float scale = 1 + 2f / 3f * indicatorScale;
                        target.setScaleX(scale);
                        target.setScaleY(scale);
                    }

                    if (convertView != null) {
                        float scale = 5f / 3f - 2f / 3f * indicatorScale;
                        convertView.setScaleX(scale);
                        convertView.setScaleY(scale);
                    }
                }

            });
            // This fragment implements c, and its a(View, int) below opens the banner article at a
            // given position.
            bannerAdapter.a(this);
            mBannerView.setAdapter(bannerAdapter);
            mBannerIndicator.setupWithBanner(mBannerView);
        }
    }

    private void initViews() {
        recyclerView = (RecyclerView) findView(R.id.rv_content);
        swipeRefresh = (SwipeRefreshLayout) findView(R.id.srl_refresh);
        toastView = (TextView) findView(R.id.tv_toast_msg);
        // Inflated against the content view for its layout params but not attached; it is handed
        // to the adapter as the list header.
        headerView = ViewUtils.inflate(R.layout.header_news_draft_list, (ViewGroup) getContentView(), false);
        swipeRefresh.setOnRefreshListener(this);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(5.5, R.color.divider_f5f5f5, 0, 0, true, false));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only when scrolling stops with row 0 fully visible does the parent host, if it
                // implements AppBarResettable, get its app bar reset.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int first = layoutManager.findFirstCompletelyVisibleItemPosition();
                    if (first == 0 && getParentHost() instanceof AppBarResettable) {
                        ((AppBarResettable) getParentHost()).resetAppBar();
                    }
                }
            }
        });
        adapter = new NewsListAdapter2(this);
        adapter.setHeaderView(headerView);
        recyclerView.setAdapter(adapter);
        // Binding against headerView fills the banner fields, which setupBanner needs when the
        // first response arrives.
        ButterKnife.bind(this, headerView);
    }

    private void loadAds() {
        new AdRequest(new ResponseCallback<ADBean>() {

            @Override
            public void onSuccess(ADBean entity) {
                if (entity.isSucceed()) {
                    adList = entity.getAdvertisements();
                }
            }

        }).setFilter(this).execute(10);
    }

    @Override
    public void scrollToTop() {
        if (null != recyclerView) {
            // From far down the list it first jumps to row 10, so the smooth scroll covers at most
            // ten rows: from row 50 it jumps to 10 and animates to 0, while from row 6 it animates
            // directly.
            int first = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            if (first > 10) {
                recyclerView.scrollToPosition(10);
            }
            recyclerView.smoothScrollToPosition(0);
            // Shows the spinner and reloads with manualRefresh false, so the update toast appears
            // once the response arrives.
            ViewUtils.setRefreshing(swipeRefresh, true);
            onRefresh();
        }
    }

    @Override
    protected void initContent(Bundle savedInstanceState) {
        super.initContent(savedInstanceState);
        setContentLayout(R.layout.fragment_tab_news);
        // initViews must run first, because both request callbacks use the adapter, the banner
        // fields and the refresh layout that it sets up.
        initViews();
        loadAds();
        loadNews(true);
    }

    @Override
    public void a(View v, int position) {
        // Positions outside bannerList are ignored; a valid position opens that article and logs
        // the click.
        if (position >= 0 && position < bannerList.size()) {
            ArticleItemBean bean = bannerList.get(position);
            if (null != bean) {
                ArticleNavigator.open(getContext(), bean);
                StatisticsUtils.logArticleClick(bean);
            }
        }
    }

    /**
     * Removes, in place, articles whose id was already seen, keeping the first occurrence and
     * recording each kept id in shownIds, so ids [4,7,4] with an empty set become [4,7]. A second
     * pass then removes any article whose id is in focusList, although that id stays in shownIds.
     */
    @Override
    public void filterDuplicates(List<ArticleItemBean> dataList) {
        if (null != dataList && !dataList.isEmpty()) {
            Iterator<ArticleItemBean> iterator = dataList.iterator();
            while (iterator.hasNext()) {
                ArticleItemBean next = iterator.next();
                if (shownIds.contains(next.getId())) {
                    iterator.remove();
                } else {
                    shownIds.add(next.getId());
                }
            }
            if (null != focusList && !focusList.isEmpty()) {
                List<Integer> ids = new ArrayList<>();
                for (ArticleItemBean bean : focusList) {
                    ids.add(bean.getId());
                }
                Iterator<ArticleItemBean> iterator1 = dataList.iterator();
                while (iterator1.hasNext()) {
                    ArticleItemBean next = iterator1.next();
                    if (ids.contains(next.getId())) {
                        iterator1.remove();
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (ClickGuard.isAllowed()) {
        }
    }

    @Subscribe
    public void onColumnChangeEvent(ColumnChangeEvent event) {
        // Copies a column's new subscribed state onto every article with that column id and onto
        // matching entries inside each ColumnWrapper's column list.
        if (null != adapter && null != adapter.getItems()) {
            int columnId = event.getColumnId();
            int isSubscribed = event.getSubscribedState();
            for (Object entity : adapter.getItems()) {
                if (entity instanceof ArticleItemBean) {
                    if (columnId == ((ArticleItemBean) entity).getColumnId()) {
                        ((ArticleItemBean) entity).setIsSubscribed(isSubscribed);
                    }
                }
                if (entity instanceof ColumnWrapper) {
                    List<ColumnListBean> columnList = ((ColumnWrapper) entity).getColumnList();
                    if (null == columnList) {
                        continue;
                    }
                    for (ColumnListBean bean : columnList) {
                        if (columnId == bean.getId()) {
                            bean.setIsSubscribed(isSubscribed);
                        }
                    }
                }
            }
        }
    }

    @Subscribe
    public void onLocationChangeDenied(LocationFailedEvent event) {
        // Reloads as a later load, so the update toast applies.
        loadNews(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Posts the same DaysAudioControlEvent that TabHomeFragment posts when a tab is
        // unselected, here each time this fragment pauses.
        EventBus.getDefault().post(new DaysAudioControlEvent());
    }

    @Override
    public void onRefresh() {
        loadNews(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // mBannerView.c() here and d() in onStop bracket the started period, together with the
        // EventBus registration.
        mBannerView.c();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        mBannerView.d();
        try {
            // Exceptions from unregister are printed and swallowed, so onStop finishes.
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
