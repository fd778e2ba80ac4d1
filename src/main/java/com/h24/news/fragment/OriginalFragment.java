/*
 * Shows one news channel as a pull-to-refresh list with a banner header of focus images, pinned
 * articles, ads and the article feed, and loads further pages on demand. On first view creation it
 * reads the channel id and name from the arguments, builds the recycler, then sends the ad request
 * and the news request independently. The news callback fills the banner first and then the list.
 * The articleIds and lastModifyTimes lists are index-aligned, and handleIds keeps them in step
 * while it drops repeated articles, articles linked from focus images and pinned articles. n_
 * clears those ids before each reload, and article clicks and non-empty reloads are reported to
 * two statistics services.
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

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.common.listener.RefreshListener;
import com.drabetro.qjwb.common.listener.ScrollStateListener;
import com.drabetro.qjwb.ui.widget.NoAnimViewPager;
import com.drabetro.qjwb.ui.widget.load.RefreshLoadViewHolder;
import com.drabetro.qjwb.utils.biz.ViewInflater;
import com.drabetro.qjwb.utils.ListUtils;
import com.core.network.callback.NetworkCallback;
import com.h24.common.adapter.DataCallback;
import com.h24.common.adapter.EmptyPageItem;
import com.h24.common.api.base.ApiCallback2;
import com.h24.common.base.BaseFragment;
import com.h24.common.bean.ArticleItemBean;
import com.miravik.zj24h.domain.find.FocusImageBean;
import com.h24.common.util.JoinUtils;
import com.h24.news.adapter.OriginalNewsAdapter;
import com.miravik.zj24h.domain.ADBean;
import com.h24.news.bean.NewsBean;
import com.h24.news.callback.IdsHandler;
import com.h24.news.decoration.DividerBuilder;
import com.h24.news.header.NewsBannerHeader;
import com.h24.news.header.refresh.NewsRefreshHeader;
import com.h24.news.request.AdRequest;
import com.h24.news.request.OriginalMoreRequest;
import com.h24.news.request.OriginalNewsRequest;
import com.h24.statistics.sc.ScEventBuilder;
import com.h24.statistics.sc.ScStatistics;
import com.h24.statistics.wm.WmStatistics;
import com.h24.statistics.wm.constant.ContentTypes;
import com.h24.statistics.wm.entity.WmEvent;
import com.welveria.refresh.RefreshLayout;
import com.welveria.refresh.a.b;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class OriginalFragment extends BaseFragment implements RefreshListener, DataCallback<NewsBean>, IdsHandler<List<ArticleItemBean>>, b {
    /**
     * Both views are assigned by OriginalFragment_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refresh_layout)
    RefreshLayout refreshLayout;
    private OriginalNewsAdapter adapter;

    /**
     * Inflated once and kept across view re-creation, so the list, adapter and loaded data
     * survive; the scroll listener also reads its parent to find the pager.
     */
    private View rootView;

    private NewsBannerHeader bannerHeader;

    private NewsRefreshHeader refreshHeader;

    /**
     * True when onCreateView handed back the cached rootView; onViewCreated then skips all setup
     * and loading.
     */
    private boolean viewReused = false;

    /**
     * Kept from the latest news response so handleIds can strip articles already shown as focus
     * images or as pinned items; fixedArticles is replaced just before handleIds runs.
     */
    private List<FocusImageBean> focusImages;
    private List<ArticleItemBean> fixedArticles;
    /**
     * Filled asynchronously by loadAd and read only in applyNewsList, so ads that arrive after the
     * news response show up only at the next non-empty reload.
     */
    private List<ADBean.AdvertisementsBean> advertisements;

    /**
     * Ids of articles accepted since the last clear; lastModifyTimes holds the same article's
     * modify time at the same index, so every removal must take the same index out of both lists.
     */
    private List<Integer> articleIds = new ArrayList<>();
    private List<Long> lastModifyTimes = new ArrayList<>();

    /**
     * True only for the load started in onViewCreated, and n_ sets it false; it chooses between
     * the loading listener and the minimum delay and suppresses the success message on that first
     * load.
     */
    private boolean firstLoad;

    private int channelId;
    private String channelName;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reusing the inflated view keeps the fragment's list when the host destroys and recreates
        // its view; the flag tells onViewCreated which case happened.
        if (rootView == null) {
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
        if (!viewReused) {
            // Without arguments the channel id stays 0 and the name stays null.
            if (getArguments() != null) {
                channelId = getArguments().getInt("channel_id");
                channelName = getArguments().getString("channel_name", "");
            }
            firstLoad = true;
            // The recycler, banner header and adapter must exist before either request is sent,
            // because the news callback writes into bannerHeader and adapter.
            initRecycler();
            // The ad request is sent only here and not on refresh; applyNewsList picks up whatever
            // it has stored by then.
            loadAd();
            loadNews();
        }
    }

    private void initRecycler() {
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycler.addItemDecoration(new DividerBuilder(getContext())
                .setDividerHeight(1.0F)
                .setColorRes(R.color.divider_f0f0f0)
                .setMarginLeft(15.0F)
                .build());
        mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Scroll state is forwarded only when the root view's direct parent is a
                // NoAnimViewPager whose target implements ScrollStateListener; otherwise it is
                // dropped.
                if (rootView.getParent() instanceof NoAnimViewPager) {
                    Object object = ((NoAnimViewPager) rootView.getParent()).getTarget();
                    if (object instanceof ScrollStateListener) {
                        ((ScrollStateListener) object).onScrollStateChanged(recyclerView, newState);
                    }
                }
            }
        });
        refreshHeader = new NewsRefreshHeader(getContext());
        refreshLayout.setHeaderView(refreshHeader);
        refreshLayout.setOnRefreshCallback(this);

        // The fragment is passed twice; it implements both DataCallback and IdsHandler, whose
        // onLoadMore, onLoadMoreSuccess and handleIds are defined below.
        adapter = new OriginalNewsAdapter(this, this);
        adapter.setOnItemClickListener(new com.obribex.adapter.a.c() {
            @Override
            public void a(View view, int position) {
                // Headers, the empty page and any other non-article rows are ignored, so only
                // ArticleItemBean rows produce statistics events.
                Object object = adapter.getData(position);
                if (object instanceof ArticleItemBean) {
                    ArticleItemBean articleItemBean = (ArticleItemBean) object;
                    WmEvent wmEvent = new WmEvent().setEventCode("3066").setEventName("新闻-进入文章详情页")
                            .setMetaDataId(articleItemBean.getMetaDataId())
                            .setArticleId(articleItemBean.getId())
                            .setTitle(articleItemBean.getListTitle())
                            .setColumnId(articleItemBean.getColumnId())
                            .setColumnName(articleItemBean.getColumnName())
                            .setContentType(ContentTypes.fromDocType(articleItemBean.getDocType()))
                            .setEventStyle("C01")
                            .setChannelId(channelId)
                            .setChannelName(channelName)
                            .setModuleName("新闻")
                            .setUrl(articleItemBean.getLinkUrl());
                    // Only pinned articles carry a fixed sort number; the WM event takes it as a
                    // string, the SC event as the raw value.
                    if (articleItemBean.isTop()) {
                        wmEvent.setFixedSortNum(String.valueOf(articleItemBean.getFixedSortNum()));
                    }
                    WmStatistics.onEvent(wmEvent);

                    ScEventBuilder scEvent = ScEventBuilder.create("AppContentClick")
                            .setMetaDataId(articleItemBean.getMetaDataId())
                            .setArticleId(articleItemBean.getId())
                            .setTitle(articleItemBean.getListTitle())
                            .setColumnId(articleItemBean.getColumnId())
                            .setColumnName(articleItemBean.getColumnName())
                            .setDocType(articleItemBean.getDocType())
                            .setChannelId(channelId)
                            .setChannelName(channelName)
                            .setModuleName("新闻")
                            .setUrl(articleItemBean.getLinkUrl())
                            .setPageType("新闻详情页");
                    if (articleItemBean.isTop()) {
                        scEvent.setFixedSortNum(articleItemBean.getFixedSortNum());
                    }
                    ScStatistics.track(scEvent);
                }
            }
        });
        // The adapter and banner get the channel values read from the arguments, so initRecycler
        // must run after they are read in onViewCreated.
        adapter.setChannelId(channelId);
        adapter.setChannelName(channelName);

        bannerHeader = new NewsBannerHeader(mRecycler);
        bannerHeader.setChannelId(channelId);
        bannerHeader.setChannelName(channelName);
        // The banner header is added before any data arrives; its focus images are supplied later
        // by applyFocusImages.
        adapter.addHeader(bannerHeader);
        adapter.setEmptyPage(new EmptyPageItem("稍后刷新试试",
                R.mipmap.ic_empty_my_msg));

        mRecycler.setAdapter(adapter);
    }

    /**
     * Stores the channel's ad list on success; a null or unsuccessful response leaves the previous
     * list in place, and this callback overrides only onSuccess.
     */
    private void loadAd() {
        ApiCallback2<ADBean> callback2 = new ApiCallback2<ADBean>() {
            @Override
            public void onSuccess(ADBean bean) {
                if (bean != null && bean.isSucceed()) {
                    advertisements = bean.getAdvertisements();
                }
            }
        };
        new AdRequest(callback2).setTag(this).execute(14, channelId);
    }

    /**
     * Fetches the channel's first page. A null or unsuccessful response and an error both show the
     * network retry message, and a cancel shows the finish message. On success the banner is
     * updated before the list because handleIds reads focusImages.
     */
    private void loadNews() {
        OriginalNewsRequest request = new OriginalNewsRequest(new ApiCallback2<NewsBean>() {
            @Override
            public void onSuccess(NewsBean bean) {
                if (bean == null || !bean.isSucceed()) {
                    showRefreshResult(ViewInflater.getString(R.string.error_network_failed_retry));
                } else {
                    applyFocusImages(bean);
                    applyNewsList(bean);
                }
            }

            @Override
            public void onError(String code, int httpCode) {
                showRefreshResult(ViewInflater.getString(R.string.error_network_failed_retry));
            }

            @Override
            public void onCancel() {
                showRefreshResult(ViewInflater.getString(R.string.refresh_finish));
            }
        });
        // The first load drives the refresh layout through a RefreshLoadViewHolder; later
        // refreshes instead give the request a 1000 ms minimum delay.
        if (firstLoad) {
            request.setListener(new RefreshLoadViewHolder(refreshLayout, null));
        } else {
            request.setMinDelay(1000L);
        }
        // The news request is tagged with the activity, while the ad request is tagged with the
        // fragment.
        request.setTag(getActivity());
        request.execute();
    }

    private void applyFocusImages(NewsBean bean) {
        focusImages = bean.getFocusImageList();
        bannerHeader.setFocusImages(focusImages);
    }

    /**
     * An empty or missing article list clears the adapter and shows the news_refresh_ding message,
     * even on the first load, and leaves fixedArticles as it was. Otherwise fixedArticles is
     * replaced first, handleIds filters the list in place, and the filtered articles, pinned list
     * and cached ads reach the adapter before one full notify.
     */
    private void applyNewsList(NewsBean bean) {
        List<ArticleItemBean> articles = bean.getArticleList();
        if (ListUtils.isEmpty(articles)) {
            showRefreshResult(ViewInflater.getString(R.string.news_refresh_ding));
            adapter.setData(null, true);
        } else {
            fixedArticles = bean.getFixedArticleList();
            handleIds(articles);
            adapter.setArticles(articles);
            adapter.setFixedArticles(fixedArticles);
            adapter.setAdvertisements(advertisements);
            adapter.notifyDataSetChanged();
            // The first load gets no success message; only reloads started through n_ do.
            if (!firstLoad) {
                showRefreshResult(ViewInflater.getString(R.string.refresh_finish));
            }
            // The joined string is built from the list after handleIds filtered it, so dropped
            // articles are not reported.
            String ids = JoinUtils.join(",", articles);
            WmStatistics.onEvent(new WmEvent().setEventCode("A0011").setEventName("新闻-页面刷新")
                    .setArticleIds(ids)
                    .setChannelId(channelId)
                    .setChannelName(channelName)
                    .setModuleName("新闻")
            );

            ScStatistics.track(ScEventBuilder.create("Refresh").setArticleIds(ids).setChannelId(channelId).setChannelName(channelName)
                    .setModuleName("新闻").setPageType("新闻刷新"));
        }
    }

    /**
     * 清空缓存的ids
     */
    private void clearArticleIds() {
        // Both lists are cleared together to keep their indices aligned.
        articleIds.clear();
        lastModifyTimes.clear();
    }

    /**
     * 刷新结果
     *
     * @param msg 提示语
     */
    private void showRefreshResult(String msg) {
        refreshHeader.setRefreshResult(msg);
        refreshLayout.e();
    }

    @Override
    public void n_() {
        // Marks later loads as refreshes and forgets every recorded id, so the reloaded first page
        // is checked only against itself and the new focus images and pinned list.
        firstLoad = false;
        clearArticleIds();
        loadNews();
    }

    @Override
    public void onRefresh(boolean isFirstTab) {
        // The list always scrolls to the top; a reload starts only when isFirstTab is true and
        // refreshLayout.a() returns false, and then refreshLayout.d() runs before n_.
        mRecycler.scrollToPosition(0);
        if (isFirstTab && !refreshLayout.a()) {
            refreshLayout.d();
            n_();
        }
    }

    @Override
    public void onLoadMoreSuccess(NewsBean data, com.obribex.adapter.c.a adapterView) {
        // Null pages, and pages that arrive before initRecycler created the adapter, are dropped.
        if (data != null && adapter != null) {
            adapter.addMoreData(data, adapterView);
        }
    }

    @Override
    public void onLoadMore(NetworkCallback<NewsBean> callback) {
        // The next page is requested after the adapter's last id, and the response goes straight
        // to the supplied callback.
        new OriginalMoreRequest(callback).execute(adapter.getLastId());
    }

    /**
     * Filters the list in place, so it must support Iterator.remove. For example, with no ids
     * recorded, ids [5, 7, 5, 9] become [5, 7, 9] and 5, 7 and 9 are recorded; if 7 is also pinned
     * it is removed afterwards and articleIds becomes [5, 9].
     */
    @Override
    public void handleIds(List<ArticleItemBean> articles) {
        if (ListUtils.isEmpty(articles)) {
            return;
        }
        Iterator<ArticleItemBean> iterator = articles.iterator();
        while (iterator.hasNext()) {
            ArticleItemBean articleItem = iterator.next();
            // A repeat within the same list or of an earlier recorded page is removed, and the
            // first occurrence wins.
            if (articleIds.contains(articleItem.getId())) {
                iterator.remove();
            } else {
                articleIds.add(articleItem.getId());
                lastModifyTimes.add(articleItem.getLastModifyTime());
            }
        }
        // These helpers run after recording, so besides removing articles they also delete the
        // matching ids and times from the cache.
        removeFocusRelated(articles, focusImages);
        removeFixedArticles(articles, fixedArticles);
    }

    // 删除重复的置顶文章
    private void removeFixedArticles(List<ArticleItemBean> articles, List<ArticleItemBean> fixedArticles) {
        if (ListUtils.isEmpty(articles) || ListUtils.isEmpty(fixedArticles)) {
            return;
        }
        Iterator<ArticleItemBean> articleBeanIterator = articles.iterator();
        while (articleBeanIterator.hasNext()) {
            ArticleItemBean article = articleBeanIterator.next();
            for (int i = 0; i < fixedArticles.size(); i++) {
                ArticleItemBean item = fixedArticles.get(i);
                // On a match the cached id and time are removed at one shared position, then the
                // article is removed from the list and the inner loop stops.
                if (article.getId() == item.getId()) {
                    int index = articleIds.indexOf(article.getId());
                    if (index >= 0) {
                        // index is an int, so List.remove works by position rather than by value,
                        // which keeps the two lists aligned.
                        articleIds.remove(index);
                        lastModifyTimes.remove(index);
                    }
                    articleBeanIterator.remove();
                    break;
                }
            }
        }
    }

    // 删除焦点图已关联（关联类型 2）的文章
    private void removeFocusRelated(List<ArticleItemBean> articles, List<FocusImageBean> focusImages) {
        // An empty article list or an empty focus list leaves everything unchanged.
        if (ListUtils.isEmpty(articles) || ListUtils.isEmpty(focusImages)) {
            return;
        }
        Iterator<ArticleItemBean> articleBeanIterator = articles.iterator();
        while (articleBeanIterator.hasNext()) {
            ArticleItemBean article = articleBeanIterator.next();
            for (int i = 0; i < focusImages.size(); i++) {
                FocusImageBean item = focusImages.get(i);
                // Only relevance type 2 links a focus image to an article; its relevance value
                // goes through Integer.valueOf and is compared with the article id, so a focus
                // image whose value equals 9 removes article 9.
                if (2 == item.getRelevanceType()) {
                    if (article.getId() == Integer.valueOf(item.getRelevanceValue())) {
                        int index = articleIds.indexOf(article.getId());
                        if (index >= 0) {
                            articleIds.remove(index);
                            lastModifyTimes.remove(index);
                        }
                        articleBeanIterator.remove();
                        break;
                    }
                }
            }
        }
    }

}
