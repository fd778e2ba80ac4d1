/*
 * Shows one news channel as a refreshable list with a banner header. The first view creation reads
 * the channel id and name, builds the list, and starts the ad request and the first news request.
 * Pull-to-refresh, tab reselect and a change of the activity-wide refresh marker all lead to
 * `loadNews`. That request sends the last refresh time and the ids and modify times of the shown
 * articles. Its response drops items that are now filtered, updates the banner and puts new
 * articles at the top. Load more goes through `loadData` and `onDataLoaded`, driven by two
 * sort-number cursors. `shownArticleIds` and `shownModifyTimes` are parallel lists that must stay
 * index-aligned.
 */
package com.h24.news.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obribex.adapter.click.OnItemClickListener;
import com.obribex.adapter.page.LoadMoreCallback;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.common.listener.OnScrollStateListener;
import com.drabetro.qjwb.common.listener.OnTabReselectListener;
import com.drabetro.qjwb.domain.RefreshMarker;
import com.drabetro.qjwb.ui.widget.NoAnimViewPager;
import com.drabetro.qjwb.ui.widget.load.RefreshLoading;
import com.drabetro.qjwb.utils.ListUtils;
import com.drabetro.qjwb.utils.biz.AppContextUtil;
import com.h24.common.api.base.ApiCallback;
import com.h24.common.base.BaseFragment;
import com.h24.common.bean.ArticleItemBean;
import com.miravik.zj24h.domain.find.FocusImageBean;
import com.h24.news.adapter.NewsAdapter;
import com.miravik.zj24h.domain.ADBean;
import com.h24.news.bean.NewsBean;
import com.h24.news.header.NewsBannerHeader;
import com.h24.news.header.refresh.NewsRefreshHeader;
import com.h24.statistics.wm.StatisticsManager;
import com.h24.statistics.wm.entity.StatisticsEntity;
import com.h24.statistics.wm.util.DocTypeUtils;
import com.welveria.refresh.RefreshLayout;
import com.welveria.refresh.callback.OnRefreshCallback;

import lib.app.common.StringUtils;
import lib.app.common.load.EmptyPageEntity;
import lib.app.common.load.LoadMoreListener;
import lib.app.news.callback.ArticlesLoadListener;
import lib.app.news.decoration.ListDividerBuilder;
import lib.app.news.task.AdListTask;
import lib.app.news.task.NewsListTask;
import lib.app.news.task.NewsMoreTask;
import lib.app.news.util.ArticleFilter;
import lib.app.news.viewmodel.RefreshViewModel;
import lib.network.core.ApiTask;
import lib.network.core.callback.LoadingCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RecommendFragment extends BaseFragment implements OnRefreshCallback, OnTabReselectListener, LoadMoreListener<NewsBean>,ArticlesLoadListener<List<ArticleItemBean>> {

    /**
     * Read from the arguments on first creation. It stays 0 if there are no arguments.
     */
    private int channelId;
    private String channelName;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refresh_layout)
    RefreshLayout refreshLayout;
    /**
     * Created in `initViews`. Both refresh and load more write into it.
     */
    private NewsAdapter adapter;
    /**
     * 置顶新闻
     */
    private List<ArticleItemBean> fixedArticles;
    private List<FocusImageBean> focusImages;
    /**
     * Set only by a successful ad response, so it can still be null when the first news response
     * is rendered.
     */
    private List<ADBean.AdvertisementsBean> advertisements;
    /**
     * 文章最小排序号
     */
    private long articleMinSortNum;
    /**
     * 小冰文章最小排序号
     */
    private long xiaoIceMinSortNum;
    /**
     * Whether a refresh response has set the sort numbers. A failed first load leaves it false, so
     * the next successful refresh sets them.
     */
    private boolean sortNumSet;

    private NewsRefreshHeader refreshHeader;
    private NewsBannerHeader bannerHeader;
    /**
     * 当前页面显示的文章列表
     */
    private List<Integer> shownArticleIds = new ArrayList<>();
    private List<Long> shownModifyTimes = new ArrayList<>();
    /**
     * 0 until the first successful news response. It is sent as the first request argument.
     */
    private long lastRefreshTime;
    /**
     * True when `onCreateView` returned the cached `rootView` rather than inflating a new one.
     */
    private boolean viewReused=false;

    private void loadAds() {
        new AdListTask(new ApiCallback<ADBean>() {
            @Override
            public void onSuccess(ADBean data) {
                if (null != data && data.isSucceed()) {
                    advertisements = data.getAdvertisements();
                }
            }
        }).setTag(this).execute(14,channelId);
    }

    /**
     * True only from `onViewCreated` until the first `onRefresh`.
     */
    private boolean firstLoad;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept and returned again on later calls, so the list and its data
        // survive the view being recreated.
        if (rootView == null) {
            viewReused = false;
            rootView = inflater.inflate(R.layout.fragment_channel, container, false);
        }else {
            viewReused = true;
        }
        return rootView;
    }
    private View rootView;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // On reuse the views, the observer and the data already exist. Running setup again would
        // add a second observer and reload the list.
        if(!viewReused){
            if (null != getArguments()) {
                channelId = getArguments().getInt("channel_id");
                channelName = getArguments().getString("channel_name", "");
            }
            // true makes the next response replace the list.
            firstLoad = true;
            initViews();
            observeRefreshMarker();
            // The two requests run independently. If the ads arrive after the news, the first
            // render has no ads.
            loadAds();
            loadNews();
        }

    }

    private void loadNews() {
        ApiTask task = new NewsListTask(new ApiCallback<NewsBean>() {
            @Override
            public void onCancel() {
                // A cancelled request is shown as "already up to date", and the refresh animation
                // still stops.
                showRefreshMessage(AppContextUtil.getString(R.string.news_refresh_already_new));
            }

            @Override
            public void onSuccess(NewsBean data) {
                if (null != data && data.isSucceed()) {
                    // Set before the list is processed, so the next request asks relative to this
                    // response.
                    lastRefreshTime = System.currentTimeMillis();
                    removeFilteredArticles(data.getRefreshArticleList());
                    // Must run before `handleNews`, which reads `focusImages` when it filters
                    // articles.
                    updateBanner(data);
                    handleNews(data);
                    // Only the first successful response sets the load-more cursor. Refreshes add
                    // newer items in front and leave it unchanged.
                    if (!sortNumSet) {
                        sortNumSet = true;
                        articleMinSortNum = data.getArticleMinSortNum();
                        xiaoIceMinSortNum = data.getXiaoIceMinSortNum();
                    }
                }else{
                    showRefreshMessage(AppContextUtil.getString(R.string.error_network_failed_retry));

                }
            }

            @Override
            public void onError(String msg, int errorCode) {
                showRefreshMessage(AppContextUtil.getString(R.string.error_network_failed_retry));
            }

        });
        // Only the first load shows the layout's loading view. Later refreshes use the pull header
        // and get a 1000 ms minimum delay instead.
        if (firstLoad) {
            task.setListener(new RefreshLoading(refreshLayout, null));
        } else {
            task.setMinDelay(1000L);
        }
        task.setTag(getActivity());
        // The ids and times are joined with ";". For example, shown ids [5, 9] are sent as "5;9".
        task.execute(lastRefreshTime, StringUtils.join(";", shownArticleIds), StringUtils.join(";", shownModifyTimes));
    }

    private void observeRefreshMarker() {
        // The marker lives in an activity-scoped view model, so without an activity nothing is
        // observed. The observer is tied to this fragment's lifecycle.
        if (getActivity() == null) return;
        ViewModelProviders.of(getActivity()).get(RefreshViewModel.class).getRefreshMarker().observe(this, new Observer<RefreshMarker>() {
            @Override
            public void onChanged(@Nullable RefreshMarker refreshMarker) {
                // Any change of the marker scrolls to the top and starts a refresh.
                onTabReselected(true);
            }
        });
    }

    private void initViews() {
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycler.addItemDecoration(new ListDividerBuilder(getContext())
                .height(1.0F)
                .margin(15.0F)
                .color(R.color.divider_f0f0f0)
                .build());
        mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Scroll state is passed on only when the parent is a `NoAnimViewPager` whose
                // target implements `OnScrollStateListener`.
                if (rootView.getParent() instanceof NoAnimViewPager) {
                    Object obj = ((NoAnimViewPager) rootView.getParent()).getTarget();
                    if (obj instanceof OnScrollStateListener) {
                        ((OnScrollStateListener) obj).onScrollStateChanged(recyclerView, newState);
                    }
                }
            }
        });
        refreshHeader = new NewsRefreshHeader(getContext());
        refreshLayout.setHeaderView(refreshHeader);
        refreshLayout.setOnRefreshCallback(this);
        // The fragment is passed twice because it implements both `LoadMoreListener` and
        // `ArticlesLoadListener`.
        adapter = new NewsAdapter(this, this);
        adapter.setOnItemClickListener(new OnItemClickListener(){

            @Override
            public void onItemClick(View v, int position) {
                // Only article items send the statistics event. Other item types are ignored.
                Object obj=adapter.getData(position);
                if(obj instanceof ArticleItemBean){
                    ArticleItemBean bean = (ArticleItemBean) obj;
                    StatisticsEntity entity = new StatisticsEntity()
                            .eventCode("3066")
                            .eventName("进入文章详情页")
                            .metaDataId(bean.getMetaDataId())
                            .articleId(bean.getId())
                            .articleTitle(bean.getListTitle())
                            .columnId(bean.getColumnId())
                            .columnName(bean.getColumnName())
                            .docType(DocTypeUtils.convert(bean.getDocType()))
                            .pageType("C01")
                            .channelId(channelId)
                            .channelName(channelName)
                            .pageName("首页")
                            .url(bean.getLinkUrl());
                    // The pinned position is added only for top articles.
                    if(bean.isTop()){
                        entity.topPosition(String.valueOf(bean.getFixedSortNum()));
                    }
                    StatisticsManager.track(entity);
                }


            }
        });
        adapter.setChannelId(channelId);
        adapter.setChannelName(channelName);
        bannerHeader = new NewsBannerHeader(mRecycler);
        bannerHeader.setChannelId(channelId);
        bannerHeader.setChannelName(channelName);
        // The banner header is added before `setAdapter`, so the first layout already includes it.
        adapter.addHeaderView(bannerHeader);
        adapter.setEmptyPage(new EmptyPageEntity("稍后刷新试试", R.mipmap.ic_empty_my_msg));
        mRecycler.setAdapter(adapter);
    }

    private void updateBanner(NewsBean data) {
        focusImages = data.getFocusImageList();
        bannerHeader.setFocusImages(focusImages);
    }

    /**
     * Counts the new articles that are not already in the list. With docs [1, 2, 3] and existing
     * articles [2, 7] the count is 2. If the count is 0, the message stays "already up to date".
     */
    private void showRefreshResult(List<ArticleItemBean> docs, List<Object> existItems) {
        String msg = AppContextUtil.getString(R.string.news_refresh_already_new);
        int total = docs == null ? 0 : docs.size();
        if (total > 0) {
            // With nothing shown yet, every doc counts as new.
            if (existItems == null || existItems.isEmpty()) {
                msg = String.format(AppContextUtil.getString(R.string.news_refresh_count), total);
            } else {
                List<Integer> ids = new ArrayList<>();
                List<Integer> existIds = new ArrayList<>();
                for (int i = 0; i < total; i++) {
                    ids.add(docs.get(i).getId());
                }
                for (int i = 0; i < existItems.size(); i++) {
                    if (existItems.get(i) instanceof ArticleItemBean) {
                        existIds.add(((ArticleItemBean) existItems.get(i)).getId());
                    }
                }
                int count = 0;
                for (Integer id : ids) {
                    if (!existIds.contains(id)) {
                        count++;
                    }
                }
                if (count > 0) {
                    msg = String.format(AppContextUtil.getString(R.string.news_refresh_count), count);
                }
            }
        }
        showRefreshMessage(msg);
    }

    private void showRefreshMessage(String msg) {
        // The result text is set first, so the header can show it as the refresh stops.
        refreshHeader.setRefreshResult(msg);
        refreshLayout.stopRefresh();
    }

    @Override
    public void onRefresh() {
        // Resets load-more before new data replaces the head of the list.
        adapter.resetLoadMore();
        firstLoad = false;
        loadNews();
    }

    @Override
    public void onTabReselected(boolean refresh) {
        mRecycler.scrollToPosition(0);
        // Skipped while a refresh is running, so a repeat reselect cannot start a second request.
        if (refresh && !refreshLayout.isRefreshing()) {
            refreshLayout.startRefresh();
            onRefresh();
        }
    }

    @Override
    public void onDataLoaded(NewsBean data, LoadMoreCallback callback) {
        if (null != data && null != adapter) {
            // Each load-more page moves both cursors to that page's minimum values, so the next
            // `loadData` continues after it. A null page leaves the cursors unchanged.
            articleMinSortNum = data.getArticleMinSortNum();
            xiaoIceMinSortNum = data.getXiaoIceMinSortNum();
            adapter.addMoreData(data, callback);
        }
    }

    private void handleNews(NewsBean data) {
        // A null list becomes an empty list, so the size checks below hold.
        List<ArticleItemBean> docs = data.getArticleList() == null ? new ArrayList<ArticleItemBean>() : data.getArticleList();
        fixedArticles = data.getFixedArticleList();
        // Only when both the article list and the pinned list are empty does this branch replace
        // the data with null.
        if (ListUtils.isEmpty(docs)
                && ListUtils.isEmpty(fixedArticles)) {
            showRefreshMessage(AppContextUtil.getString(R.string.news_refresh_ding));
            adapter.updateData(null, true);
        } else {
            // Taken before `onArticlesLoaded` and `setData`, for the "new items" count at the end.
            List<Object> items = adapter.getDataList();
            // Removes already-shown ids from `docs` in place and records the rest as shown.
            onArticlesLoaded(docs);
            if (firstLoad) {
                adapter.setData(docs);
            } else {
                // The id of the top article from before this refresh, or -1 when the list is
                // empty, marks where the previously read items begin.
                List list = new ArrayList<>(adapter.getArticleList());
                if(!list.isEmpty()){
                    firstArticleId = ((ArticleItemBean)list.get(0)).getId();
                }else {
                    firstArticleId=-1;
                }
                applyArticleStates(list,fixedArticles);
                applyFocusStates(list,focusImages);

                ArticleFilter.filterFixedByFocus(fixedArticles, focusImages);
                // New articles go in front of the existing ones.
                list.addAll(0, docs);
                adapter.setData(list);
            }
            adapter.setFixedArticles(fixedArticles);
            adapter.setAdvertisements(advertisements);
            // The last-read marker is set only when new articles arrived and an earlier top
            // article with a positive id existed.
            if (docs.size() > 0 && firstArticleId > 0) {
                adapter.setLastReadId(firstArticleId);
            }
            adapter.notifyDataSetChanged();
            // The first load shows no "N new" message. Its loading view is handled by
            // `RefreshLoading`.
            if (!firstLoad) {
                showRefreshResult(docs, items);
            }
        }
    }

    private int firstArticleId =-1;

    @Override
    public void loadData(LoadingCallback<NewsBean> callback) {
        // Uses the cursor set by the first successful load or by the last onDataLoaded.
        new NewsMoreTask(callback).execute(articleMinSortNum, xiaoIceMinSortNum);
    }

    @Override
    public void onArticlesLoaded(List<ArticleItemBean> docs) {
        // A null or empty list is left unchanged.
        if(ListUtils.isEmpty(docs)){
            return;
        }
        Iterator<ArticleItemBean> iterator = docs.iterator();
        while (iterator.hasNext()) {
            ArticleItemBean doc = iterator.next();
            // An id seen earlier, including earlier in this same batch, is dropped. A batch [4, 4]
            // keeps only the first 4.
            if (shownArticleIds.contains(doc.getId())) {
                iterator.remove();
            } else {
                shownArticleIds.add(doc.getId());
                shownModifyTimes.add(doc.getLastModifyTime());
            }
        }
        // Applies the focus-image and pinned-article rules from the latest refresh to the new
        // docs.
        applyFocusStates(docs,focusImages);
        applyArticleStates(docs, fixedArticles);
        ArticleFilter.filterFixedByFocus(fixedArticles, focusImages);

    }

    private void applyArticleStates(List<ArticleItemBean> docs, List<ArticleItemBean> fixedArticles) {
        ArticleFilter.filterFixed(docs, fixedArticles, shownArticleIds, shownModifyTimes);
    }

    private void removeFilteredArticles(List<ArticleItemBean> newDocs) {
        // Does nothing before the adapter exists, or when either the response or the list is
        // empty.
        if(null==adapter||null==newDocs||newDocs.isEmpty()){
            return;
        }
        List<Object> currentItems=adapter.getDataList();
        if(null==currentItems||currentItems.isEmpty()){
            return;
        }
        // Removes items through the iterator of the adapter's own data list, so removals change
        // that list directly.
        Iterator<Object> iterator=currentItems.iterator();
        while (iterator.hasNext()){
            Object obj= iterator.next();
            if(obj instanceof ArticleItemBean){
                ArticleItemBean existItem= (ArticleItemBean) obj;
                /**
                 * 过滤已经不显示的文章
                 */
                for(ArticleItemBean item:newDocs){
                    if(existItem.getId()==item.getId()){
                        // A filtered article is removed from the list and from both shown lists.
                        // Any other match copies the fresh data onto the existing item in place.
                        if(item.isFilter()){
                            // `remove(int)` removes by position, so the id and its modify time at
                            // the same index go together.
                            int index = shownArticleIds.indexOf(item.getId());
                            if (index >= 0) {
                                shownArticleIds.remove(index);
                                shownModifyTimes.remove(index);
                            }
                            iterator.remove();
                        }else {
                            //更新当前列表的文章数据 信息
                            existItem.copyOf(item);
                        }
                    }
                }
            }
        }

    }

    /**
     * Applies the shared focus-filter rule, passing the shown lists so they can be updated along
     * with `docs`.
     */
    private void applyFocusStates(List<ArticleItemBean> docs, List<FocusImageBean> focusImages) {
        ArticleFilter.filterFocus(docs, focusImages, shownArticleIds, shownModifyTimes);
    }
}
