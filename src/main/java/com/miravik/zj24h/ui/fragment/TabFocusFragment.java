/*
 * Shows the subscription feed: a header with city and local-area content above a list of followed
 * articles loaded by FocusRefreshRequest. Every reload runs reloadFocus, whether it comes from the
 * first load, a pull, a tab re-tap, or a location, column or login event. reloadFocus builds a new
 * list adapter, re-reads the city and area codes from preferences and fires the request. The
 * response either fills that adapter or gives it an empty view, and only then is it attached to
 * the RecyclerView. Collection and praise events patch matching items of the current adapter in
 * place.
 */
package com.miravik.zj24h.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravik.zj24h.MainActivity;
import com.miravik.zj24h.R;
import com.miravik.zj24h.net.request.FocusRefreshRequest;
import com.miravik.zj24h.common.constants.PrefKeys;
import com.miravik.zj24h.common.base.BaseFragment;
import com.miravik.zj24h.common.listener.Refreshable;
import com.miravik.zj24h.common.listener.OnItemClickListener;
import com.miravik.zj24h.net.callback.ResponseCallback;
import com.miravik.zj24h.db.PreferenceStore;
import com.miravik.zj24h.domain.ArticleItemBean;
import com.miravik.zj24h.domain.AttentionRefreshBean;
import com.miravik.zj24h.domain.eventbus.ColumnChangeEvent;
import com.miravik.zj24h.domain.eventbus.DaysAudioControlEvent;
import com.miravik.zj24h.domain.eventbus.DraftCollectionEvent;
import com.miravik.zj24h.domain.eventbus.DraftPraiseEvent;
import com.miravik.zj24h.domain.eventbus.LocationChangeEvent;
import com.miravik.zj24h.domain.eventbus.LocationFailedEvent;
import com.miravik.zj24h.domain.eventbus.LoginStateEvent;
import com.miravik.zj24h.ui.adapter.FocusListAdapter;
import com.miravik.zj24h.ui.widget.FocusHeaderView;
import com.miravik.zj24h.ui.widget.decoration.DividerItemDecoration;
import com.miravik.zj24h.ui.widget.load.NestedLoadViewHolder;
import com.miravik.zj24h.utils.StatisticsUtils;
import com.miravik.zj24h.utils.ViewUtils;
import com.miravik.zj24h.utils.ListUtils;
import com.miravik.zj24h.utils.ArticleNavigator;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订阅
 *
 */
public class TabFocusFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        View.OnClickListener, Refreshable, OnItemClickListener<ArticleItemBean> {

    @BindView(R.id.rv_content)
    RecyclerView mRvContent;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout mSrlRefresh;

    private FocusListAdapter listAdapter;

    private FocusHeaderView headerView;

    /**
     * areaCode and cityCode are snapshots taken at the start of each reload. The success callback
     * reads them to decide whether the header shows area content.
     */
    private String areaCode;

    private String cityCode;

    private TextView emptyMoreButton;

    /**
     * 空数据EmptyView
     */
    private View emptyView;

    @Override
    protected void onFragmentCreated(Bundle savedInstanceState) {
        super.onFragmentCreated(savedInstanceState);
        setContentLayout(R.layout.fragment_tab_focus);
        ButterKnife.bind(this, getContentView());

        // Registered here and unregistered in onDestroy.
        EventBus.getDefault().register(this);

        initList();
    }

    private void initList() {
        // 初始化recyclerView
        mRvContent.setLayoutManager(new LinearLayoutManager(context));
        mRvContent.addItemDecoration(new DividerItemDecoration(5.5, R.color.divider_f5f5f5, 0.0F, 0.0F, true, false));
        mSrlRefresh.setOnRefreshListener(this);

        // true means the first load shows a nested load view instead of a delay.
        reloadFocus(true);
    }

    /**
     * 重新加载
     */
    public void reloadFocus(boolean pLoading) {
        // The header is created once and carried over to each new adapter. The adapter itself is
        // new on every call and replaces the old one only when the response attaches it.
        if (headerView == null) {
            headerView = new FocusHeaderView(context);
        }
        listAdapter = new FocusListAdapter(this);
        listAdapter.setOnItemClickListener(this);
        listAdapter.addHeaderView(headerView);

        cityCode = PreferenceStore.getInstance().getString(PrefKeys.CITY, "");
        areaCode = PreferenceStore.getInstance().getString(PrefKeys.AREA, "");
        // The header's city flag is true only when both city and area codes are stored; if either
        // is empty it is false.
        if (TextUtils.isEmpty(areaCode)
                || TextUtils.isEmpty(cityCode)) {
            headerView.updateCity(cityCode, false);
        } else {
            headerView.updateCity(cityCode, true);
        }
        requestFocusList(pLoading);
    }

    /**
     * 获取关注列表
     *
     * @param pLoading 是否显示加载框
     */
    private void requestFocusList(boolean pLoading) {
        // The spinner is turned on here and cleared in onFinish.
        ViewUtils.setRefreshing(mSrlRefresh, true);
        FocusRefreshRequest request = new FocusRefreshRequest(new ResponseCallback<AttentionRefreshBean>() {
            @Override
            public void onSuccess(AttentionRefreshBean result) {
                // On success the header gets the area article only when one came back and both
                // codes are set; otherwise the header is cleared. A null or empty article list
                // shows the empty view.
                if (result.isSucceed()) {
                    // 加载成功
                    if (headerView != null) {
                        if (result.getArticleArea() != null
                                && !TextUtils.isEmpty(areaCode)
                                && !TextUtils.isEmpty(cityCode)) {
                            headerView.updateContent(result.getArticleArea(), true);
                        } else {
                            headerView.updateContent((ArticleItemBean) null, false);
                        }
                    }
                    if (result.getArticleList() != null && !result.getArticleList().isEmpty()) {
                        // 成功
                        bindRefreshResult(result);
                    } else {
                        // 空数据
                        showEmptyView();
                    }
                } else {
                    // A failed result shows its message, clears the header and shows the empty
                    // view. onError does the same without a message.
                    showToast(result.getResultMsg());
                    if (headerView != null) {
                        headerView.updateContent((ArticleItemBean) null, false);
                    }
                    showEmptyView();
                }
            }

            @Override
            public void onError(String result, int errCode) {
                if (headerView != null) {
                    headerView.updateContent((ArticleItemBean) null, false);
                }
                // 请求错误
                showEmptyView();
            }

            @Override
            public void onFinish() {
                ViewUtils.setRefreshing(mSrlRefresh, false);
            }
        });

        // pLoading true shows a NestedLoadViewHolder over the refresh layout. false delays the
        // request 1000 ms and leaves only the spinner.
        if (pLoading) {
            request.setLoadView(new NestedLoadViewHolder(mSrlRefresh, null));
        } else {
            request.setDelay(1000L);
        }
        request.bindFragment(this);
        request.execute();
    }

    private void bindRefreshResult(AttentionRefreshBean result) {
        // statistics
        logArticleIds(result.getArticleList());

        // The adapter is cleared, attached and then filled, so the RecyclerView switches to this
        // reload's adapter only together with its data.
        if (listAdapter != null) {
            listAdapter.clear();
            mRvContent.setAdapter(listAdapter);
            listAdapter.addData(result.getArticleList());
        }
    }

    /**
     * 统计关注列表
     */
    private void logArticleIds(List<ArticleItemBean> articleItemList) {
        if (articleItemList == null || articleItemList.isEmpty()) return;
        // Ids are joined with commas and the trailing comma is dropped, so ids 7 and 9 give "7,9",
        // logged with count 2.
        StringBuilder builder = new StringBuilder();
        for (ArticleItemBean item : articleItemList) {
            builder.append(item.getMetaDataId()).append(",");
        }
        if (builder.length() != 0) {
            String metaDataIds = builder.substring(0, builder.length() - 1);
            StatisticsUtils.logEvent("关注", articleItemList.size(), metaDataIds);
        }
    }

    /**
     * 显示列表为空时的空缺视图
     */
    private void showEmptyView() {
        if (listAdapter != null) {
            mRvContent.setAdapter(listAdapter);
            // Inflated against mRvContent for layout params but not attached to it; setEmptyView
            // then hands it to the adapter. Its button's clicks go to onClick.
            emptyView = LayoutInflater.from(context)
                    .inflate(R.layout.focus_empty_layout, mRvContent, false);
            if (emptyView != null) {
                emptyMoreButton = (TextView) emptyView.findViewById(R.id.tv_focus_empty_find_more_column);
                emptyMoreButton.setOnClickListener(this);
                listAdapter.setEmptyView(emptyView);
                listAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onRefresh() {
        reloadFocus(false);
    }

    @Override
    public void onClick(View v) {
        Activity activity;
        // Only the empty view's button is handled. It switches to the find tab when the host is
        // MainActivity and does nothing otherwise.
        switch (v.getId()) {
            case R.id.tv_focus_empty_find_more_column:
                activity = getActivity();
                if (activity instanceof MainActivity) {
                    ((MainActivity) activity).selectFindTab();
                }
                break;
        }
    }

    /**
     * Location, column and login changes each trigger a full reload without a load view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationChangeEvent(LocationChangeEvent event) {
        reloadFocus(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onColumnChangeEvent(ColumnChangeEvent event) {
        reloadFocus(false);
    }

    /**
     * With no threadMode given, EventBus delivers this on the thread that posted the event.
     */
    @Subscribe
    public void onLocationChangeDenied(LocationFailedEvent event) {
        reloadFocus(false);
    }

    //订阅登录事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStateEvent(LoginStateEvent loginStateEvent) {
        reloadFocus(false);
    }

    @Subscribe
    public void onDraftCollectionChange(DraftCollectionEvent event) {
        // Only the first item with the matching id gets the new collected value. No match, or an
        // empty list, changes nothing.
        int aid = event.getArticleId();
        int isCollected = event.getIsCollected();
        List<ArticleItemBean> items = listAdapter.getData();
        if (ListUtils.isNotEmpty(items)) {
            for (ArticleItemBean item : items) {
                if (item.getId() == aid) {
                    item.setIsKeeped(isCollected);
                    break;
                }
            }
        }
    }

    @Subscribe
    public void onDraftPraiseChange(DraftPraiseEvent event) {
        // Same lookup as for collection, here updating the praised value.
        int aid = event.getArticleId();
        int isPraised = event.getIsPraised();
        List<ArticleItemBean> items = listAdapter.getData();
        if (ListUtils.isNotEmpty(items)) {
            for (ArticleItemBean item : items) {
                if (item.getId() == aid) {
                    item.setPraised(isPraised);
                    break;
                }
            }
        }
    }

    @Override
    public void scrollToTopAndRefresh() {
        if (mRvContent != null) {
            // 距离较远时先跳到第10项, 再平滑滚动到顶部
            if (((LinearLayoutManager) mRvContent.getLayoutManager()).findFirstVisibleItemPosition() > 10) {
                mRvContent.scrollToPosition(10);
            }
            mRvContent.smoothScrollToPosition(0);
            // Then the spinner is shown and a reload without load view starts.
            ViewUtils.setRefreshing(mSrlRefresh, true);
            onRefresh();
        }
    }

    @Override
    public void onPause() {
        // Every pause posts a DaysAudioControlEvent on the default bus, after super.onPause.
        super.onPause();
        // 发送音频控制事件
        EventBus.getDefault().post(new DaysAudioControlEvent());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemClick(View view, int position, ArticleItemBean item) {
        // Logs the click for statistics before opening the article.
        StatisticsUtils.logArticleClick(item);
        ArticleNavigator.open(getContext(), item);
    }
}
