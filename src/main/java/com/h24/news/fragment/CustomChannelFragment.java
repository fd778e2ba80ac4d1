/*
 * Shows one news channel as a pull-to-refresh article list with a recommendation header, fixed
 * articles and ads. onViewCreated reads the channel id and name, builds the list, and starts the
 * ad request and the first news request. Each refresh clears the record of loaded article ids and
 * requests news again. News results pass through onArticlesLoaded, which drops articles already
 * seen or present in the fixed list, before the adapter gets articles, fixed articles and ads.
 * loadData fetches later pages using the adapter's last item id, and clicks and refreshes are
 * reported to two statistics services.
 */
package com.h24.news.fragment;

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
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.common.listener.RefreshListener;
import com.drabetro.qjwb.common.listener.ScrollStateListener;
import com.drabetro.qjwb.ui.widget.NoAnimViewPager;
import com.drabetro.qjwb.ui.widget.load.LoadStateCallback;
import com.drabetro.qjwb.utils.ListUtils;
import com.drabetro.qjwb.utils.biz.ViewInflater;
import com.h24.common.adapter.DataCallback;
import com.h24.common.adapter.EmptyData;
import com.h24.common.api.base.ApiCallback2;
import com.h24.common.base.BaseFragment;
import com.h24.common.bean.ArticleItemBean;
import com.h24.common.util.StringUtils;
import com.h24.news.adapter.ChannelAdapter;
import com.h24.news.callback.ArticleListCallback;
import com.miravik.zj24h.domain.ADBean;
import com.h24.news.bean.NewsBean;
import com.h24.news.bean.RecommendBean;
import com.h24.news.decoration.DividerBuilder;
import com.h24.news.request.AdRequest;
import com.h24.news.request.ArticleRequest;
import com.h24.news.request.NewsRequest;
import com.h24.news.header.NewsRecommendHeader;
import com.h24.news.header.refresh.NewsRefreshHeader;
import com.h24.statistics.sc.ScEventBuilder;
import com.h24.statistics.sc.ScStatistics;
import com.h24.statistics.wm.WmStatistics;
import com.h24.statistics.wm.util.ContentTypes;
import com.h24.statistics.wm.entity.WmEvent;
import com.core.network.callback.NetworkCallback;
import com.welveria.refresh.RefreshLayout;
import com.welveria.refresh.callback.OnRefreshCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 定制栏目
 */
public class CustomChannelFragment extends BaseFragment implements RefreshListener, DataCallback<NewsBean>, ArticleListCallback<List<ArticleItemBean>>, OnRefreshCallback {

    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refresh_layout)
    RefreshLayout refreshLayout;

    /**
     * Kept across view recreation, so onCreateView returns the same tree instead of inflating a
     * new one.
     */
    private View contentView;
    /**
     * True when onCreateView handed back the cached view; onViewCreated then skips setup, so
     * dividers, listeners and requests are not added a second time.
     */
    private boolean viewReused = false;
    private NewsRecommendHeader recommendHeader;
    private NewsRefreshHeader refreshHeader;
    /**
     * True only until the first refresh. The first news request reports load state to
     * refreshLayout, while later ones run with a delay and end with a refresh-finished message.
     */
    private boolean firstLoad;
    private int channelId;
    private String channelName;
    /**
     * Filled asynchronously by loadAds and read when news arrives, so at that point it may still
     * be null.
     */
    private List<ADBean.AdvertisementsBean> adList;
    private List<RecommendBean> recommendList;
    private ChannelAdapter adapter;
    /**
     * Fixed articles of the current response; removeFixedArticles reads this field to keep them
     * out of the normal article list.
     */
    private List<ArticleItemBean> fixedArticleList;

    //记录已加载的文章id，防止重复加载
    private List<Integer> articleIds = new ArrayList<>();
    //文章最后修改时间戳
    private List<Long> modifyTimes = new ArrayList<>();


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (contentView == null) {
            viewReused = false;
            contentView = inflater.inflate(R.layout.fragment_channel, container, false);
        } else {
            viewReused = true;
        }
        return contentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (viewReused) {
            return;
        }
        if (getArguments() != null) {
            // With no arguments, channelId stays 0 and channelName stays null; arguments without a
            // name give an empty string.
            channelId = getArguments().getInt("channel_id");
            channelName = getArguments().getString("channel_name", "");
        }
        firstLoad = true;
        setupRecycler();
        loadAds();
        loadNews();
    }

    private void setupRecycler() {
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        RecyclerView.ItemDecoration dividerDecoration = new DividerBuilder(getContext())
                .setWidth(1.0F)
                .setColor(R.color.divider_f0f0f0)
                .setMargin(15.0F)
                .build();
        mRecycler.addItemDecoration(dividerDecoration);
        mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Scroll state is forwarded only when this view sits directly in a NoAnimViewPager
                // whose target is a ScrollStateListener; otherwise it is dropped.
                if (contentView.getParent() instanceof NoAnimViewPager) {
                    Object fragment = ((NoAnimViewPager) contentView.getParent()).getTarget();
                    if (fragment instanceof ScrollStateListener) {
                        ((ScrollStateListener) fragment).onScrollStateChanged(recyclerView, newState);
                    }
                }
            }
        });

        refreshHeader = new NewsRefreshHeader(getContext());
        refreshLayout.setHeaderView(refreshHeader);
        refreshLayout.setOnRefreshCallback(this);

        adapter = new ChannelAdapter(this, this);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                Object item = adapter.getItem(position);
                // Only article items are reported; clicks on any other item type do nothing here.
                if (item instanceof ArticleItemBean) {
                    ArticleItemBean articleItemBean = (ArticleItemBean) item;
                    //埋点
                    WmEvent wmEvent = new WmEvent()
                            .setCode("3066")
                            .setPageName("新闻-进入文章详情页")
                            .setMetaDataId(articleItemBean.getMetaDataId())
                            .setContentId(articleItemBean.getId())
                            .setTitle(articleItemBean.getListTitle())
                            .setColumnId(articleItemBean.getColumnId())
                            .setColumnName(articleItemBean.getColumnName())
                            .setContentType(ContentTypes.toContentType(articleItemBean.getDocType()))
                            .setChannelCode("C01")
                            .setChannelId(channelId)
                            .setChannelName(channelName)
                            .setModule("新闻")
                            .setLinkUrl(articleItemBean.getLinkUrl());
                    // The fixed sort number is sent only for top articles, as text for this
                    // service and as a number for the second one below.
                    if (articleItemBean.isTop()) {
                        wmEvent.setFixedSortNum(String.valueOf(articleItemBean.getFixedSortNum()));
                    }
                    WmStatistics.report(wmEvent);

                    ScEventBuilder scEventBuilder = ScEventBuilder.of("AppContentClick")
                            .setMetaDataId(articleItemBean.getMetaDataId())
                            .setContentId(articleItemBean.getId())
                            .setTitle(articleItemBean.getListTitle())
                            .setColumnId(articleItemBean.getColumnId())
                            .setColumnName(articleItemBean.getColumnName())
                            .setDocType(articleItemBean.getDocType())
                            .setChannelId(channelId)
                            .setChannelName(channelName)
                            .setModule("新闻")
                            .setLinkUrl(articleItemBean.getLinkUrl())
                            .setPageName("新闻详情页");
                    if (articleItemBean.isTop()) {
                        scEventBuilder.setFixedSortNum(articleItemBean.getFixedSortNum());
                    }
                    ScStatistics.report(scEventBuilder);
                }
            }
        });
        // The id and name are already read from the arguments, because onViewCreated sets them
        // before calling setupRecycler.
        adapter.setChannelId(channelId);
        adapter.setChannelName(channelName);
        recommendHeader = new NewsRecommendHeader(mRecycler);
        adapter.addHeader(recommendHeader);
        adapter.setEmptyData(new EmptyData("稍后刷新试试", R.mipmap.ic_empty_my_msg));
        mRecycler.setAdapter(adapter);
    }

    /**
     * 加载资讯
     */
    private void loadNews() {
        NewsRequest newsRequest = new NewsRequest(new ApiCallback2<NewsBean>() {
            @Override
            public void onSuccess(NewsBean data) {
                // A response that arrives but is not marked succeeded is handled like a network
                // error.
                if (data != null && data.isSucceed()) {
                    recommendList = data.getRecommendFocusImageList();
                    recommendHeader.setData(recommendList);
                    onNewsLoaded(data);
                } else {
                    showRefreshMessage(ViewInflater.getString(R.string.error_network_failed_retry));
                }
            }

            @Override
            public void onError(String msg, int code) {
                showRefreshMessage(ViewInflater.getString(R.string.error_network_failed_retry));
            }

            @Override
            public void onFinish() {
                // Stops the refresh indicator whatever the outcome.
                refreshLayout.stopRefresh();
            }
        });
        if (firstLoad) {
            newsRequest.setListener(new LoadStateCallback(refreshLayout, null));
        } else {
            newsRequest.setDelay(1000L);
        }
        newsRequest.setActivity(getActivity());
        newsRequest.execute(channelId);
    }

    private void onNewsLoaded(NewsBean data) {
        List<ArticleItemBean> articleList = data.getArticleList();
        // An empty page clears the list and shows the news_refresh_ding message. The check runs
        // before filtering, so a page whose articles are all filtered out still takes the normal
        // path.
        if (ListUtils.isEmpty(articleList)) {
            showRefreshMessage(ViewInflater.getString(R.string.news_refresh_ding));
            adapter.replaceData(null,true);
            return;
        }
        // Must be stored before onArticlesLoaded, because removeFixedArticles reads this field to
        // strip fixed articles from articleList.
        fixedArticleList = data.getFixedArticleList();
        // Filters articleList in place, so the adapter and the ids reported below see only the
        // remaining articles.
        onArticlesLoaded(articleList);
        // A refresh replaces the shown items: tracking was cleared, so adding to them would repeat
        // the articles that come back.
        adapter.replaceData(null, false);
        adapter.addArticles(articleList);
        adapter.setFixedArticles(fixedArticleList);
        adapter.setAds(adList);
        adapter.notifyDataSetChanged();

        // The first load shows no refresh-finished message; only later refreshes do.
        if (!firstLoad) {
            showRefreshMessage(ViewInflater.getString(R.string.refresh_finish));
        }
        //埋点
        String contentIds = StringUtils.join(",", articleList);
        // contentIds is joined after filtering, so only the articles kept for display are
        // reported.
        WmStatistics.report(new WmEvent()
                .setCode("A0011")
                .setPageName("新闻-页面刷新")
                .setContentIds(contentIds)
                .setChannelId(channelId)
                .setChannelName(channelName)
                .setModule("新闻"));
        ScStatistics.report(ScEventBuilder.of("Refresh")
                .setContentIds(contentIds)
                .setChannelId(channelId)
                .setChannelName(channelName)
                .setModule("新闻")
                .setPageName("新闻刷新"));
    }

    /**
     * articleIds and modifyTimes are parallel lists in which entry i of each belongs to the same
     * article, so they are cleared together.
     */
    private void clearArticleTracking() {
        articleIds.clear();
        modifyTimes.clear();
    }

    private void showRefreshMessage(String message) {
        refreshHeader.setRefreshResult(message);
        refreshLayout.stopRefresh();
    }

    /**
     * 加载广告
     */
    private void loadAds() {
        AdRequest adRequest = new AdRequest(new ApiCallback2<ADBean>() {
            @Override
            public void onSuccess(ADBean data) {
                if (data != null && data.isSucceed()) {
                    // A failed or empty ad response leaves adList as it was.
                    adList = data.getAdvertisements();
                }
            }
        });
        adRequest.setDataCallback(this);
        adRequest.load(14, channelId);
    }

    @Override
    public void onRefresh() {
        // firstLoad is dropped and the id record is cleared before the request. The new page is
        // then not filtered against the previous load, and it ends with a refresh-finished
        // message.
        firstLoad = false;
        clearArticleTracking();
        loadNews();
    }

    /**
     * 栏目选中状态变化时回到顶部，选中且未在刷新时触发刷新
     *
     * @param isSelected 是否选中
     */
    @Override
    public void onSelected(boolean isSelected) {
        // Scrolls to the top on both selection and deselection. A refresh starts only when the
        // channel is selected and none is already running, so repeated selection does not stack
        // requests.
        mRecycler.scrollToPosition(0);
        if (isSelected && !refreshLayout.isRefreshing()) {
            refreshLayout.startRefresh();
            onRefresh();
        }
    }

    /**
     * 数据返回后交给适配器处理
     */
    @Override
    public void onDataBound(NewsBean ad, com.obribex.adapter.more.LoadMore holder) {
        // Does nothing when either the data or the adapter is missing, for example before
        // setupRecycler has created the adapter.
        if (ad != null && adapter != null) {
            adapter.bindItem(ad, holder);
        }
    }

    @Override
    public void loadData(NetworkCallback<NewsBean> callback) {
        // Passed with the channel id to ArticleRequest as the position from which the next page is
        // requested.
        long lastItemId = adapter.getLastItemId();
        ArticleRequest articleRequest = new ArticleRequest(callback);
        articleRequest.request(lastItemId, channelId);
    }

    @Override
    public void onArticlesLoaded(List<ArticleItemBean> list) {
        // Null or empty input is returned untouched.
        if (ListUtils.isEmpty(list)) {
            return;
        }
        //过滤已经加载的文章id
        Iterator<ArticleItemBean> iterator = list.iterator();
        // Removes entries in place through the iterator. Example: with ids [5, 7] recorded, a list
        // [7, 8, 8] becomes [8]. The 7 is already known, the first 8 is recorded, and the second 8
        // then matches it.
        while (iterator.hasNext()) {
            ArticleItemBean beanWrapper = iterator.next();
            if (articleIds.contains(beanWrapper.getId())) {
                iterator.remove();
                continue;
            }
            articleIds.add(beanWrapper.getId());
            // The modify time is added together with its id, so both lists keep the same index.
            modifyTimes.add(beanWrapper.getLastModifyTime());
        }
        // Runs after recording, so fixed articles are first recorded and then taken back out.
        removeFixedArticles(list,fixedArticleList);
    }

    private void removeFixedArticles(List<ArticleItemBean> articleList, List<ArticleItemBean> fixedArticleList) {
        // There is nothing to strip when either list is null or empty.
        if (ListUtils.isEmpty(articleList) || ListUtils.isEmpty(fixedArticleList)) {
            return;
        }
        Iterator<ArticleItemBean> iterator = articleList.iterator();
        while (iterator.hasNext()) {
            ArticleItemBean beanWrapper = iterator.next();
            for (int i = 0; i < fixedArticleList.size(); i++) {
                if (beanWrapper.getId() == fixedArticleList.get(i).getId()) {
                    //文章id在置顶列表中存在则从普通文章中移除
                    int index = articleIds.indexOf(beanWrapper.getId());
                    // index is a position, so remove(int) drops that entry from both parallel
                    // lists and keeps them aligned; -1 means the id was never recorded.
                    if (index >= 0) {
                        articleIds.remove(index);
                        modifyTimes.remove(index);
                    }
                    // The article leaves articleList, so only the fixed list still carries it.
                    iterator.remove();
                    break;
                }
            }
        }
    }
}
