/*
 * Shows one home-page channel's news feed in a RecyclerView with pull-to-refresh, paging, ads and
 * a red-packet guide. onViewCreated sets up the list once and starts the ad and news requests.
 * News responses pass through showNews, which filters articles against the shown-id records,
 * merges fixed articles and any ads, and ends the refresh header. Ads and news can arrive in
 * either order; whichever comes second inserts the ads. After news is shown, a fragment-scoped
 * flag is checked together with the activity-scoped red-packet state, and showGuide may point at
 * the first article after a delay.
 */
package app.home.channel;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.ResultCallback;
import app.channel.request.AdRequest;
import app.channel.request.ChannelNewsLoadMoreRequest;
import app.channel.request.ChannelNewsRefreshRequest;
import app.news.header.RecommendHeaderHolder;
import app.news.list.PlainNewsAdapter;
import app.ui.decoration.DividerBuilder;

import cn.daily.news.analytics.Analytics;

import com.drabetro.qjwb.BooleanViewModel;
import com.drabetro.qjwb.MainActivity;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.WeekRedPacketViewModel;
import com.drabetro.qjwb.binding.FragmentChannelBinding;
import com.drabetro.qjwb.common.listener.RecyclerItemListener;
import com.drabetro.qjwb.common.listener.SwipeRefreshListener;
import com.drabetro.qjwb.domain.WeekRedPacketListBean;
import com.drabetro.qjwb.ui.widget.NoAnimViewPager;
import com.drabetro.qjwb.ui.widget.load.LoadLayout;
import com.drabetro.qjwb.utils.ListUtils;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.common.base.AudioListFragment;
import com.h24.common.bean.ArticleItemBean;
import com.h24.common.compat.ActivityUtils;
import com.h24.common.list.EmptyPageHolder;
import com.h24.common.list.LoadMoreListener;
import com.miravik.zj24h.domain.ADBean;
import com.h24.news.bean.NewsBean;
import com.h24.news.bean.RecommendBean;
import com.h24.news.header.refresh.NewsRefreshHeader;
import com.h24.news.util.ArticleListFilter;
import com.h24.widget.RecyclerViewUtils;
import com.h24.widget.guideview.GuideView;
import com.welveria.refresh.callback.OnRefreshCallback;

import app.network.request.BaseRequest;
import network.callback.DetailedCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 首页频道列表页面
 */
public class ChannelFragment extends AudioListFragment
        implements OnRefreshCallback, SwipeRefreshListener, LoadMoreListener<NewsBean>,
        ResultCallback<List<ArticleItemBean>> {

    /**
     * Read from the "channel_id" argument, and 0 if there are no arguments. Sent with the refresh,
     * load-more and ad requests and with click analytics.
     */
    private int channelId;
    private String channelName;
    /**
     * True from the first view setup until the first refresh, then false. While true, loadNews
     * shows a LoadLayout and a successful showNews leaves the header as it is. While false,
     * requests wait at least 1000 ms and a successful showNews ends the header with
     * refresh_finish.
     */
    private boolean dataLoaded;
    private NewsRefreshHeader refreshHeader;
    /**
     * Set by onCreateView when it returns the cached rootView, so onViewCreated skips list setup
     * and the first requests.
     */
    private boolean viewReused = false;
    private FragmentChannelBinding channelBinding;
    private PlainNewsAdapter listAdapter;
    /**
     * Header holder registered on listAdapter. It is bound with the recommend list on each
     * successful refresh.
     */
    private RecommendHeaderHolder feedAdapter;
    /**
     * Inflated once and reused across view recreations. The scroll listener checks its parent.
     */
    private View rootView;

    /**
     * 红包任务
     */
    WeekRedPacketViewModel activityProvider;
    /**
     * Created on the first observeRedPacket and kept across view recreations. It yields the same
     * fragment-scoped BooleanViewModel that showNews sets.
     */
    ViewModelProvider fragmentProvider;
    /**
     * Makes showNews set the flag only once per view; onDestroyView clears it.
     */
    private boolean redPacketShown;

    /**
     * Kept so showGuide can return early while a guide is already showing.
     */
    private GuideView guideView;

    /**
     * Handles a successful refresh response. A null article list becomes an empty one, so the
     * emptiness check and the filtering need no null handling.
     */
    private void showNews(NewsBean newsBean) {
        List<ArticleItemBean> articleList = newsBean.getArticleList() == null ? new ArrayList<ArticleItemBean>() : newsBean.getArticleList();
        //保留置顶文章list，用作过滤
        articleList_Top = newsBean.getFixedArticleList();
        // When both lists are empty, the refresh ends with news_refresh_ding and setData receives null.
        if (ListUtils.isEmpty(articleList)
                && ListUtils.isEmpty(articleList_Top)) {
            finishRefresh(AppUtils.getString(R.string.news_refresh_ding));
            listAdapter.setData(null, true);
        } else {
            // Filters articleList in place before the adapter gets it: already-shown ids are
            // removed and the rest are recorded.
            onResult(articleList);
            listAdapter.setArticles(articleList);
            listAdapter.insertFixedArticles(articleList_Top);
            // advertisementsBeanList may still be null if the ad request has not answered yet. In
            // that case loadAds inserts the ads later, because newsShown is set just below.
            listAdapter.insertAds(advertisementsBeanList);
            listAdapter.notifyDataSetChanged();
            // From now on loadAds inserts arriving ads into the list directly.
            newsShown = true;
            if (!dataLoaded) {
                String message = AppUtils.getString(R.string.refresh_finish);
                finishRefresh(message);
            }
        }
        // Sets the fragment's flag once per view, which triggers the flag observer in
        // observeRedPacket.
        if (!redPacketShown && ActivityUtils.isFragmentAdded(this)) {
            ViewModelProviders.of(this).get(BooleanViewModel.class).flag.setValue(true);
            redPacketShown = true;
        }
    }

    /**
     * Must run before any response arrives, because the request callbacks use refreshHeader,
     * listAdapter and feedAdapter, which are created here.
     */
    private void setupList() {
        channelBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Each divider is 1dp high and inset 15dp on both sides. On a density of 3 that is 3px
        // high with 45px insets.
        channelBinding.recyclerView.addItemDecoration(new DividerBuilder(getContext())
                .setBottom(1f)
                .setColorRes(R.color.divider_f0f0f0)
                .setHorizontalSpacing(15)
                .build());
        channelBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Forwards each scroll state change, through onItemClick, to the target of an
                // enclosing NoAnimViewPager when that target implements RecyclerItemListener.
                if (rootView.getParent() instanceof NoAnimViewPager) {
                    Object viewPager = ((NoAnimViewPager) rootView.getParent()).getTarget();
                    if (viewPager instanceof RecyclerItemListener) {
                        ((RecyclerItemListener) viewPager).onItemClick(recyclerView, newState);
                    }
                }
            }
        });
        refreshHeader = new NewsRefreshHeader(getContext());
        channelBinding.refreshLayout.setHeaderView(refreshHeader);
        channelBinding.refreshLayout.setOnRefreshCallback(this);

        // Gets this fragment twice; the fragment implements LoadMoreListener, ResultCallback and
        // the refresh listeners.
        listAdapter = new PlainNewsAdapter(this, this);
        listAdapter.setOnItemClickListener(new com.obribex.adapter.click.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only ArticleItemBean items send an analytics event. Headers and any other item
                // types are ignored.
                Object item = listAdapter.getData(position);
                if (item instanceof ArticleItemBean) {
                    ArticleItemBean data = (ArticleItemBean) item;
                    Analytics.AnalyticsBuilder builder = Analytics
                            .create(getContext(), "3066", "首页", false)
                            .setEventName("进入文章详情页")
                            .setObjectId(data.getMetaDataId())
                            .setArticleId(data.getId())
                            .setObjectName(data.getListTitle())
                            .setColumnId(data.getColumnId())
                            .setColumnName(data.getColumnName())
                            .setObjectType("C01")
                            .setChannelId(channelId)
                            .setChannelName(channelName)
                            .setUrl(data.getLinkUrl());
                    // Fixed articles also report their fixed sort number as x_positionNum.
                    if (data.isTop()) {
                        builder.put("x_positionNum",String.valueOf(data.getFixedSortNum()));
                    }
                     builder.build().send();
                }
            }
        });
        listAdapter.setListType(channelId);
        listAdapter.setChannelName(channelName);

        feedAdapter = new RecommendHeaderHolder(channelBinding.recyclerView);
        listAdapter.addHeader(feedAdapter);
        listAdapter.setEmptyPage(new EmptyPageHolder("稍后刷新试试", R.mipmap.ic_empty_my_msg));
        channelBinding.recyclerView.setAdapter(listAdapter);
    }


    /**
     * Runs on every onViewCreated, including for a reused view, because both observers are bound
     * to the view lifecycle owner and end with it. activityProvider is scoped to the activity, so
     * its red-packet state is shared with the activity's other fragments.
     */
    private void observeRedPacket() {
        activityProvider = new ViewModelProvider(getActivity()).get(WeekRedPacketViewModel.class);
        // Fires when loading changes. LiveData also redelivers the current value when a new view
        // lifecycle starts, so a recreated view checks the task again.
        activityProvider.loading.observe(getViewLifecycleOwner(), loading -> {
            if (loading != null && loading) {
                WeekRedPacketListBean.TaskListEntity taskListEntity = activityProvider.task.getValue();
                if (taskListEntity != null && taskListEntity.getJumpType() == 1) {
                    showGuide(activityProvider.code.getValue());
                }
            }
        });

        if (fragmentProvider == null) {
            fragmentProvider = new ViewModelProvider(this);
        }
        // Covers the case where loading was already true before the news was shown. Setting the
        // flag in showNews runs the same task checks again.
        fragmentProvider.get(BooleanViewModel.class).flag.observe(getViewLifecycleOwner(), flag -> {
            if (flag != null && flag) {
                if (activityProvider.loading.getValue() != null && activityProvider.loading.getValue()) {
                    WeekRedPacketListBean.TaskListEntity taskListEntity = activityProvider.task.getValue();
                    if (taskListEntity != null && taskListEntity.getJumpType() == 1) {
                        showGuide(activityProvider.code.getValue());
                    }
                }
            }
        });
    }

    /**
     * Sets the header's result text, then stops the refresh layout. Every loadNews outcome ends
     * here except a non-empty success on the first load.
     */
    private void finishRefresh(String message) {
        refreshHeader.setRefreshResult(message);
        channelBinding.refreshLayout.stopRefresh();
    }

    /**
     * Fetches the channel's first page. Results reach showNews only when the response exists and
     * isSucceed; otherwise the header ends with the retry message.
     */
    private void loadNews() {
        BaseRequest request = new ChannelNewsRefreshRequest(new BaseApiCallback<NewsBean>() {
            @Override
            public void onSuccess(NewsBean result) {
                if (result != null && result.isSucceed()) {
                    // Stored and bound into the header holder before showNews fills the article
                    // list.
                    recommendList = result.getRecommendFocusImageList();
                    feedAdapter.bindRecommendList(recommendList);
                    showNews(result);
                } else {
                    String message = AppUtils.getString(R.string.error_network_failed_retry);
                    finishRefresh(message);
                }
            }

            @Override
            public void onError(String message, int status) {
                // The server message and status are replaced by the generic retry text.
                message = AppUtils.getString(R.string.error_network_failed_retry);
                finishRefresh(message);
            }

            @Override
            public void onCancel() {
                // A cancelled request still ends the refresh, with refresh_finish.
                String message = AppUtils.getString(R.string.refresh_finish);
                finishRefresh(message);
            }
        });
        if (dataLoaded) {
            request.setListener(new LoadLayout(channelBinding.refreshLayout, null));
        } else {
            request.setMinDelay(1000L);
        }
        request.setTag(getActivity());
        request.execute(channelId);
    }

    private List<RecommendBean> recommendList;
    /**
     * Latest ad list, kept so showNews can insert ads that arrived before the news.
     */
    private List<ADBean.AdvertisementsBean> advertisementsBeanList;
    /**
     * Set by the first non-empty showNews and never cleared. It tells loadAds whether the list is
     * ready to take ads.
     */
    private boolean newsShown;

    /**
     * Requests ads once per view setup. A null or unsuccessful result leaves
     * advertisementsBeanList unchanged.
     */
    private void loadAds() {
        new AdRequest(new BaseApiCallback<ADBean>() {
            @Override
            public void onSuccess(ADBean result) {
                if (result != null && result.isSucceed()) {
                    advertisementsBeanList = result.getAdvertisements();
                    if (newsShown) {
                        listAdapter.insertAds(advertisementsBeanList);
                        listAdapter.notifyDataSetChanged();
                    }
                }
            }
        }).setTag(this).execute(14, channelId);
    }

    /**
     * Parallel lists: index i of shownTimes holds the last-modify time of the article whose id is
     * at index i of shownIds. Both grow together in onResult and are cleared together.
     */
    private List<Integer> shownIds = new ArrayList<>();
    private List<Long> shownTimes = new ArrayList<>();
    /**
     * 保留置顶文章list，用作过滤
     */
    private List<ArticleItemBean> articleList_Top;

    /**
     * Called on each refresh, so a refreshed first page is not filtered against articles shown
     * before it.
     */
    private void clearShownRecords() {
        shownIds.clear();
        shownTimes.clear();
    }

    /**
     * Returns null until onCreateView has bound the layout.
     */
    @Override
    protected RecyclerView getRecyclerView() {
        return channelBinding != null ? channelBinding.recyclerView : null;
    }

    // 刷新回调
    @Override
    public void onRefresh() {
        // Called by the refresh layout and by onRefreshEnabled. Clearing dataLoaded switches
        // loadNews and showNews to their refresh behavior.
        dataLoaded = false;
        clearShownRecords();
        loadNews();
    }

    @Override
    public void onRefreshEnabled(boolean enabled) {
        channelBinding.recyclerView.smoothScrollToPosition(0);
        // Scrolls to the top every time, but starts a refresh only when enabled and
        // refreshLayout.isRefreshing() is false.
        if (enabled && !channelBinding.refreshLayout.isRefreshing()) {
            channelBinding.refreshLayout.startRefresh();
            onRefresh();
        }
    }

    @Override
    public void onLoadMore(DetailedCallback<NewsBean> callback) {
        // Asks for the page after the adapter's last sort number, reporting to the callback the
        // adapter supplied.
        new ChannelNewsLoadMoreRequest(callback).execute(listAdapter.getLastSortNum(), channelId);
    }

    @Override
    public void onLoadSuccess(NewsBean newsBean, com.obribex.adapter.page.LoadStateCallback holder) {
        // Null pages, and calls made before setupList, are ignored.
        if (newsBean != null && listAdapter != null) {
            listAdapter.bindItem(newsBean, holder);
        }
    }

    /**
     * Mutates result in place; null or empty lists are left as they are.
     */
    @Override
    public void onResult(List<ArticleItemBean> result) {
        if (ListUtils.isEmpty(result)) {
            return;
        }
        //清除已经显示过的文章
        for (Iterator<ArticleItemBean> iterator = result.iterator(); iterator.hasNext(); ) {
            // Example: with shownIds [5, 7], ids [7, 9] leave result [9] and shownIds [5, 7, 9],
            // and the time of article 9 is appended to shownTimes.
            ArticleItemBean bean = iterator.next();
            // contains is a linear scan over every id recorded since the last refresh.
            if (shownIds.contains(bean.getId())) {
                iterator.remove();
            } else {
                shownIds.add(bean.getId());
                shownTimes.add(bean.getLastModifyTime());
            }
        }
        //过滤置顶文章
        ArticleListFilter.removeArticlesWithIndexes(result, articleList_Top, shownIds, shownTimes);
    }


    /**
     * Inflates and binds only once. Later calls return the same rootView and mark it reused, so
     * onViewCreated skips setup.
     */
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_channel, container, false);
            viewReused = false;
            channelBinding = FragmentChannelBinding.bind(rootView);
        } else {
            viewReused = true;
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Lets showNews set the red-packet flag again for the next view.
        redPacketShown = false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments, list setup and the first requests run only for a freshly inflated view, but
        // observers are added every time.
        if (!viewReused) {
            if (getArguments() != null) {
                // Without arguments, channelId stays 0 and channelName stays null.
                channelId = getArguments().getInt("channel_id");
                channelName = getArguments().getString("channel_name", "");
            }
            // Set before setupList and the two requests, which must follow in that order because
            // their callbacks use what setupList creates.
            dataLoaded = true;
            setupList();
            loadAds();
            loadNews();
        }
        observeRedPacket();
    }

    /**
     * Points a guide at the first article's title, only for type 2 and only inside MainActivity.
     * After scrolling to the top it waits 600 ms, then shows the guide only if the current tab
     * index is 1, this fragment is visible and channelName equals "视频".
     */
    public void showGuide(Integer type) {
        //如果已经显示指引
        if (guideView != null && guideView.isShowing()) {
            return;
        }
        final Activity activity = ActivityUtils.getActivity(getContext());
        if (activity instanceof MainActivity) {
            if (listAdapter != null && type != null && type == 2) {
                channelBinding.recyclerView.smoothScrollToPosition(0);
                AppUtils.postDelayedToMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (((MainActivity) activity).getCurrentTabIndex() == 1) {
                            if (isVisible() && TextUtils.equals(channelName, "视频")) {
                                guideView = new GuideView(getActivity());
                                guideView.setText("点击进入视频稿件详情，观看视频领红包");
                                // Position getHeaderCount() is the first item after the header
                                // holders. If that item is not laid out, no guide appears;
                                // guideView has already been replaced but is not showing, so a
                                // later call is not blocked.
                                View viewByPosition = RecyclerViewUtils.findViewByPosition(channelBinding.recyclerView, listAdapter.getHeaderCount());
                                if (viewByPosition == null) {
                                    return;
                                }
                                TextView viewById = (TextView) viewByPosition.findViewById(R.id.tv_title);
                                // Passes 40dp and the title's measured height minus 10dp as
                                // offsets to GuideView.show.
                                guideView.show(viewById, AppUtils.dpToPx(40), viewById.getMeasuredHeight() - AppUtils.dpToPx(10));
                            }
                        }
                    }
                }, 600);
            }
        }
    }
}
