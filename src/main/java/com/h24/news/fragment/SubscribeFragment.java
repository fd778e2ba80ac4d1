/*
 * Shows the subscription channel as a pull-to-refresh list of subscribed articles plus column and
 * XiaoIce column lists at given positions, and loads further pages on demand. When a response has
 * no articles it switches to a hot-subscription list with a button that opens ColumnPlazaActivity.
 * On first view creation it reads the channel arguments, builds the recycler without attaching an
 * adapter and requests the first page, and applyNews then attaches either the news adapter or a
 * new empty-state adapter. Seen ids and modify times live in two index-aligned lists that
 * handleIds fills and n_ clears before each reload.
 */
package com.h24.news.fragment;

import android.content.Intent;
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
import com.h24.column.activity.ColumnPlazaActivity;
import com.h24.common.adapter.DataCallback;
import com.h24.common.adapter.EmptyPageItem;
import com.h24.common.api.base.ApiCallback2;
import com.h24.common.base.BaseFragment;
import com.h24.common.bean.ArticleItemBean;
import com.h24.common.util.JoinUtils;
import com.h24.news.adapter.HotSubscribeAdapter;
import com.h24.news.adapter.SubscribeNewsAdapter;
import com.h24.news.bean.NewsBean;
import com.h24.news.callback.IdsHandler;
import com.h24.news.decoration.DividerBuilder;
import com.h24.news.header.NewsSubscribeHeader;
import com.h24.news.header.refresh.NewsRefreshHeader;
import com.h24.news.request.SubscribeMoreRequest;
import com.h24.news.request.SubscribeNewsRequest;
import com.h24.statistics.sc.ScEventBuilder;
import com.h24.statistics.sc.ScStatistics;
import com.h24.statistics.wm.WmStatistics;
import com.h24.statistics.wm.entity.WmEvent;
import com.welveria.refresh.RefreshLayout;
import com.welveria.refresh.a.b;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SubscribeFragment extends BaseFragment implements RefreshListener, DataCallback<NewsBean>, IdsHandler<List<ArticleItemBean>>, b {
    /**
     * Both views are assigned by SubscribeFragment_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refresh_layout)
    RefreshLayout refreshLayout;

    private SubscribeNewsAdapter adapter;

    private NewsSubscribeHeader subscribeHeader;

    private NewsRefreshHeader refreshHeader;

    private View rootView;

    /**
     * True when onCreateView handed back the cached rootView; onViewCreated then skips setup and
     * loading.
     */
    private boolean viewReused = false;

    /**
     * Ids of articles accepted since the last clear, with each modify time at the same index in
     * lastModifyTimes.
     */
    private List<Integer> articleIds = new ArrayList<>();
    private List<Long> lastModifyTimes = new ArrayList<>();

    private int channelId;
    private String channelName;

    /**
     * True only for the load started in onViewCreated, and n_ sets it false; it chooses the
     * loading listener or the minimum delay and suppresses the success message.
     */
    private boolean firstLoad;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reusing the inflated view keeps the list and adapter when the host recreates the
        // fragment's view.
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
        if (!viewReused){
            if (getArguments() != null){
                channelId = getArguments().getInt("channel_id");
                channelName = getArguments().getString("channel_name", "");
            }
            firstLoad = true;
            // initRecycler attaches no adapter, so the list stays without one until the first
            // response reaches applyNews.
            initRecycler();
            loadNews();
        }
    }

    private void initRecycler(){
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycler.addItemDecoration(new DividerBuilder(getContext())
                .setDividerHeight(1.0F)
                .setMarginLeft(15.0F)
                .setColorRes(R.color.divider_f0f0f0)
                .build());
        mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Scroll state is forwarded only when the direct parent is a NoAnimViewPager whose
                // target implements ScrollStateListener.
                if (rootView.getParent() instanceof NoAnimViewPager){
                    Object object = ((NoAnimViewPager)rootView.getParent()).getTarget();
                    if (object instanceof ScrollStateListener) {
                        ((ScrollStateListener) object).onScrollStateChanged(recyclerView, newState);
                    }
                }
            }
        });
        refreshHeader = new NewsRefreshHeader(getContext());
        refreshLayout.setHeaderView(refreshHeader);
        refreshLayout.setOnRefreshCallback(this);

        adapter = new SubscribeNewsAdapter(this, this);
        // The adapter receives the channel values from the arguments, but the click and refresh
        // events below send the literal channel 3 and its fixed name.
        adapter.setChannelId(channelId);
        adapter.setChannelName(channelName);
        adapter.setOnItemClickListener(new com.obribex.adapter.a.c() {
            @Override
            public void a(View view, int position) {
                // Only ArticleItemBean rows produce statistics events; headers and other rows are
                // ignored.
                if (adapter.getData(position) instanceof ArticleItemBean) {
                    ArticleItemBean articleItemBean = (ArticleItemBean)(adapter.getData(position));
                    WmStatistics.onEvent(new WmEvent().setEventCode("15006").setEventName("订阅频道-进入文章详情页")
                            .setMetaDataId(articleItemBean.getMetaDataId())
                            .setArticleId(articleItemBean.getId())
                            .setTitle(articleItemBean.getListTitle())
                            .setColumnId(articleItemBean.getColumnId())
                            .setEventStyle("C01")
                            .setColumnName(articleItemBean.getColumnName())
                            .setChannelId(3)
                            .setChannelName("订阅")
                            .setModuleName("新闻")
                            .setUrl(articleItemBean.getLinkUrl())
                    );

                    ScStatistics.track(ScEventBuilder.create("AppContentClick")
                            .setMetaDataId(articleItemBean.getMetaDataId())
                            .setArticleId(articleItemBean.getId())
                            .setTitle(articleItemBean.getListTitle())
                            .setColumnId(articleItemBean.getColumnId())
                            .setColumnName(articleItemBean.getColumnName())
                            .setModuleName("新闻")
                            .setUrl(articleItemBean.getLinkUrl())
                            .setPageType("订阅列表详情页"));
                }
            }
        });

        // The header is added to the adapter here, but the adapter reaches the recycler only in
        // applyNews.
        subscribeHeader = new NewsSubscribeHeader(mRecycler);
        adapter.addHeader(subscribeHeader);

    }


    /**
     * Fetches the first page. A null or unsuccessful response and an error show the network retry
     * message, a cancel shows the finish message, and any successful response goes to applyNews.
     */
    private void loadNews(){
        SubscribeNewsRequest request = new SubscribeNewsRequest(new ApiCallback2<NewsBean>() {
            @Override
            public void onSuccess(NewsBean bean) {
                if (bean == null || !bean.isSucceed()){
                    showRefreshResult(ViewInflater.getString(R.string.error_network_failed_retry));
                }else {
                    applyNews(bean);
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
        // refreshes give the request a 1000 ms minimum delay.
        if (firstLoad) {
            request.setListener(new RefreshLoadViewHolder(refreshLayout, null));
        } else {
            request.setMinDelay(1000L);
        }
        request.setTag(getActivity());
        request.execute();
    }

    /**
     * 处理新闻列表数据
     * @param newsBean 新闻列表数据
     */
    private void applyNews(NewsBean newsBean){
        List<ArticleItemBean> articles = newsBean.getArticleList();
        if (ListUtils.isEmpty(articles)){
            showRefreshResult(ViewInflater.getString(R.string.refresh_finish));
            // Adapter data and ids are cleared only when the adapter already holds a data list,
            // which happens after the news adapter has shown articles.
            if (adapter != null && adapter.getDataList() != null) {
                adapter.setData((List) null);
                clearArticleIds();
            }
            // Every empty response builds a new empty-state adapter and shows the finish message,
            // even on the first load.
            showEmptySubscribe(newsBean);
        }else {
            // handleIds filters the list in place before the adapter receives it.
            handleIds(articles);
            adapter.setArticles(articles);
            adapter.setColumns(newsBean.getColunmPosition(), newsBean.getColunmList());
            adapter.setXiaoIceColumns(newsBean.getXiaoIceColunmPosition(), newsBean.getXiaoIceColunmList());
            // Setting the adapter here attaches it for the first time and also swaps it back in
            // after an empty response installed the empty-state adapter; it runs on every
            // non-empty load.
            mRecycler.setAdapter(adapter);
            if (!firstLoad) {
                showRefreshResult(ViewInflater.getString(R.string.refresh_finish));
            }
            // The joined string comes from the list after filtering, so dropped repeats are not
            // reported.
            String ids = JoinUtils.join(",", articles);
            WmStatistics.onEvent(new WmEvent().setEventCode("A0011").setEventName("订阅频道刷新")
                    .setArticleIds(ids)
                    .setChannelId(3)
                    .setChannelName("订阅")
                    .setModuleName("新闻")
            );

            ScStatistics.track(ScEventBuilder.create("Refresh")
                            .setArticleIds(ids)
                            .setModuleName("新闻")
                            .setPageType("订阅刷新"));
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
     * @param msg 提示语
     */
    private void showRefreshResult(String msg) {
        refreshHeader.setRefreshResult(msg);
        refreshLayout.e();
    }

    /**
     * 显示空布局
     * @param newsBean 空布局数据
     */
    private void showEmptySubscribe(NewsBean newsBean){
        // Builds a new adapter from the response's hot subscription list, with an inflated header
        // whose button opens ColumnPlazaActivity and reports the tap, plus an empty page item.
        HotSubscribeAdapter emptyAdapter = new HotSubscribeAdapter(newsBean.getHotSubscribeList());
        View emptyHeader = LayoutInflater.from(rootView.getContext())
                .inflate(R.layout.layout_fragment_subscribe_empty_header, mRecycler, false);
        emptyHeader.findViewById(R.id.btn_subscribe).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is started before both statistics events are sent.
                startActivity(new Intent(getActivity(), ColumnPlazaActivity.class));

                WmStatistics.onEvent(new WmEvent().setEventCode("15008")
                        .setEventName("订阅频道-无订阅-点击“订阅感兴趣内容”")
                        .setChannelId(3)
                        .setChannelName("订阅")
                        .setModuleName("新闻")
                );

                ScStatistics.track(ScEventBuilder.create("AppTabClick")
                        .setModuleName("新闻")
                        .setPageType("订阅-感兴趣内容"));

            }
        });
        emptyAdapter.addHeaderView(emptyHeader);
        emptyAdapter.setEmptyPage(new EmptyPageItem("稍后刷新试试",
                R.mipmap.ic_empty_my_msg));
        // Replacing the recycler's adapter hides the news adapter until applyNews sets it back on
        // a non-empty response.
        mRecycler.setAdapter(emptyAdapter);
    }

    @Override
    public void n_() {
        // Marks later loads as refreshes and forgets every recorded id before the first page is
        // requested again.
        firstLoad = false;
        clearArticleIds();
        loadNews();
    }


    @Override
    public void onRefresh(boolean isFirstTab) {
        // The list always scrolls to the top; a reload starts only when isFirstTab is true and
        // refreshLayout.a() returns false, with refreshLayout.d() run before n_.
        mRecycler.scrollToPosition(0);
        if (isFirstTab && !refreshLayout.a()) {
            refreshLayout.d();
            n_();
        }
    }

    @Override
    public void onLoadMoreSuccess(NewsBean data, com.obribex.adapter.c.a adapterView) {
        // Null pages, and pages that arrive before the adapter exists, are dropped.
        if (data != null && adapter != null) {
            adapter.addMoreData(data, adapterView);
        }
    }

    @Override
    public void onLoadMore(NetworkCallback<NewsBean> callback) {
        // The next page is requested after the adapter's last id, and the response goes straight
        // to the supplied callback.
        new SubscribeMoreRequest(callback).execute(adapter.getLastId());
    }

    /**
     * Removes repeats only and records each kept article; it does not remove pinned or
     * focus-linked articles. Example: with [3] recorded, [3, 4, 4, 6] becomes [4, 6] and
     * articleIds becomes [3, 4, 6].
     */
    @Override
    public void handleIds(List<ArticleItemBean> articles) {
        if (ListUtils.isEmpty(articles)){
            return;
        }
        Iterator<ArticleItemBean> iterator = articles.iterator();
        while (iterator.hasNext()) {
            ArticleItemBean articleItem = iterator.next();
            if (articleIds.contains(articleItem.getId())) {
                iterator.remove();
            } else {
                articleIds.add(articleItem.getId());
                lastModifyTimes.add(articleItem.getLastModifyTime());
            }
        }
    }
}
