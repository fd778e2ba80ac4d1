/*
 * Shows a channel's news feed in a RecyclerView with a focus-image banner header, pinned articles,
 * feed ads and a hottest-articles block, and supports pull-to-refresh and load-more. On first view
 * creation it reads the channel arguments, builds the list, observes an activity-scoped refresh
 * marker, and requests ads and news. Each successful news response passes through
 * updateDisplayedArticles, applyFocusImages and applyNews in that order. The parallel displayedIds
 * and displayedModifyTimes lists record what has been shown, so an article appears only once.
 * Load-more pages are fetched with minimum sort numbers kept from the first response and then from
 * each later page.
 */
package com.h24.news.fragment;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.common.listener.RefreshListener;
import com.drabetro.qjwb.common.listener.ScrollStateListener;
import com.drabetro.qjwb.domain.RefreshMarker;
import com.drabetro.qjwb.ui.widget.NoAnimViewPager;
import com.drabetro.qjwb.ui.widget.load.LoadingCallback;
import com.drabetro.qjwb.utils.biz.ViewInflater;
import com.drabetro.qjwb.utils.ListUtils;
import com.h24.common.JoinUtils;
import com.h24.common.adapter.EmptyViewBean;
import com.h24.common.adapter.DataCallback;
import com.h24.common.api.base.ApiCallback2;
import com.h24.common.base.BaseFragment;
import com.h24.common.bean.ArticleItemBean;
import com.miravik.zj24h.domain.find.FocusImageBean;
import com.h24.common.util.StringUtils;
import com.h24.news.callback.ArticleCallback;
import com.h24.news.request.AdRequest;
import com.h24.news.request.NewsListRequest;
import com.h24.news.request.NewsRefreshRequest;
import com.h24.news.adapter.NewsAdapter;
import com.miravik.zj24h.domain.ADBean;
import com.h24.news.bean.NewsBean;
import com.h24.news.decoration.DividerBuilder;
import com.h24.news.header.NewsBannerHeader;
import com.h24.news.header.refresh.NewsRefreshHeader;
import com.h24.news.viewmodel.RefreshMarkerViewModel;
import com.h24.statistics.sc.ScStatistics;
import com.h24.statistics.sc.ScEventBuilder;
import com.h24.statistics.wm.WmStatistics;
import com.h24.statistics.wm.type.ContentTypes;
import com.h24.statistics.wm.entity.WmEvent;
import com.core.network.callback.NetworkCallback;
import com.welveria.refresh.RefreshLayout;
import com.welveria.refresh.a.b;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class HotFragment extends BaseFragment implements RefreshListener, DataCallback<NewsBean>, ArticleCallback<List<ArticleItemBean>>, b {

    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refresh_layout)
    RefreshLayout refreshLayout;

    private View rootView;
    private int channelId;
    private String channelName;
    private NewsAdapter adapter;
    private NewsBannerHeader bannerHeader;
    private NewsRefreshHeader refreshHeader;
    private List<FocusImageBean> focusImages;
    private List<ADBean.AdvertisementsBean> advertisements;
    private List<ArticleItemBean> fixedArticles;
    /**
     * Set by onCreateView when the cached rootView is returned, so onViewCreated skips setup and
     * reloading.
     */
    private boolean viewReused = false;
    /**
     * True until the first pull-to-refresh. It decides whether loadNews shows a loading view or
     * uses a minimum delay, and whether applyNews replaces the rows or merges into them.
     */
    private boolean firstLoad;
    /**
     * Load-more cursor, set from the first successful news response and from each load-more page,
     * then passed to NewsRefreshRequest.
     */
    private long articleMinSortNum;
    private long xiaoIceMinSortNum;
    /**
     * Makes sure only the first successful news response sets the load-more cursors, so later
     * refreshes do not overwrite them.
     */
    private boolean sortNumSet;
    /**
     * Zero until the first successful response; sent with every news request.
     */
    private long lastRefreshTime;
    /**
     * Parallel to displayedModifyTimes: index i of both lists describes the same article, so every
     * removal takes the same index from both.
     */
    private List<Integer> displayedIds = new ArrayList<>();
    private List<Long> displayedModifyTimes = new ArrayList<>();
    /**
     * First article ID before the latest refresh merge, or -1 when there were no articles; only
     * positive values reach the adapter.
     */
    private int lastTopId=-1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept across view recreation, so later calls return the same
        // hierarchy and mark it reused.
        if (null == rootView) {
            viewReused = false;
            rootView = inflater.inflate(R.layout.fragment_channel, container, false);
        } else {
            viewReused = true;
        }
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Skipped for a reused view, because its list, adapter and observer are already set up and
        // its data already loaded.
        if (!viewReused) {
            if (null != getArguments()) {
                channelId = getArguments().getInt("channel_id");
                channelName = getArguments().getString("channel_name", "");
            }

            firstLoad = true;

            initRecyclerView();//初始化列表
            observeRefreshMarker();//监听刷新命令

            loadAdvertisements();//请求广告
            loadNews();//请求新闻列表数据
        }
    }

    private void initRecyclerView() {
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycler.addItemDecoration(new DividerBuilder(getContext()).setHeight(1.0F).setLeftMargin(15.0f).setColorRes(R.color.divider_f0f0f0).build());
        mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Scroll state is forwarded only when this page sits directly in a NoAnimViewPager
                // whose target implements ScrollStateListener.
                if (rootView.getParent() instanceof NoAnimViewPager) {
                    Object o = ((NoAnimViewPager) rootView.getParent()).getTarget();
                    if (o instanceof ScrollStateListener) {
                        ((ScrollStateListener) o).onScrollStateChanged(recyclerView, newState);
                    }
                }
            }
        });
        refreshHeader = new NewsRefreshHeader(getContext());
        refreshLayout.setHeaderView(refreshHeader);
        refreshLayout.setOnRefreshCallback(this);

        adapter = new NewsAdapter(this, this);
        adapter.setOnItemClickListener(new com.obribex.adapter.a.c() {
            @Override
            public void a(View view, int position) {
                Object bean = adapter.getData(position);
                // Clicks on rows that are not ArticleItemBean report nothing.
                if (bean instanceof ArticleItemBean) {
                    ArticleItemBean articleItemBean = (ArticleItemBean) bean;
                    WmEvent wmEvent = new WmEvent().setEventCode("3066").setEventName("").setMetaDataId(articleItemBean.getMetaDataId()).setArticleId(articleItemBean.getId()).setTitle(articleItemBean.getListTitle())
                            .setColumnId(articleItemBean.getColumnId()).setColumnName(articleItemBean.getColumnName())
                            .setContentType(ContentTypes.fromDocType(articleItemBean.getDocType())).setExtra("")
                            .setChannelId(channelId).setChannelName(channelName).setPageType("").setUrl(articleItemBean.getLinkUrl());

                    // Pinned articles also report their fixed sort number as the top position.
                    if (articleItemBean.isTop()) {
                        wmEvent.setTopPosition(String.valueOf(articleItemBean.getFixedSortNum()));
                    }

                    WmStatistics.report(wmEvent);

                    ScEventBuilder builder = ScEventBuilder.create("AppContentClick").setMetaDataId(articleItemBean.getMetaDataId()).setArticleId(articleItemBean.getId())
                            .setTitle(articleItemBean.getListTitle()).setColumnId(articleItemBean.getColumnId()).setColumnName(articleItemBean.getColumnName())
                            .setDocType(articleItemBean.getDocType()).setChannelId(channelId).setChannelName(channelName)
                            .setPageType("").setUrl(articleItemBean.getLinkUrl()).setExtra("");
                    if (articleItemBean.isTop()) {
                        builder.setTopPosition(articleItemBean.getFixedSortNum());
                    }
                    ScStatistics.report(builder);
                }
            }
        });
        // Channel ID and name are already read from the arguments in onViewCreated before this
        // setup runs, so adapter and banner get the real values.
        adapter.setChannelId(channelId);
        adapter.setChannelName(channelName);
        //设置焦点图Header
        bannerHeader = new NewsBannerHeader(mRecycler);
        bannerHeader.setChannelId(channelId);
        bannerHeader.setChannelName(channelName);
        // The banner is added as a header before the adapter is attached; applyFocusImages fills
        // it later.
        adapter.addHeader(bannerHeader);

        mRecycler.setAdapter(adapter);
    }

    /**
     * 监听刷新命令
     */
    private void observeRefreshMarker() {
        // Without an activity there is no activity-scoped ViewModel to observe, so no refresh
        // marker is watched.
        if (getActivity() == null) {
            return;
        }
        // The ViewModel comes from the activity scope, while the observer is tied to this
        // fragment's lifecycle.
        ViewModelProviders.of(getActivity()).get(RefreshMarkerViewModel.class).getRefreshMarker().observe(this, new Observer<RefreshMarker>() {
            @Override
            public void onChanged(@Nullable RefreshMarker data) {
                // Each new marker value scrolls to the top, starts a refresh when allowed, and
                // reports refresh statistics.
                onRefresh(true);
                WmStatistics.report(new WmEvent().setEventCode("3073")
                        .setEventName("")
                        .setChannelId(channelId)
                        .setChannelName(channelName)
                        .setPageType(""));
                ScStatistics.report(ScEventBuilder.create("Refresh").setPageType("").setExtra(""));
            }
        });
    }

    /**
     * 请求广告
     */
    private void loadAdvertisements() {
        new AdRequest(new ApiCallback2<ADBean>() {
            @Override
            public void onSuccess(ADBean result) {
                // Ads are only cached here. They reach the adapter the next time applyNews runs
                // with articles, so ads arriving after the first list wait for a later refresh.
                if (null != result && result.isSucceed()) {
                    advertisements = result.getAdvertisements();
                }
            }
        }).setTag(this).execute(14, channelId);
    }

    /**
     * 请求新闻列表数据（首次加载时显示Loading）
     */
    private void loadNews() {
        NewsListRequest request = new NewsListRequest(new ApiCallback2<NewsBean>() {
            @Override
            public void onSuccess(NewsBean result) {
                if (null != result && result.isSucceed()) {
                    // Recorded at each success, so the next request sends the time of this
                    // response.
                    lastRefreshTime = System.currentTimeMillis();

                    //把后台刷新到的数据更新到已加载列表中
                    updateDisplayedArticles(result.getRefreshArticleList());

                    // Focus images must be stored before applyNews, because filter and the refresh
                    // merge drop articles linked to them.
                    applyFocusImages(result);//焦点图

                    applyNews(result);//新闻列表

                    if (!sortNumSet) {//首次加载成功时记录最小排序号
                        sortNumSet = true;
                        articleMinSortNum = result.getArticleMinSortNum();
                        xiaoIceMinSortNum = result.getXiaoIceMinSortNum();
                    }
                } else {
                    showRefreshMessage(ViewInflater.getString(R.string.error_network_failed_retry));//请求失败时显示错误提示
                }
            }

            @Override
            public void onError(String msg, int code) {
                // Errors and unsuccessful results end with the same retry message, while onEmpty
                // reports that the list is already up to date.
                showRefreshMessage(ViewInflater.getString(R.string.error_network_failed_retry));
            }

            @Override
            public void onEmpty() {
                showRefreshMessage(ViewInflater.getString(R.string.news_refresh_already_new));
            }
        });
        // The first load shows a loading view over refreshLayout; later refreshes get a minimum
        // delay of 1000 ms instead.
        if (firstLoad) {
            request.setLoading(new LoadingCallback(refreshLayout, null));
        } else {
            request.setMinDelay(1000L);
        }
        request.setTag(getActivity());
        // Sends the last success time (0 before any success) together with the shown IDs and
        // modification times, joined in matching order.
        request.execute(lastRefreshTime, JoinUtils.join("", displayedIds), JoinUtils.join("", displayedModifyTimes));
    }

    /**
     * 处理焦点图
     */
    private void applyFocusImages(NewsBean result) {
        // Every successful response replaces the cached focus images, and the banner shows the new
        // list.
        focusImages = result.getFocusImageList();
        bannerHeader.setFocusImages(focusImages);
    }

    /**
     * 处理新闻列表
     */
    private void applyNews(NewsBean result) {
        List<ArticleItemBean> articles = result.getArticleList();
        // An empty article list ends the refresh and sets an empty view. It leaves the existing
        // rows and the pinned, ad and hottest settings as they were.
        if (ListUtils.isEmpty(articles)) {
            showRefreshMessage(ViewInflater.getString(R.string.news_refresh_ding));//空数据时显示提示
            //空数据视图
            EmptyViewBean emptyViewBean = new EmptyViewBean("稍后刷新试试",R.mipmap.ic_empty_my_msg);
            adapter.setEmptyView(emptyViewBean);
        } else {
            // Taken before the adapter receives new data, so showNewCount compares the response
            // with what was on screen.
            List<Object> oldDatas = adapter.getDataList();
            //缓存置顶文章列表
            fixedArticles = result.getFixedArticleList();
            // filter removes already-shown, focus-linked and pinned articles from the response
            // list in place, and records the remaining ones as shown.
            filter(articles);

            if (firstLoad) {//首次加载
                adapter.setData(articles);
            } else {//刷新
                // Refresh merge: the old articles, minus the current pinned and focus-linked ones,
                // with the new articles in front. For example, old [8, 9] with pinned [9] and new
                // [10] gives [10, 8].
                List<ArticleItemBean> mixedArticles = new ArrayList<>(adapter.getArticles());
                //记录原列表首条ID
                if (!mixedArticles.isEmpty()){
                    lastTopId = mixedArticles.get(0).getId();
                }else{
                    lastTopId=-1;
                }
                //在原有列表中移除置顶文章和焦点图文章
                removeFixedDuplicates(mixedArticles,fixedArticles);
                removeFocusDuplicates(mixedArticles, focusImages);
                //将新闻列表添加到首位
                mixedArticles.addAll(0, articles);
                adapter.setData(mixedArticles);
            }
            //把置顶文章取出单独列表
            List<ArticleItemBean> fixedItems = extractFixedArticles(fixedArticles);
            //设置置顶文章
            adapter.setTopArticles(fixedItems);
            //设置其余置顶文章
            adapter.setFixedArticles(fixedArticles);
            //设置信息流广告
            adapter.setAdvertisements(advertisements);
            //设置最热文章
            adapter.setHottestArticles(result.getHottestArticlePosition(),result.getHottestArticleList());
            //标记原列表首条
            if (articles.size()>0 && lastTopId>0){
                // Only set when the refresh brought articles and the old list started with a
                // positive ID.
                adapter.setPreviousTopId(lastTopId);
            }

            // One full notify after all adapter setters, so rows are rebuilt once with every
            // section in place.
            adapter.notifyDataSetChanged();

            if (!firstLoad) {
                // Only refreshes show a count here; on a first load with articles, no header
                // message is set.
                showNewCount(articles, oldDatas);//非首次加载时显示新增数量
            }

            // Statistics receive the filtered response list, not the merged rows.
            String ids = StringUtils.join(",", articles);
            WmStatistics.report(new WmEvent().setEventCode("").setEventName("新闻-页面刷新").setArticleIds(ids).setChannelId(channelId).setChannelName(channelName).setPageType(""));
            ScStatistics.report(ScEventBuilder.create("Refresh").setArticleIds(ids).setChannelId(channelId).setChannelName(channelName).setPageType("").setExtra(""));
        }
    }

    /**
     * 把置顶文章取出单独列表
     */
    private List<ArticleItemBean> extractFixedArticles(List<ArticleItemBean> articles) {
        // Sorts the given list in place by ascending fixed sort number and moves every item
        // numbered 3 or lower into the returned list, so the caller's list keeps only the rest.
        // For example, [5, 1, 3] sorts to [1, 3, 5]; 1 and 3 are returned and 5 stays, and
        // applyNews then passes that remainder to setFixedArticles.
        List<ArticleItemBean> fixedItems = new ArrayList<>();
        if (ListUtils.isNotEmpty(articles)) {
            //按置顶序号排序后取出序号不大于3的文章
            Collections.sort(articles, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    return compareFixedSort((ArticleItemBean) o1, (ArticleItemBean) o2);
                }

                private int compareFixedSort(ArticleItemBean item1, ArticleItemBean item2) {
                    return item1.getFixedSortNum() - item2.getFixedSortNum();
                }
            });
            Iterator<ArticleItemBean> iterator = articles.iterator();
            while (iterator.hasNext()) {
                ArticleItemBean item = iterator.next();
                if (item.getFixedSortNum() <= 3) {
                    fixedItems.add(item);
                    iterator.remove();
                }
            }
        }
        return fixedItems;
    }

    /**
     * 和原有列表做比较显示刷新到的数量
     *
     * @param articles 刷新到的所有文章
     * @param oldDatas 原数据
     */
    private void showNewCount(List<ArticleItemBean> articles, List<Object> oldDatas) {
        String showText = ViewInflater.getString(R.string.news_refresh_already_new);//默认提示已是最新
        //和原有列表做比较计算刷新到的新数量
        int newCount = articles == null ? 0 : articles.size();
        if (newCount > 0) {
            if (oldDatas != null && !oldDatas.isEmpty()) {
                List<Integer> refreshIds = new ArrayList<>();
                List<Integer> oldIds = new ArrayList<>();
                //计算新刷到的ID
                for (int i = 0; i < newCount; i++) {
                    refreshIds.add(articles.get(i).getId());
                }
                //计算已显示的ID
                for (int i = 0; i < oldDatas.size(); i++) {
                    // Non-article rows in the old data are not counted as shown IDs.
                    if (oldDatas.get(i) instanceof ArticleItemBean) {
                        oldIds.add(((ArticleItemBean) oldDatas.get(i)).getId());
                    }
                }
                //累加新刷到的且原来显示列表中没有的新数量
                int resultCount = 0;
                for (Integer one : refreshIds) {
                    if (!oldIds.contains(one)) {
                        resultCount++;
                    }
                }
                //如果新数量大于0显示数量
                if (resultCount > 0) {
                    showText = String.format(ViewInflater.getString(R.string.news_refresh_count), resultCount);
                }
            } else {
                //没有旧数据则显示刷新到的全部数量
                showText = String.format(ViewInflater.getString(R.string.news_refresh_count), newCount);
            }
        }
        showRefreshMessage(showText);
    }

    /**
     * 显示刷新结果并结束刷新
     *
     * @param message 提示文字
     */
    private void showRefreshMessage(String message) {
        refreshHeader.setRefreshResult(message);
        refreshLayout.e();
    }

    /**
     * 把刷新到的文章更新到已显示的数据列表中
     *
     * @param articles 刷新到的所有文章
     */
    private void updateDisplayedArticles(List<ArticleItemBean> articles){
        //在已加载列表中找出对应的项进行更新或移除
        if (adapter != null && articles!=null && !articles.isEmpty()){
            // Rows are removed through the iterator of the list that getDataList returns, and
            // matches are updated with copyOf, so changes act on that list's existing objects.
            List<Object> listData = adapter.getDataList();
            if (listData != null && !listData.isEmpty()) {
                Iterator<Object> iterator = listData.iterator();
                while (iterator.hasNext()) {
                    Object one = iterator.next();
                    if (one instanceof ArticleItemBean) {
                        ArticleItemBean t = (ArticleItemBean) one;
                        for (ArticleItemBean item : articles) {
                            if (t.getId() == item.getId()) {
                                //需要过滤的项从列表和已展示记录中移除
                                if (item.isFilter()){
                                    // indexOf looks up the Integer value and remove(int) then
                                    // removes by position, which keeps both parallel lists
                                    // aligned.
                                    int index = displayedIds.indexOf(item.getId());
                                    if (index>=0){
                                        displayedIds.remove(index);
                                        displayedModifyTimes.remove(index);
                                    }
                                    iterator.remove();
                                } else {//否则更新这个Item
                                    t.copyOf(item);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void n_() {
        adapter.prepareRefresh();

        // Clearing firstLoad makes loadNews use the minimum delay and makes applyNews merge with
        // the existing rows instead of replacing them.
        firstLoad = false;
        loadNews();//重新请求新闻列表
    }

    @Override
    public void onRefresh(boolean fromTop) {
        // The list always scrolls to the top, even when no new refresh starts.
        mRecycler.scrollToPosition(0);
        //未在刷新时触发刷新
        if (fromTop && !refreshLayout.a()) {
            refreshLayout.d();
            n_();
        }
    }

    @Override
    public void onLoadMoreSuccess(NewsBean result, com.obribex.adapter.c.a loadResult) {
        if (null != result && null != adapter) {
            // Each page moves the cursors to that page's minimum sort numbers, so the next
            // onLoadMore continues after it.
            articleMinSortNum = result.getArticleMinSortNum();
            xiaoIceMinSortNum = result.getXiaoIceMinSortNum();

            adapter.addLoadMoreData(result, loadResult);
        }
    }

    @Override
    public void onLoadMore(NetworkCallback<NewsBean> callback) {
        // Uses the cursors from the first news response or the latest load-more page; before
        // either arrives, both are 0.
        new NewsRefreshRequest(callback).execute(articleMinSortNum, xiaoIceMinSortNum);
    }

    @Override
    public void filter(List<ArticleItemBean> articles) {
        if (ListUtils.isEmpty(articles)) {
            return;
        }
        //过滤掉使用过的数据
        Iterator<ArticleItemBean> iterator = articles.iterator();
        while (iterator.hasNext()) {
            ArticleItemBean item = iterator.next();
            // Matching is by value across all earlier responses. For example, displayedIds [4, 7]
            // with response [7, 9] leaves [9], and 9 is appended together with its modify time.
            if (displayedIds.contains(item.getId())) {//已显示过的需要过滤
                iterator.remove();
            } else {//未显示的为新展示的需要计入ID和对应的时间
                displayedIds.add(item.getId());
                displayedModifyTimes.add(item.getLastModifyTime());
            }
        }
        //移除焦点图和置顶文章
        removeFocusDuplicates(articles, focusImages);
        removeFixedDuplicates(articles,fixedArticles);
    }

    /**
     * 移除与置顶文章重复的项，并从已展示ID和时间的列表中删除
     */
    private void removeFixedDuplicates(List<ArticleItemBean> articles,
                                              List<ArticleItemBean> fixedItems){
        // Returns when either list is empty. Otherwise each article matching a pinned ID is
        // removed and its shown record dropped, so filter will not block it in a later response.
        if (ListUtils.isEmpty(articles) || ListUtils.isEmpty(fixedItems)){
            return;
        }
        Iterator<ArticleItemBean> iterator = articles.iterator();
        while (iterator.hasNext()) {
            ArticleItemBean item = iterator.next();
            for (int i = 0;i<fixedItems.size();i++){
                if (item.getId() == fixedItems.get(i).getId()){
                    int index = displayedIds.indexOf(item.getId());
                    if (index>=0){
                        displayedIds.remove(index);
                        displayedModifyTimes.remove(index);
                    }
                    iterator.remove();
                    // Stops after the first match, because the iterator allows only one remove per
                    // next().
                    break;
                }
            }
        }
    }

    /**
     * 移除与焦点图关联文章重复的项，并从已展示ID和时间的列表中删除
     */
    private void removeFocusDuplicates(List<ArticleItemBean> articles, List<FocusImageBean> focusList) {
        if (ListUtils.isEmpty(articles) || ListUtils.isEmpty(focusList)) {
            return;
        }
        Iterator<ArticleItemBean> iterator = articles.iterator();
        while (iterator.hasNext()) {
            ArticleItemBean item = iterator.next();
            for (int i = 0; i < focusList.size(); i++) {
                FocusImageBean focus = focusList.get(i);
                // Only focus images with relevance type 2 are compared; their relevance value is
                // parsed with Integer.valueOf and compared with the article ID.
                if (2 == focus.getRelevanceType()
                        && item.getId() == Integer.valueOf(focus.getRelevanceValue())) {
                    int index = displayedIds.indexOf(item.getId());
                    if (index>=0){
                        displayedIds.remove(index);
                        displayedModifyTimes.remove(index);
                    }
                    iterator.remove();
                    break;
                }
            }
        }
    }
}
