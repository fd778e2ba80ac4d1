/*
 * Fragment that lists activity articles under a banner header that holds focus images and public
 * services. loadData fetches the first page, fills the header and hands the articles to
 * DaysAdapter. It then records the last item's sortNum as the paging cursor and registers this
 * fragment as the load-more listener. Later pages arrive through onLoadMore, which passes the
 * adapter's sortNum to ActivityMoreLoader, and come back through onLoadSuccess into the adapter.
 * Pull-to-refresh and refresh(true) both call loadData(false), which reloads the first page.
 */
package com.h24.days.fragment;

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
import com.obribex.adapter.item.LoadMoreCallback;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.api.task.ActivityMoreLoader;
import com.drabetro.qjwb.api.task.ActivityLoader;
import com.drabetro.qjwb.common.listener.RefreshListener;
import com.drabetro.qjwb.domain.TabActivityBean;
import com.drabetro.qjwb.domain.TabActivityMoreBean;
import com.drabetro.qjwb.ui.widget.load.NestedLoadViewHolder;
import com.drabetro.qjwb.utils.click.ClickGuard;
import com.drabetro.qjwb.utils.biz.ArticleJumper;
import com.h24.common.callback.DataCallback;
import com.h24.common.api.base.ApiCallback2;
import com.h24.common.base.BaseFragment;
import com.h24.common.bean.ArticleItemBean;
import com.h24.common.refresh.header.CommonRefreshHeader;
import com.h24.days.adapter.DaysAdapter;
import com.h24.days.header.DaysBannerHeader;
import com.h24.news.decoration.DividerBuilder;
import com.h24.statistics.sc.ScEventBuilder;
import com.h24.statistics.sc.ScStatistics;
import com.h24.statistics.wm.WmStatistics;
import com.h24.statistics.wm.util.ContentTypes;
import com.h24.statistics.wm.entity.WmEvent;
import com.core.network.callback.NetworkCallback;
import com.welveria.refresh.RefreshLayout;
import com.welveria.refresh.callback.OnRefreshCallback;

import java.util.List;

public class TabDayFragment extends BaseFragment implements OnItemClickListener,
        RefreshListener, DataCallback<TabActivityMoreBean>, OnRefreshCallback {

    @BindView(R.id.rv_activity)
    RecyclerView mRecycler;
    @BindView(R.id.refresh_layout)
    RefreshLayout refreshLayout;
    /**
     * Both the adapter and the header are created in initRecycler and must exist before any
     * loadData callback runs.
     */
    private DaysAdapter activityAdapter;
    private DaysBannerHeader bannerHeader;


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tab_activity, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initRefresh();
        initRecycler();
        // The refresh layout and recycler are set up before the first load, because the success
        // callback writes into bannerHeader and activityAdapter.
        loadData(true);
    }

    /**
     * isFirstLoad picks how loading is shown: a NestedLoadViewHolder over the refresh layout for
     * the initial load, or a shortest duration of 1000 ms for refreshes.
     */
    private void loadData(boolean isFirstLoad) {
        ActivityLoader loader = new ActivityLoader(new ApiCallback2<TabActivityBean>() {
            @Override
            public void onSuccess(TabActivityBean response) {
                // A null or failed response leaves the header and the list as they were.
                if (response != null && response.isSucceed()) {
                    bannerHeader.setFocusImages(response.getFocusImageList());
                    bannerHeader.setPublicServices(response.getPublicServicesList());
                    List<ArticleItemBean> datas = response.getActivityArticleList();
                    // An empty or null article list leaves the old list, cursor and load-more
                    // listener untouched. Otherwise the cursor comes from the last item; for
                    // sortNums 30, 29 and 28, the value 28 is stored.
                    if (datas != null && datas.size() > 0) {
                        //设置分页起始值
                        activityAdapter.setSortNum(datas.get(datas.size() - 1).getSortNum());
                        activityAdapter.setLoadMoreListener(TabDayFragment.this);
                        activityAdapter.setData(datas, true);
                    }
                }
            }

            @Override
            public void onError(String message, int code) {
                super.onError(message, code);
            }

            @Override
            public void onAfter() {
                //页面停止刷新动画
                refreshLayout.stopRefresh();
            }
        });
        if (isFirstLoad) {
            loader.bindLoadViewHolder(new NestedLoadViewHolder(refreshLayout, null));
        } else {
            loader.setShortestMs(1000L);
        }
        loader.setTag(this).execute();
    }

    private void initRefresh() {
        refreshLayout.setHeaderView(new CommonRefreshHeader(getContext()));
        refreshLayout.setOnRefreshCallback(this);
    }

    private void initRecycler() {
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycler.addItemDecoration(new DividerBuilder(getContext())
                .setHeight(1.0F)
                .setColorRes(R.color.divider_f5f5f5)
                .setMargin(15.0F)
                .build());
        // The adapter starts with no data and takes this fragment as its DataCallback. The banner
        // is added as a header before the adapter is attached.
        activityAdapter = new DaysAdapter(null, this);
        bannerHeader = new DaysBannerHeader(mRecycler);
        activityAdapter.addHeader(bannerHeader);
        mRecycler.setAdapter(activityAdapter);
    }

    /**
     * {@link OnItemClickListener} 点击事件
     *
     * @param view
     * @param position
     */
    @Override
    public void onItemClick(View view, int position) {
        // Taps that come too soon after the previous tap are ignored, so no duplicate jump or
        // event is sent.
        if (ClickGuard.isFastClick()) {
            return;
        }
        ArticleItemBean itemBean = activityAdapter.getData(position);
        ArticleJumper.jump(getContext(), itemBean.getDocType(), itemBean.getId(), itemBean.getListTitle(), itemBean.getLinkUrl());

        // Each article tap sends two events, Wm with code 5011 and Sc with AppContentClick. Both
        // carry the same article, column and link details.
        WmStatistics.track(new WmEvent()
                .setPageType("日子")
                .setEventCode("5011")
                .setEventName("点击福利活动文章")
                .setArticleId(itemBean.getId())
                .setColumnId(itemBean.getColumnId())
                .setColumnName(itemBean.getColumnName())
                .setMetaDataId(itemBean.getMetaDataId())
                .setArticleTitle(itemBean.getListTitle())
                .setObjectType("C01")
                .setUrl(itemBean.getLinkUrl())
                .setContentType(ContentTypes.fromDocType(itemBean.getDocType()))
        );
        ScStatistics.track(ScEventBuilder
                .create("AppContentClick")
                .setMetaDataId(itemBean.getMetaDataId())
                .setArticleId(itemBean.getId())
                .setArticleTitle(itemBean.getListTitle())
                .setColumnId(itemBean.getColumnId())
                .setColumnName(itemBean.getColumnName())
                .setContentType(itemBean.getDocType())
                .setPageType("日子")
                .setEventDetail("活动福利活动文")
        );
    }

    /**
     * 下拉刷新回调
     */
    @Override
    public void onRefresh() {
        loadData(false);
    }

    //重新刷新数据
    @Override
    public void refresh(boolean isRefresh) {

        // refresh can be called when the view is not bound, leaving mRecycler null; it then does
        // nothing.
        if (mRecycler == null) {
            return;
        }
        mRecycler.scrollToPosition(0);
        // refresh(false) only scrolls the list back to the top.
        if (!isRefresh) {
            return;
        }
        // While a refresh is already in progress no second load is started.
        if (refreshLayout.isRefreshing()) {
            return;
        }
        refreshLayout.startRefresh();
        onRefresh();
    }

    /**
     * {@link DataCallback#onLoadSuccess(Object, LoadMoreCallback)} 加载更多数据回调
     *
     * @param data     数据对象
     * @param callback 回调对象
     */
    @Override
    public void onLoadSuccess(TabActivityMoreBean data, LoadMoreCallback callback) {
        activityAdapter.onLoadSuccess(data, callback);
    }

    /**
     * 加载更多回调
     *
     * @param callback 回调对象
     */
    @Override
    public void onLoadMore(NetworkCallback<TabActivityMoreBean> callback) {
        //加载更多数据
        ActivityMoreLoader loadMore = new ActivityMoreLoader(callback);
        // The next page is requested from the adapter's current sortNum, first set from the last
        // article of the initial load.
        loadMore.setTag(this).execute(activityAdapter.sortNum);
    }
}
