/*
 * Shows one news channel as a list that grows with each refresh. Each pull-down refresh sends the
 * last refresh time and the ids and modify times of articles already received. The response is
 * merged above the articles already shown rather than replacing them. In requestNews a response
 * goes first to updateExistingArticles, which updates or drops shown items, then to the banner
 * header, then to handleNewsData, which filters duplicates through onResult and ArticleListFilter,
 * rebuilds the list with fixed articles, ads and a refresh marker, and reports how many items are
 * new. articleIds and articleTimes are parallel lists shared by these steps and the request, while
 * two sort-number cursors drive load-more. The view is inflated once and reused, so only the first
 * onViewCreated sets up the list and starts the requests.
 */
package app.home.channel;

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

import cn.daily.news.analytics.Analytics;

import com.obribex.adapter.click.OnItemClickListener;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.FragmentChannelBinding;
import com.drabetro.qjwb.common.listener.RecyclerItemListener;
import com.drabetro.qjwb.common.listener.SwipeRefreshListener;
import com.drabetro.qjwb.domain.RefreshMarker;
import com.drabetro.qjwb.ui.widget.NoAnimViewPager;
import com.drabetro.qjwb.ui.widget.load.LoadLayout;
import com.drabetro.qjwb.utils.ListUtils;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.h24.common.FormatUtils;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.common.base.AudioListFragment;
import com.h24.common.bean.ArticleItemBean;
import com.miravik.zj24h.domain.find.FocusImageBean;
import com.h24.common.list.EmptyPageHolder;
import com.h24.common.list.LoadMoreListener;
import com.miravik.zj24h.domain.ADBean;
import com.h24.news.bean.NewsBean;
import com.h24.news.header.refresh.NewsRefreshHeader;
import com.h24.news.util.ArticleListFilter;
import com.welveria.refresh.callback.OnRefreshCallback;

import app.callback.ResultCallback;
import app.channel.request.AdRequest;
import app.channel.request.HotChannelNewsLoadMoreRequest;
import app.channel.request.HotChannelNewsRefreshRequest;
import app.network.request.BaseRequest;
import network.callback.DetailedCallback;
import app.news.header.BannerHeaderHolder;
import app.news.list.BasicNewsAdapter;
import app.refresh.model.RefreshMarkerViewModel;
import com.obribex.adapter.divider.DividerBuilder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 新增 - 栏目（新闻频道）
 */
public class IncrementalNewsChannelFragment extends AudioListFragment implements OnRefreshCallback,
        SwipeRefreshListener, LoadMoreListener<NewsBean>, ResultCallback<List<ArticleItemBean>> {
    /**
     * Kept across onCreateView calls; a reused view skips all setup in onViewCreated but the refresh
     * observer.
     */
    private View rootView;

    // ViewBinding
    private FragmentChannelBinding binding;

    // 下拉刷新头部视图
    private NewsRefreshHeader refreshHeader;

    // 不重建视图标志
    private boolean viewReused = false;

    /**
     * Built once in setupRecyclerView; refresh, load-more and click handling all read from it, and
     * any of them running before the first onViewCreated finds it null.
     */
    private BasicNewsAdapter adapter;
    private int channelId;
    private String channelName;
    /**
     * Fixed articles from the latest refresh response; onResult and the merge in handleNewsData
     * filter new and current articles against this list.
     */
    private List<ArticleItemBean> fixedArticles;
    /**
     * Banner images from the latest refresh, set by updateFocusImages just before handleNewsData,
     * so the duplicate filters in that call see the current banners.
     */
    private List<FocusImageBean> focusImages;
    /**
     * Filled by requestAds when its response succeeds; handleNewsData inserts whatever it holds at
     * that moment, which is null if no ad response has arrived yet.
     */
    private List<ADBean.AdvertisementsBean> advertisements;
    /**
     * 最后一次刷新时间
     */
    private long lastRefreshTime;

    /**
     * 标记是否是初次加载
     */
    private boolean initialLoad;

    /**
     * Banner header added to the adapter; updateFocusImages rebinds it on every successful
     * refresh.
     */
    private BannerHeaderHolder exposureHelper;

    /**
     * Load-more cursor. It is set from the first successful refresh response and from each
     * load-more response; later pull refreshes leave it unchanged.
     */
    private long articleMinSortNum;

    /**
     * Second load-more cursor, set together with articleMinSortNum and sent beside it in
     * onLoadMore.
     */
    private long xiaoIceMinSortNum;

    /**
     * Whether a refresh response has set the cursors. A failed first load leaves it false, so the
     * next successful pull sets them.
     */
    private boolean cursorsSet;

    /**
     * Ids of articles already received, in arrival order, with articleTimes holding the matching
     * modify time at the same index. Both are sent with each refresh and passed to the
     * ArticleListFilter calls; onResult and updateExistingArticles add or remove entries in pairs
     * so the indexes stay aligned.
     */
    private List<Integer> articleIds = new ArrayList<>();

    /**
     * Parallel to articleIds: index i is the last modify time of articleIds.get(i).
     */
    private List<Long> articleTimes = new ArrayList<>();

    /**
     * Id of the article that headed the list before the latest merge; -1 means none, and any value
     * not above zero suppresses the refresh marker.
     */
    private int lastTopArticleId = -1;

    /**
     * 创建频道列表的子视图 Fragment 。
     */
    public IncrementalNewsChannelFragment() {
    }

    /**
     * 更新轮播图数据
     *
     * @param bean NewsBean
     */
    private void updateFocusImages(NewsBean bean) {
        // Replaced on each refresh, not merged, so later filtering uses only the newest banners.
        focusImages = bean.getFocusImageList();
        exposureHelper.bindBanners(focusImages);
    }

    /**
     * 处理刷新返回的业务数据
     *
     * @param bean NewsBean
     */
    private void handleNewsData(NewsBean bean) {
        // A missing article list becomes an empty one, so the emptiness check and onResult never
        // see null.
        List<ArticleItemBean> hotArticleList = bean.getArticleList() == null ? new ArrayList<ArticleItemBean>() : bean.getArticleList();
        fixedArticles = bean.getFixedArticleList();
        // The list is cleared only when both lists are empty; ads and the refresh marker are then
        // not inserted.
        if (ListUtils.isEmpty(hotArticleList) && ListUtils.isEmpty(fixedArticles)) {
            showRefreshResult(AppUtils.getString(R.string.news_refresh_ding));
            adapter.setData(null, true);
        } else {
            // Read before any article is merged, for the new-item comparison in
            // showNewItemsResult.
            List<Object> lastItems = adapter.getData();
            // Removes from hotArticleList any id already in articleIds, records the rest, and
            // filters against banners and fixed articles, so the list used below holds only unseen
            // articles.
            onResult(hotArticleList);
            // First load: the response becomes the whole article list and lastTopArticleId keeps
            // its initial -1, so no marker follows.
            if (initialLoad) {
                adapter.setArticles(hotArticleList);
            } else {
                // Shallow copy of the articles currently shown, so filtering and prepending work
                // on a separate list that is then handed back through setArticles.
                List<ArticleItemBean> currentArticles = new ArrayList<>(adapter.getNormalArticles());
                if (!currentArticles.isEmpty()) {
                    // Example: if the list currently starts with article 812 and the refresh
                    // brings 3 unseen articles, insertRefreshMarker(812) is called after the 3 are
                    // prepended.
                    lastTopArticleId = currentArticles.get(0).getId(); // 记住最顶部的文章ID
                } else {
                    lastTopArticleId = -1;
                }
                // 过滤置顶和轮播图重复数据
                filterDuplicateArticles(currentArticles, fixedArticles);
                // Current articles that now match a banner or fixed article are removed, so such
                // an item is shown only once.
                filterDuplicateFocusImages(currentArticles, focusImages);
                // 置顶文章与轮播图滤重
                ArticleListFilter.removeArticlesInFocusList(fixedArticles, focusImages);
                // 将新的文章插入到顶部
                currentArticles.addAll(0, hotArticleList);
                adapter.setArticles(currentArticles);  // 设置新数据
            }
            // Fixed articles and then ads go in after the article list is set, so they are placed
            // into the merged list.
            adapter.insertFixedArticles(fixedArticles);
            // 广告
            adapter.insertAds(advertisements);
            // No marker when nothing new arrived or no previous top article was recorded.
            if (hotArticleList.size() > 0 && lastTopArticleId > 0) {
                adapter.insertRefreshMarker(lastTopArticleId);
            }
            // One full redraw covers these insertions as well as the changes
            // updateExistingArticles made earlier for the same response.
            adapter.notifyDataSetChanged();
            // The first load shows no count here; later refreshes compare the filtered new list
            // with the earlier data and stop the refresh.
            if (!initialLoad) {
                showNewItemsResult(hotArticleList, lastItems);
            }

        }
    }

    /**
     * 初始化 RecyclerView
     */
    private void setupRecyclerView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.addItemDecoration(new DividerBuilder(getContext())
                .setHeight(1.0F)
                .setMargin(15.0F)
                .setColorRes(com.drabetro.qjwb.R.color.divider_f0f0f0)
                .build());
        // Forwards each scroll state change to the parent pager's target when it is a
        // RecyclerItemListener; any other parent or target is ignored.
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (rootView.getParent() instanceof NoAnimViewPager) {
                    Object target = ((NoAnimViewPager) rootView.getParent()).getTarget();
                    if (target instanceof RecyclerItemListener) {
                        ((RecyclerItemListener) target).onItemClick(recyclerView, newState);
                    }
                }
            }
        });
        // 头部（刷新）
        refreshHeader = new NewsRefreshHeader(getContext());
        binding.refreshLayout.setHeaderView(refreshHeader);
        // 刷新事件
        binding.refreshLayout.setOnRefreshCallback(this);
        adapter = new BasicNewsAdapter(this, this);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int vhPosition) {
                // Only article items send the detail-page event; any other item type sends
                // nothing.
                Object object = adapter.getData(vhPosition);
                if (object instanceof ArticleItemBean) {
                    ArticleItemBean bean = ((ArticleItemBean) object);
                    Analytics.AnalyticsBuilder builder = Analytics.create(getContext(), "3066", "首页", false)
                            .setEventName("进入文章详情页")
                            .setObjectId(bean.getMetaDataId())
                            .setArticleId(bean.getId())
                            .setObjectName(bean.getListTitle())
                            .setColumnId(bean.getColumnId())
                            .setColumnName(bean.getColumnName())
                            .setObjectType("C01")
                            .setChannelId(channelId)
                            .setChannelName(channelName)
                            .setUrl(bean.getLinkUrl());

                    // Pinned articles also report their fixed sort number as x_positionNum.
                    if (bean.isTop()) {
                        builder.put("x_positionNum", String.valueOf(bean.getFixedSortNum()));
                    }
                    builder.build().send();
                }
            }
        });
        adapter.setListType(channelId);
        adapter.setChannelName(channelName);
        // 头部
        exposureHelper = new BannerHeaderHolder(binding.recyclerView);
        exposureHelper.setChannelId(channelId);
        exposureHelper.setChannelName(channelName);
        adapter.addHeader(exposureHelper);
        adapter.setEmptyPage(new EmptyPageHolder("稍后刷新试试", com.drabetro.qjwb.R.mipmap.ic_empty_my_msg));
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * 展示刷新结果
     *
     * @param text 描述文本
     */
    private void showRefreshResult(String text) {
        // Every refresh outcome ends here: the header text is set first, then the refresh layout
        // stops.
        refreshHeader.setRefreshResult(text);
        binding.refreshLayout.stopRefresh();
    }

    /**
     * 监听刷新事件
     */
    private void observeRefreshEvents() {
        // Without an activity there is no shared view model, so no refresh marker can trigger this
        // fragment.
        if (getActivity() == null) {
            return;
        }
        RefreshMarkerViewModel viewModel = ViewModelProviders.of(getActivity()).get(RefreshMarkerViewModel.class);
        // Observed with the view's lifecycle, so the observer ends with each view and
        // onViewCreated registers it again; each marker change scrolls to the top and starts a
        // refresh unless one is running.
        viewModel.getRefreshMarker().observe(getViewLifecycleOwner(), new Observer<RefreshMarker>() {
            @Override
            public void onChanged(@Nullable RefreshMarker refreshMarker) {
                // 触发刷新要求
                onRefreshEnabled(true);
            }
        });
    }

    /**
     * 过滤与置顶文章重复的文章
     * @param newContentData 新文章内容
     * @param oldArticles 置顶文章
     */
    private void filterDuplicateArticles(List<ArticleItemBean> newContentData, List<ArticleItemBean> oldArticles) {
        ArticleListFilter.removeArticlesWithIndexes(newContentData, oldArticles, articleIds, articleTimes);
    }

    /**
     * 过滤重复的轮播图
     * @param newContentData 新文章内容
     * @param oldFocusImages 轮播图内容
     */
    private void filterDuplicateFocusImages(List<ArticleItemBean> newContentData, List<FocusImageBean> oldFocusImages) {
        ArticleListFilter.removeRelatedArticlesWithIndexes(newContentData, oldFocusImages, articleIds, articleTimes);
    }

    /**
     * 刷新请求
     */
    private void requestNews() {
        BaseRequest request = new HotChannelNewsRefreshRequest(new BaseApiCallback<NewsBean>() {
            @Override
            public void onSuccess(NewsBean data) {
                // A missing or failed body shows the retry text and leaves the lists and cursors
                // untouched.
                if (data != null && data.isSucceed()) {
                    // Stamped before processing and sent as the first parameter of the next
                    // refresh. The order below matters: shown articles are updated or dropped
                    // first, banners are set next, and only then are new articles filtered and
                    // merged.
                    lastRefreshTime = System.currentTimeMillis();
                    // 更新现有的文章数据
                    updateExistingArticles(data.getRefreshArticleList());
                    // 轮播图
                    updateFocusImages(data);
                    // 更新新闻
                    handleNewsData(data);
                    // 更新最小排序编号
                    if (!cursorsSet) {
                        // Cursors come only from the first successful refresh; afterwards only
                        // load-more responses move them, so pulling down does not reset paging.
                        cursorsSet = true;
                        articleMinSortNum = data.getArticleMinSortNum();
                        xiaoIceMinSortNum = data.getXiaoIceMinSortNum();
                    }
                } else {
                    showRefreshResult(AppUtils.getString(R.string.error_network_failed_retry));
                }
            }

            @Override
            public void onError(String message, int code) {
                // Errors end the refresh with the same retry text as a failed body.
                showRefreshResult(AppUtils.getString(R.string.error_network_failed_retry));
            }

            @Override
            public void onCancel() {
                // A cancelled request ends the refresh with the already-up-to-date text.
                showRefreshResult(AppUtils.getString(R.string.news_refresh_already_new));
            }
        });
        // The first load shows a LoadLayout over the refresh layout; later pulls set a 1000 ms
        // minimum delay instead.
        if (initialLoad) {
            request.setListener(new LoadLayout(binding.refreshLayout, null));
        } else {
            request.setMinDelay(1000L);
        }
        request.setTag(getActivity());
        // 增量刷新
        request.execute(lastRefreshTime, FormatUtils.joinNonEmpty(";", articleIds), FormatUtils.joinNonEmpty(";", articleTimes));
    }

    /**
     * 广告
     */
    private void requestAds() {
        // Ads are requested once per view setup; a failed response keeps the previous list.
        new AdRequest(new com.h24.common.api.base.BaseApiCallback<ADBean>() {
            @Override
            public void onSuccess(ADBean data) {
                if (data == null || !data.isSucceed()) {
                    return;
                }
                advertisements = data.getAdvertisements();
            }
        }).setTag(this).execute(14, channelId);
    }

    /**
     * 显示刷新结果
     *
     * @param newData     刷新获取的新数据
     * @param oldData     原有的数据
     */
    private void showNewItemsResult(List<ArticleItemBean> newData, List<Object> oldData) {
        String result = AppUtils.getString(R.string.news_refresh_already_new);
        // Null new data counts as zero and keeps the default already-up-to-date text.
        int newDataSize = (newData == null) ? 0 : newData.size();
        if (newDataSize > 0) {
            // Example: new ids [5, 6, 7] and old items holding articles 6 and 3 give a count of 2;
            // if every new id was already present, the default text stays.
            if (oldData != null && !oldData.isEmpty()) {
                // 创建新数据ID列表和旧数据 id 列表
                List<Integer> newDataIdList = new ArrayList<>();
                List<Integer> oldDataIdList = new ArrayList<>();
                // 填充新数据ID列表
                for (int i = 0; i < newDataSize; i++) {
                    newDataIdList.add(newData.get(i).getId());
                }

                // 填充旧数据ID列表，排除轮播图ID
                for (int i = 0; i < oldData.size(); i++) {
                    // Only ArticleItemBean entries contribute ids; other item types are skipped.
                    if (oldData.get(i) instanceof ArticleItemBean) {
                        oldDataIdList.add(((ArticleItemBean) oldData.get(i)).getId());
                    }
                }
                // 计算新增的文章数量
                int newlyAddedCount = 0;
                for (Integer newId : newDataIdList) {
                    if (!oldDataIdList.contains(newId)) {
                        newlyAddedCount++;
                    }
                }
                // 获取新数量刷新结果文本
                if (newlyAddedCount > 0) {
                    result = String.format(AppUtils.getString(R.string.news_refresh_count), newlyAddedCount);
                }
            } else {
                // 获取新数量刷新结果文本
                result = String.format(AppUtils.getString(R.string.news_refresh_count), newDataSize);
            }
        }
        // 显示刷新结果
        showRefreshResult(result);
    }

    /**
     * 更新现有的文章数据
     *
     * @param refreshArticleList 刷新数据列表
     */
    private void updateExistingArticles(List<ArticleItemBean> refreshArticleList) {
        // Nothing to do before the adapter exists, when the response has no refresh list, or when
        // nothing is shown.
        if (adapter == null || refreshArticleList == null || refreshArticleList.isEmpty()) {
            return;
        }

        List<Object> currentData = adapter.getData();
        if (currentData == null || currentData.isEmpty()) {
            return;
        }

        // 遍历adapter中的现有数据
        Iterator<Object> iterator = currentData.iterator();
        // Each shown article is checked against every refresh entry with the same id. A filtered
        // entry removes it through the iterator of the list getData returned and drops its id and
        // time at the same index; any other entry copies the new fields into the shown object.
        // Redrawing is left to handleNewsData.
        while (iterator.hasNext()) {
            Object item = iterator.next();
            if (item instanceof ArticleItemBean) {
                ArticleItemBean currentArticle = (ArticleItemBean) item;
                // 遍历刷新数据列表，查找匹配的文章
                for (ArticleItemBean refreshArticle : refreshArticleList) {
                    if (currentArticle.getId() == refreshArticle.getId()) {
                        // 如果文章被过滤（isFilter = true），则移除该文章，并删除对应的 id 和修改时间记录
                        if (refreshArticle.isFilter()) {
                            // 查找对应的记录
                            int index = articleIds.indexOf(refreshArticle.getId());
                            if (index >= 0) {
                                articleIds.remove(index);
                                articleTimes.remove(index);
                            }
                            iterator.remove();
                        } else {
                            // 否则更新文章数据
                            currentArticle.copyOf(refreshArticle);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onLoadMore(DetailedCallback<NewsBean> listener) {
        // Pages from both cursors, which stay zero until a refresh or an earlier page has set
        // them.
        HotChannelNewsLoadMoreRequest request = new HotChannelNewsLoadMoreRequest(listener);
        request.execute(articleMinSortNum, xiaoIceMinSortNum);
    }

    @Override
    public void onLoadSuccess(NewsBean bean, com.obribex.adapter.page.LoadStateCallback holder) {
        if (bean != null && adapter != null) {
            // Each page moves both cursors to the values in its response before the adapter binds
            // it.
            articleMinSortNum = bean.getArticleMinSortNum();
            xiaoIceMinSortNum = bean.getXiaoIceMinSortNum();
            adapter.bindItem(bean, holder);
        }
    }

    @Override
    public void onResult(List<ArticleItemBean> data) {
        // Works on the caller's list in place; empty or null input changes nothing.
        if (ListUtils.isEmpty(data)) {
            return;
        }
        // 统计从后台获取的id，时间
        Iterator<ArticleItemBean> iterator = data.iterator();
        // An id already recorded removes the article; otherwise its id and modify time are
        // appended together. Example: recorded [10, 11] and data [11, 12] leave data [12] and
        // recorded [10, 11, 12].
        while (iterator.hasNext()) {
            ArticleItemBean bean = iterator.next();
            if (articleIds.contains(bean.getId())) {
                iterator.remove();
            } else {
                articleIds.add(bean.getId());
                articleTimes.add(bean.getLastModifyTime());
            }
        }
        // 过滤轮播图重复数据
        filterDuplicateFocusImages(data, focusImages);
        // 过滤置顶重复数据
        filterDuplicateArticles(data, fixedArticles);
        // 置顶文章与轮播图滤重
        ArticleListFilter.removeArticlesInFocusList(fixedArticles, focusImages);
    }

    @Override
    public void onRefresh() {
        // The previous marker is removed before the new request, so handleNewsData can place a
        // fresh one.
        adapter.removeRefreshMarker();
        // Any pull after the first load takes the merge path in handleNewsData.
        initialLoad = false;
        requestNews();
    }

    @Override
    public void onRefreshEnabled(boolean enabled) {
        // Scrolls to the top in every case; a refresh starts only when enabled and none is already
        // running.
        binding.recyclerView.smoothScrollToPosition(0);
        if (enabled && !binding.refreshLayout.isRefreshing()) {
            binding.refreshLayout.startRefresh();

            // 执行刷新逻辑
            onRefresh();
        }
    }

    @Override
    protected RecyclerView getRecyclerView() {
        // Null until the first onCreateView has bound the layout.
        return binding != null ? binding.recyclerView : null;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view and binding are created once per fragment instance; later calls return the same
        // view and mark it reused.
        if (rootView == null) {
            // 不重复创建的初次。
            viewReused = false;

            rootView = inflater.inflate(R.layout.fragment_channel, container, false);
            binding = FragmentChannelBinding.bind(rootView);
        } else {
            viewReused = true;
        }
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A reused view already has its adapter and requests; only the refresh observer, which
        // ends with each view, is added again.
        if (viewReused) {
            observeRefreshEvents();
            return;
        }

        // 获取频道ID和频道名
        if (getArguments() != null) {
            // Without arguments channelId stays 0 and channelName stays null.
            channelId = getArguments().getInt("channel_id");
            channelName = getArguments().getString("channel_name", "");
        }

        // initialLoad must be set before requestNews, which picks the loading UI from it, and
        // setupRecyclerView must come before the requests so their callbacks find the adapter and
        // header.
        initialLoad = true;
        setupRecyclerView();
        observeRefreshEvents();
        requestAds();
        requestNews();
    }

}
