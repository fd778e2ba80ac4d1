/*
 * Shows one news channel whose list is rebuilt from each refresh response, giving the adapter only
 * the newly fetched articles plus fixed and top articles, banners, ads, columns, recommendations,
 * community and reporter groups. requestNews stores the banner images and passes the response to
 * handleNewsData, where onResult filters the articles against banners, fixed and top articles
 * before the adapter is filled. The first handled response for each view raises a fragment-scoped
 * flag; with an activity-scoped red packet task state it decides whether a guide overlay appears
 * on the 头条 channel. Load-more pages by the adapter's last sort number, and the inflated view is
 * reused across view recreations.
 */
package app.home.channel;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.daily.news.analytics.Analytics;

import com.obribex.adapter.click.OnItemClickListener;
import com.drabetro.qjwb.BooleanViewModel;
import com.drabetro.qjwb.MainActivity;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.WeekRedPacketViewModel;
import com.drabetro.qjwb.binding.FragmentChannelBinding;
import com.drabetro.qjwb.common.listener.RecyclerItemListener;
import com.drabetro.qjwb.common.listener.SwipeRefreshListener;
import com.drabetro.qjwb.domain.RefreshMarker;
import com.drabetro.qjwb.domain.WeekRedPacketListBean;
import com.drabetro.qjwb.ui.widget.NoAnimViewPager;
import com.drabetro.qjwb.ui.widget.load.LoadLayout;
import com.drabetro.qjwb.utils.ListUtils;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.common.base.AudioListFragment;
import com.h24.common.bean.ArticleItemBean;
import com.miravik.zj24h.domain.find.FocusImageBean;
import com.h24.common.compat.ActivityUtils;
import com.h24.common.list.EmptyPageHolder;
import com.h24.common.list.LoadMoreListener;
import com.miravik.zj24h.domain.ADBean;
import com.h24.news.bean.CommunityBean;
import com.h24.news.bean.NewsBean;
import com.h24.news.header.refresh.NewsRefreshHeader;
import com.h24.news.util.ArticleListFilter;
import com.h24.widget.guideview.GuideView;
import com.welveria.refresh.callback.OnRefreshCallback;

import app.callback.ResultCallback;
import app.channel.request.AdRequest;
import app.channel.request.HotNewsLoadMoreRequest;
import app.channel.request.HotNewsRefreshRequest;
import app.network.request.BaseRequest;
import network.callback.DetailedCallback;
import app.news.list.FullNewsAdapter;
import app.refresh.model.RefreshMarkerViewModel;
import com.obribex.adapter.divider.DividerBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页 - 栏目（新闻频道）
 */
public class NewsChannelFragment extends AudioListFragment implements OnRefreshCallback, SwipeRefreshListener, LoadMoreListener<NewsBean>, ResultCallback<List<ArticleItemBean>> {
    /**
     * Kept across onCreateView calls and used as the anchor view for the guide overlay.
     */
    private View rootView;

    // ViewBinding
    private FragmentChannelBinding binding;

    // 下拉刷新头部视图
    private NewsRefreshHeader refreshHeader;

    // 不重建视图标志
    private boolean viewReused = false;

    private FullNewsAdapter newsAdapter;
    private int channelId;
    private String channelName;
    /**
     * Fixed, top and banner lists come from the latest refresh; onResult filters the articles and
     * these lists against each other.
     */
    private List<ArticleItemBean> fixedArticles;
    private List<FocusImageBean> focusImages;
    // 置顶
    private List<ArticleItemBean> topArticles;
    /**
     * Filled by requestAds on success; handleNewsData inserts whatever it holds, null before any
     * ad response.
     */
    private List<ADBean.AdvertisementsBean> advertisements;
    // 社区数据
    private List<CommunityBean> communityList;
    /**
     * 最后一次刷新时间
     */
    private long lastRefreshTime;

    /**
     * 标记是否是初次加载
     */
    private boolean initialLoad;

    /**
     * 创建频道列表的子视图 Fragment 。
     */
    public NewsChannelFragment() {
    }

    /**
     * 更新轮播图数据
     *
     * @param bean NewsBean
     */
    private void updateFocusImages(NewsBean bean) {
        focusImages = bean.getFocusImageList();
    }

    /**
     * 处理刷新返回的业务数据
     *
     * @param bean NewsBean
     */
    private void handleNewsData(NewsBean bean) {
        // A missing article list becomes empty, so the check below and onResult always get a list.
        List<ArticleItemBean> hotArticleList = bean.getArticleList() == null ? new ArrayList<ArticleItemBean>() : bean.getArticleList();
        fixedArticles = bean.getFixedArticleList();
        topArticles = bean.getTopArticleList();
        communityList = bean.getCommunityList();
        // The list is cleared only when articles, fixed articles and top articles are all empty.
        if (ListUtils.isEmpty(hotArticleList) && ListUtils.isEmpty(fixedArticles) && ListUtils.isEmpty(topArticles)) {
            showRefreshResult(AppUtils.getString(R.string.news_refresh_ding));
            newsAdapter.setData(null, true);
        } else {
            // Filters hotArticleList in place before it is handed to the adapter.
            onResult(hotArticleList);
            // Only this response's articles are set; nothing from earlier refreshes is merged
            // here.
            newsAdapter.setArticles(hotArticleList);
            newsAdapter.insertFixedArticles(fixedArticles);
            // 广告
            newsAdapter.insertAds(advertisements);
            newsAdapter.insertColumns(bean.getColumnList());
            // Recommendations use the position the response gives; the community call passes a
            // fixed 10 with the response's background image.
            newsAdapter.insertRecommendList(bean.getHottestArticlePosition(), bean.getHottestArticleList());
            newsAdapter.insertCommunityList(10, bean.getCommunityList(), bean.getBackgroundImage());
            newsAdapter.insertReporterGroup(bean.getRecommendGroupList());
            // 轮播
            newsAdapter.insertFocusImages(focusImages);
            // 置顶
            newsAdapter.insertHeaderList(topArticles);
            // One redraw covers all insertions; only later pulls set the finish text and stop the
            // refresh here.
            newsAdapter.notifyDataSetChanged();
            if (!initialLoad) {
                showRefreshResult(AppUtils.getString(R.string.refresh_finish));
            }
        }

        // Raised at most once per view and only while the fragment is added; it runs for empty and
        // non-empty responses alike.
        if (!redPacketShown && ActivityUtils.isFragmentAdded(this)) {
            // Fragment-scoped, so this is the same BooleanViewModel instance that
            // observeRedPacketTasks observes through new ViewModelProvider(this).
            ViewModelProviders.of(this).get(BooleanViewModel.class).flag.setValue(Boolean.TRUE);
            redPacketShown = true;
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
        // RecyclerItemListener.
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
        newsAdapter = new FullNewsAdapter(this, this);
        newsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int vhPosition) {
                // Only article items send the detail-page event; pinned ones also report their
                // fixed sort number as x_positionNum.
                Object object = newsAdapter.getData(vhPosition);
                if (object instanceof ArticleItemBean) {
                    ArticleItemBean bean = ((ArticleItemBean) object);
                    Analytics.AnalyticsBuilder builder = Analytics.create(getActivity(), "3066", "首页", false)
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

                    if (bean.isTop()) {
                        builder.put("x_positionNum", String.valueOf(bean.getFixedSortNum()));
                    }
                    builder.build().send();
                }
            }
        });
        newsAdapter.setListType(channelId);
        newsAdapter.setChannelName(channelName);
        newsAdapter.setEmptyPage(new EmptyPageHolder("稍后刷新试试", com.drabetro.qjwb.R.mipmap.ic_empty_my_msg));
        binding.recyclerView.setAdapter(newsAdapter);
    }

    /**
     * 展示刷新结果
     *
     * @param text 描述文本
     */
    private void showRefreshResult(String text) {
        // Every refresh outcome ends here: the text is set, then the refresh layout stops.
        refreshHeader.setRefreshResult(text);
        binding.refreshLayout.stopRefresh();
    }

    /**
     * 监听刷新事件
     */
    private void observeRefreshEvents() {
        if (getActivity() == null) {
            return;
        }

        // Scoped to the activity and observed with this view as owner, so it is registered for each
        // view and removed with it. Any new marker starts a refresh.
        RefreshMarkerViewModel viewModel = ViewModelProviders.of(getActivity()).get(RefreshMarkerViewModel.class);
        viewModel.getRefreshMarker().observe(getViewLifecycleOwner(), new Observer<RefreshMarker>() {
            @Override
            public void onChanged(@Nullable RefreshMarker refreshMarker) {
                // 触发刷新要求
                onRefreshEnabled(true);
            }
        });
    }

    /**
     * 刷新请求
     */
    private void requestNews() {
        BaseRequest request = new HotNewsRefreshRequest(new BaseApiCallback<NewsBean>() {
            @Override
            public void onSuccess(NewsBean data) {
                // A missing or failed body only shows the retry text; lists and lastRefreshTime
                // stay as they were.
                if (data == null || !data.isSucceed()) {
                    showRefreshResult(AppUtils.getString(R.string.error_network_failed_retry));
                    return;
                }

                // Sent as the only parameter of the next refresh.
                lastRefreshTime = System.currentTimeMillis();

                // Must be set before handleNewsData, whose filtering and banner insertion read it.
                focusImages = data.getFocusImageList();

                handleNewsData(data);
            }

            @Override
            public void onError(String message, int code) {
                showRefreshResult(AppUtils.getString(R.string.error_network_failed_retry));
            }

            @Override
            public void onCancel() {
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
        request.execute(lastRefreshTime);
    }

    /**
     * 广告
     */
    private void requestAds() {
        new AdRequest(new com.h24.common.api.base.BaseApiCallback<ADBean>() {
            @Override
            public void onSuccess(ADBean data) {
                // A failed ad response keeps the previous list.
                if (data == null || !data.isSucceed()) {
                    return;
                }
                advertisements = data.getAdvertisements();
            }
        }).setTag(this).execute(14, channelId);
    }

    @Override
    public void onLoadSuccess(NewsBean bean, com.obribex.adapter.page.LoadStateCallback holder) {
        // Load-more pages are bound without touching the refresh lists or the filters.
        if (bean != null && newsAdapter != null) {
            newsAdapter.bindItem(bean, holder);
        }
    }

    @Override
    public void onLoadMore(DetailedCallback<NewsBean> listener) {
        // The next page starts from the adapter's last sort number, so it follows whatever the
        // adapter currently holds.
        new HotNewsLoadMoreRequest(listener).execute(newsAdapter.getLastSortNum());
    }

    @Override
    public void onResult(List<ArticleItemBean> data) {
        // Empty or null data skips all filtering, including the cross-filtering of fixed, top and
        // banner lists.
        if (ListUtils.isEmpty(data)) {
            return;
        }
        // 图集滤重
        ArticleListFilter.removeArticlesRelatedToFocus(data, focusImages);
        // 滤重
        ArticleListFilter.removeArticlesInList(data, fixedArticles);
        // 滤重
        ArticleListFilter.removeArticlesFoundInList(data, topArticles);
        // 滤重
        ArticleListFilter.removeArticlesInFocus(topArticles, focusImages);
        // Fixed and top articles are filtered against each other and against banners, so the same
        // article is not kept in two of these slots.
        ArticleListFilter.removeArticlesFoundInListEach(fixedArticles, topArticles);
        // 过滤
        ArticleListFilter.removeArticlesInFocusList(fixedArticles, focusImages);
    }

    /**
     * True once handleNewsData has raised the BooleanViewModel flag for the current view;
     * onDestroyView resets it.
     */
    private boolean redPacketShown;

    /**
     * Activity-scoped red packet state, fetched again by each observeRedPacketTasks call.
     */
    WeekRedPacketViewModel viewModel;

    /**
     * Fragment-scoped provider, created on the first view and reused for later ones.
     */
    ViewModelProvider viewModelProvider;

    /**
     * 监听红包任务，满足条件时展示引导
     */
    private void observeRedPacketTasks() {
        viewModel = (new ViewModelProvider(getActivity())).get(WeekRedPacketViewModel.class);
        // When loading turns true and the current task's jump type is 3, the guide is requested
        // with the current code.
        viewModel.loading.observe(getViewLifecycleOwner(), loading -> {
            if (loading != null && loading) {
                WeekRedPacketListBean.TaskListEntity task = viewModel.task.getValue();
                if (task != null && task.getJumpType() == 3) {
                    showGuideView(viewModel.code.getValue());
                }
            }
        });

        if (viewModelProvider == null) {
            viewModelProvider = new ViewModelProvider(this);
        }

        // The same check from the flag's side: if loading is already true when the flag arrives,
        // the guide is requested, so it shows whichever of the two arrives second.
        viewModelProvider.get(BooleanViewModel.class).flag.observe(getViewLifecycleOwner(), flag -> {
            if (flag != null && flag) {
                if (viewModel.loading.getValue() != null && viewModel.loading.getValue()) {
                    WeekRedPacketListBean.TaskListEntity task = viewModel.task.getValue();
                    if (task != null && task.getJumpType() == 3) {
                        showGuideView(viewModel.code.getValue());
                    }
                }
            }
        });
    }

    /**
     * Runs only on MainActivity with an adapter and a code of exactly 0, null counting as not 0;
     * it scrolls to the top, then after 600 ms shows the guide over rootView only if tab index 1
     * is current, the fragment is visible and the channel is 头条.
     */
    public void showGuideView(Integer code) {
        final Activity activity = ActivityUtils.getActivity(getContext());
        if (activity instanceof MainActivity && newsAdapter != null && code != null && code.intValue() == 0) {
            binding.recyclerView.smoothScrollToPosition(0);
            AppUtils.postDelayedToMainThread(new Runnable() {
                @Override
                public void run() {
                    // 仅在首页选中且当前为“头条”频道时展示引导
                    if (((MainActivity) activity).getCurrentTabIndex() == 1 && isVisible()
                            && TextUtils.equals(channelName, "头条")) {
                        new GuideView(getActivity()).show(rootView);
                    }
                }
            }, 600L);
        }
    }

    @Override
    public void onRefresh() {
        // Every pull after the first load uses the minimum delay and the finish text.
        initialLoad = false;
        requestNews();
    }

    @Override
    public void onRefreshEnabled(boolean enabled) {
        binding.recyclerView.smoothScrollToPosition(0);
        // The list scrolls to the top in every case. A refresh starts only when enabled is true
        // and the layout's isRefreshing() check is false.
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
    public void onDestroyView() {
        super.onDestroyView();
        // Lets the next view raise the red packet flag again on its first handled response.
        redPacketShown = false;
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
        // Arguments, list setup and the requests run only for a fresh view. The refresh and red
        // packet observers are view-scoped, so they are attached every time.
        if (!viewReused) {
            // 获取频道ID和频道名
            if (getArguments() != null) {
                channelId = getArguments().getInt("channel_id");
                channelName = getArguments().getString("channel_name", "");
            }

            // initialLoad must be set before requestNews, which picks the loading UI from it, and
            // setupRecyclerView must come before the requests so their callbacks find the adapter.
            initialLoad = true;
            setupRecyclerView();
            requestAds();
            requestNews();
        }

        observeRefreshEvents();
        observeRedPacketTasks();
    }

}
