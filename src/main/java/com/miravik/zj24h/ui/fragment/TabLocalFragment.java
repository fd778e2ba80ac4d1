/*
 * Shows articles for the locally stored city and keeps that list in step with changes made
 * elsewhere in the app. refreshLocation reads the city name and code from LocalCache. If either is
 * empty it shows the no-region view; otherwise it shows the city and loads articles through
 * RegionRefreshRequest, which either fills the adapter or switches to the no-data view. Swipe
 * refresh, LocationChangeEvent and a successful region reset all lead back into this load path.
 * The adapter built in initRecycler is shared state for the EventBus handlers, which patch item
 * flags in place or remove deleted rows. onFragmentCreate must finish before onActivityCreated
 * triggers the first load.
 */
package com.miravik.zj24h.ui.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miravik.zj24h.R;
import com.miravik.zj24h.api.base.ApiTask;
import com.miravik.zj24h.api.callback.ApiCallback;
import com.miravik.zj24h.api.task.LocationSaveRequest;
import com.miravik.zj24h.api.task.RegionRefreshRequest;
import com.miravik.zj24h.common.base.BaseFragment;
import com.miravik.zj24h.common.constant.PrefKeys;
import com.miravik.zj24h.db.LocalCache;
import com.miravik.zj24h.domain.ArticleItemBean;
import com.miravik.zj24h.domain.RegionRefreshBean;
import com.miravik.zj24h.domain.base.BaseInnerData;
import com.miravik.zj24h.domain.eventbus.ColumnChangeEvent;
import com.miravik.zj24h.domain.eventbus.DaysFeedEvent;
import com.miravik.zj24h.domain.eventbus.DraftCollectionEvent;
import com.miravik.zj24h.domain.eventbus.DraftPraiseEvent;
import com.miravik.zj24h.domain.eventbus.LocationChangeEvent;
import com.miravik.zj24h.ui.activity.LocateCityActivity;
import com.miravik.zj24h.ui.adapter.ArticleListAdapter;
import com.miravik.zj24h.ui.widget.decoration.ColorDividerDecoration;
import com.miravik.zj24h.ui.widget.fitsys.FitSysWinFrameLayout;
import com.miravik.zj24h.utils.AnalyticsUtils;
import com.miravik.zj24h.utils.Analytics;
import com.miravik.zj24h.utils.ToastUtils;
import com.miravik.zj24h.utils.ViewUtils;
import com.miravik.zj24h.utils.click.ClickUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TabLocalFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.local_city)
    TextView textCity;
    @BindView(R.id.local_select_city)
    TextView selectCity;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout mSrlRefresh;
    @BindView(R.id.recycler_local)
    RecyclerView recyclerLocal;
    @BindView(R.id.frameLayout)
    FitSysWinFrameLayout frameLayout;
    @BindView(R.id.layout_locate_show)
    LinearLayout locateShowLayout;
    @BindView(R.id.fg_layout_locate_no_region)
    LinearLayout noRegionLayout;
    @BindView(R.id.fg_layout_locate_no_data)
    LinearLayout noDataLayout;

    /**
     * Filled only by refreshLocation from LocalCache; an empty string means the value was never
     * stored.
     */
    private String cityName;
    private String cityCode;
    /**
     * Created once in initRecycler during onFragmentCreate; every load callback and event handler
     * reads it without a null check, so they depend on that setup having run.
     */
    private ArticleListAdapter adapter;

    @Override
    protected void onFragmentCreate(Bundle savedInstanceState) {
        super.onFragmentCreate(savedInstanceState);
        setContentLayout(R.layout.fragment_tab_local);
        // Binding must follow setContentLayout because the views are looked up inside
        // getContentView; initView then uses the bound fields.
        ButterKnife.bind(this, getContentView());
        // Registering here, before initView and the first load, means the fragment already
        // receives events while its first request is still running.
        EventBus.getDefault().register(this);
        initView();
    }

    /**
     * 显示没有区域界面
     *
     * @param status true为没有地区，false则已有地区
     */
    private void showNoRegion(boolean status) {
        // Hiding the no-data layout first means at most one of the two placeholder layouts can be
        // visible after this call.
        noDataLayout.setVisibility(View.GONE);
        if (status) {
            locateShowLayout.setVisibility(View.GONE);
            noRegionLayout.setVisibility(View.VISIBLE);
        } else {
            locateShowLayout.setVisibility(View.VISIBLE);
            noRegionLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 显示没有数据界面
     *
     * @param status true为没数据，false则有数据
     */
    private void showNoData(boolean status) {
        // Mirrors showNoRegion: the no-region placeholder is hidden whichever branch runs, and
        // locateShowLayout is left untouched.
        noRegionLayout.setVisibility(View.GONE);
        if (status) {
            mSrlRefresh.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
        } else {
            mSrlRefresh.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
        }
    }


    /**
     * 请求本地文章
     * 有数据则刷新列表,否则显示空页面
     *
     * @param isRefresh 是否为刷新，非刷新时显示加载视图
     */
    private void loadRegionArticles(boolean isRefresh) {
        // The spinner is switched on for every load; onFinish switches it off again, whether the
        // request succeeded or not.
        ViewUtils.setRefreshing(mSrlRefresh, true);
        ApiTask<RegionRefreshBean> request = new RegionRefreshRequest(new ApiCallback<RegionRefreshBean>() {
            @Override
            public void onSuccess(RegionRefreshBean data) {
                // A null bean, a null list and an empty list all count as no data, so the adapter
                // keeps its previous items while the no-data view covers them.
                if (data == null || data.getArticleList() == null || data.getArticleList().isEmpty()) {
                    showNoData(true);
                } else {
                    showNoData(false);
                    adapter.updateData(data);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                ViewUtils.setRefreshing(mSrlRefresh, false);
            }
        }).attachTo(this);
        // Only the first load gets the extra loading view anchored on mSrlRefresh. For example,
        // onActivityCreated passes false and gets the loader, while a swipe passes true and shows
        // only the swipe spinner.
        if (!isRefresh) {
            request.setLoading(createLoader(mSrlRefresh));
        }
        request.execute();
    }

    private void initView() {
        ViewUtils.applyFitSystemWindow(frameLayout);
        mSrlRefresh.setOnRefreshListener(this);
        //设置recyclerView
        initRecycler();
    }

    /**
     * The adapter is given the fragment itself and must exist before any event handler runs.
     */
    private void initRecycler() {
        recyclerLocal.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerLocal.addItemDecoration(new ColorDividerDecoration
                (0.5d, ViewUtils.getColor(R.color.divider_f0f0f0), 15f, 15f, false));
        adapter = new ArticleListAdapter(this);
        recyclerLocal.setAdapter(adapter);
    }

    /**
     * 重置地区
     */
    @OnClick(R.id.fg_column_locate_reset)
    void onResetRegion() {
        // The fast-click check adds to the debouncing listener in the view binder, so a quick
        // second tap does not start a second save request.
        if (!ClickUtils.isFastClick())
            resetRegion();
    }

    /**
     * 真实重置地区网络请求
     */
    private void resetRegion() {
        // Saves the fixed region code on the server. Only when the response reports success are
        // the fixed city name and code written to LocalCache and a LocationChangeEvent posted.
        // This fragment receives that event too and reloads through refreshLocation(true).
        new LocationSaveRequest(new ApiCallback<BaseInnerData>() {
            @Override
            public void onSuccess(BaseInnerData data) {
                if (data.isSucceed()) {
                    LocalCache.getInstance().put(PrefKeys.CITY_NAME_KEY, "杭州市").put(PrefKeys.CITY_CODE_KEY, "330100").apply();
                    EventBus.getDefault().post(new LocationChangeEvent());
                }
            }

            @Override
            public void onError(String errorMessage, int errorCode) {
                // On failure the cache is left unchanged and the server's message is shown as a
                // toast.
                super.onError(errorMessage, errorCode);
                ToastUtils.showToast(getActivity(), errorMessage);
            }
        }).attachTo(this).execute("330100");
    }


    /**
     * 到定位选择界面
     */
    @OnClick({R.id.local_select_area, R.id.fg_column_locate_btn})
    void onToLocate() {
        // Opening the picker does not change anything here directly; a new city comes back later,
        // when a LocationChangeEvent is posted.
        if (!ClickUtils.isFastClick())
            LocateCityActivity.start(getActivity());
    }

    /**
     * isRefresh is passed straight through to loadRegionArticles. For example, if the cached name
     * is "" but a code is stored, the no-region view is shown and no request is sent.
     */
    public void refreshLocation(boolean isRefresh) {
        cityName = LocalCache.getInstance().getString(PrefKeys.CITY_NAME_KEY, "");
        cityCode = LocalCache.getInstance().getString(PrefKeys.CITY_CODE_KEY, "");
        if (TextUtils.isEmpty(cityCode) || TextUtils.isEmpty(cityName)) {
            showNoRegion(true);
        } else {
            showNoRegion(false);
            textCity.setText(cityName);
            selectCity.setText(cityName);
            loadRegionArticles(isRefresh);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first load passes false so that the full loading view appears; later reloads pass
        // true.
        refreshLocation(false);
        AnalyticsUtils.pageStart("本地页面");
    }

    // 订阅Event
    @Subscribe
    public void onDaysFeedColumnChange(ColumnChangeEvent event) {
        // Changes the subscription flag on every listed article from the event's column whose flag
        // differs. The item objects are changed in place.
        int columnId = event.getColumnId();
        int isSubscribed = event.getSubscribedState();
        List<ArticleItemBean> itemBeen = adapter.getItems();
        // A null item list skips both the update and the analytics log.
        if (itemBeen != null) {
            for (ArticleItemBean articleItem : itemBeen) {
                if (articleItem.getColumnId() == columnId
                        && articleItem.getIsSubscribed() != isSubscribed) {
                    articleItem.setIsSubscribed(isSubscribed);
                }
            }
            Analytics.logEvent("栏目订阅状态发生变化，通知本地列表同步");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onDraftCollectionChange(DraftCollectionEvent event) {
        // Matches by article id rather than column, so only copies of that one article change
        // their collected flag.
        int articleId = event.getArticleId();
        int isCollected = event.getIsCollected();
        List<ArticleItemBean> itemBeen = adapter.getItems();
        for (ArticleItemBean articleItem : itemBeen) {
            if (articleItem.getId() == articleId
                    && articleItem.getIsKeeped() != isCollected) {
                articleItem.setIsKeeped(isCollected);
            }
        }
        Analytics.logEvent("稿件收藏状态发生变化，通知本地列表同步");
    }

    @Subscribe
    public void onDraftPraiseChange(DraftPraiseEvent event) {
        // Works the same way as the collection handler, but for the praised flag.
        int articleId = event.getArticleId();
        int isPraised = event.getIsPraised();
        List<ArticleItemBean> itemBeen = adapter.getItems();
        for (ArticleItemBean articleItem : itemBeen) {
            if (articleItem.getId() == articleId
                    && articleItem.getPraised() != isPraised) {
                articleItem.setPraised(isPraised);
            }
        }
        Analytics.logEvent("稿件点赞状态发生变化，通知本地列表同步");
    }


    @Subscribe
    public void onItemDelete(DaysFeedEvent event) {
        // Events whose source is 0 are ignored. For any other source, the row at the event's
        // position is removed only if it holds an ArticleItemBean, and the removal is then
        // announced at that same position.
        if (event.getSource() != 0) {
            int position = event.getPosition();
            Object item = adapter.getItem(position);
            if (item instanceof ArticleItemBean) {
                adapter.items.remove(item);
                adapter.notifyItemRemoved(position);
                Analytics.reportArticleDelete((ArticleItemBean) item);
            }
        }
    }

    /**
     * Delivered on the main thread because refreshLocation updates views and starts a request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationChangeEvent(LocationChangeEvent event) {
        refreshLocation(true);
    }

    @Override
    public void onRefresh() {
        // A swipe counts as a refresh, so no extra loading view is shown.
        loadRegionArticles(true);
    }

}
