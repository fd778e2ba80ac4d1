/*
 * Shows the columns for the user's stored region in a pull-to-refresh list, or one of two empty
 * states. onActivityCreated builds the adapter over columnList. loadLocalCity then reads the
 * stored city code and either shows the no-region layout or requests the columns; the success
 * callback refills columnList in place. EventBus events keep the screen current: a location change
 * reruns loadLocalCity, and a column change updates one item's subscription flag. The reset button
 * uploads a fixed region and stores it, then posts a location change that this fragment also
 * receives.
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
import com.miravik.zj24h.api.base.ApiRequest;
import com.miravik.zj24h.api.callback.ResponseCallback;
import com.miravik.zj24h.api.task.ColumnLocalRequest;
import com.miravik.zj24h.api.task.LocationUploadRequest;
import com.miravik.zj24h.common.constant.PrefKeys;
import com.miravik.zj24h.common.base.BaseFragment;
import com.miravik.zj24h.common.listener.OnItemClickListener;
import com.miravik.zj24h.db.PreferenceStore;
import com.miravik.zj24h.domain.FindColumnDetailBean;
import com.miravik.zj24h.domain.FindColumnItemBean;
import com.miravik.zj24h.domain.base.BaseInnerData;
import com.miravik.zj24h.domain.eventbus.ColumnChangeEvent;
import com.miravik.zj24h.domain.eventbus.LocationChangeEvent;
import com.miravik.zj24h.domain.eventbus.base.EventBase;
import com.miravik.zj24h.ui.activity.ColumnDetailActivity;
import com.miravik.zj24h.ui.activity.LocateCityActivity;
import com.miravik.zj24h.ui.adapter.ColumnAdapter;
import com.miravik.zj24h.utils.StatisticsUtils;
import com.miravik.zj24h.utils.LocationHelper;
import com.miravik.zj24h.utils.ToastUtils;
import com.miravik.zj24h.utils.ViewUtils;
import com.miravik.zj24h.utils.click.ClickGuard;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ColumnLocalFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.fg_layout_locate_no_region) LinearLayout noRegionLayout;    // 地域未设置
    @BindView(R.id.fg_layout_locate_no_data) LinearLayout noDataLayout;        // 该地域无内容
    @BindView(R.id.fg_column_locate_hint) TextView noDataTextView;             // 该地域无内容的提示
    @BindView(R.id.fg_column_locate_reset) TextView noDataReset;               // 重新选择
    @BindView(R.id.fg_column_recyclerView) RecyclerView mRecyclerView;         // 列表展示
    @BindView(R.id.sl_refresh) SwipeRefreshLayout slRefresh;
    private ColumnAdapter adapter;
    /**
     * The adapter holds this same list instance, so it is only cleared and refilled, never
     * reassigned.
     */
    private List<FindColumnItemBean> columnList = new ArrayList<>();

    /**
     * Reread in loadLocalCity each time; an empty string means no region is chosen yet.
     */
    private String cityCode;    //地域代号
    private String cityName;    //地域名称

    /**
     * 更新是否被订阅的状态
     */
    private void updateSubscribedState(ColumnChangeEvent event) {
        // Changes only the first item whose id matches and whose flag differs, then redraws just
        // that row. If no item has the id, or the flag already matches, nothing is redrawn.
        // Example: an event of (id 12, state 1) with item 12 at index 2 holding 0 sets it to 1 and
        // notifies position 2. The index equals the adapter position because this adapter has no
        // header.
        int columnId = event.getColumnId();
        int subscribedState = event.getSubscribedState();
        int index = 0;
        for (FindColumnItemBean item : columnList) {
            if (item.getId() == columnId && item.getIsSubscribed() != subscribedState) {
                item.setIsSubscribed(subscribedState);
                adapter.notifyItemChanged(index);
                break;
            }
            index++;
        }
    }

    /**
     * 显示是否为空
     */
    private void showRegionState(boolean isNone) {
        // The other empty layout is hidden first, so the no-region and no-data layouts never show
        // together.
        noDataLayout.setVisibility(View.GONE);
        if (isNone) {
            mRecyclerView.setVisibility(View.GONE);
            noRegionLayout.setVisibility(View.VISIBLE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            noRegionLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 显示无数据的状态
     */
    private void showDataState(boolean isNone) {
        noRegionLayout.setVisibility(View.GONE);
        if (isNone) {
            mRecyclerView.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
            // When LocationHelper.isHangzhou accepts the stored code, the reset button is hidden
            // and the Hangzhou-specific hint text is used.
            if (LocationHelper.isHangzhou(cityCode)) {
                noDataReset.setVisibility(View.GONE);
                noDataTextView.setText(getString(R.string.location_no_data_hz));
            } else {
                noDataReset.setVisibility(View.VISIBLE);
                noDataTextView.setText(getString(R.string.location_no_data));
            }
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 本地栏目
     *
     * @param async 是否静默加载
     */
    private void loadColumns(boolean async) {
        // The spinner is turned on for both silent and full loads; onFinish below turns it off.
        ViewUtils.setRefreshing(slRefresh, true);
        ApiRequest<FindColumnDetailBean> request = new ColumnLocalRequest(new ResponseCallback<FindColumnDetailBean>() {
            @Override
            public void onSuccess(FindColumnDetailBean bean) {
                if (bean == null) {
                    showDataState(true);
                } else {
                    List<FindColumnItemBean> list = bean.getColumnList();
                    // A null bean, a null list and an empty list all lead to the same no-data
                    // state.
                    if (list == null || list.isEmpty()) {
                        showDataState(true);
                    } else {
                        showDataState(false);
                        columnList.clear();
                        columnList.addAll(list);
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                ViewUtils.setRefreshing(slRefresh, false);
            }
        }).bindLifecycle(this);
        // A pull-to-refresh passes true and gets only the SwipeRefreshLayout spinner; the first
        // load from loadLocalCity passes false and also gets the load view holder.
        if (!async) request.setLoadViewHolder(createLoadViewHolder(slRefresh));
        request.execute();
    }

    public static ColumnLocalFragment newInstance() {
        return new ColumnLocalFragment();
    }

    private void initRecycler() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ColumnAdapter(columnList);
        adapter.setOnItemClickListener(new OnItemClickListener<FindColumnItemBean>() {
            @Override
            public void onItemClick(View view, int position, FindColumnItemBean data) {
                ColumnDetailActivity.start(getActivity(), data.getId());
                // Passes a fixed 4 where FindColumnListFragment passes its category id, with the
                // city name as the label.
                StatisticsUtils.onColumnClick(data, 4, cityName);
            }
        });
        mRecyclerView.setAdapter(adapter);
        // A swipe calls onRefresh, which reloads silently.
        slRefresh.setOnRefreshListener(this);
    }

    private void loadLocalCity() {
        // Both values are reread on every call, so a region stored by resetRegion is picked up
        // when its LocationChangeEvent arrives.
        cityCode = PreferenceStore.getInstance().get(PrefKeys.KEY_CITY_CODE, "");
        cityName = PreferenceStore.getInstance().get(PrefKeys.KEY_CITY_NAME, "");
        if (TextUtils.isEmpty(cityCode)) {
            showRegionState(true);
        } else {
            showRegionState(false);
            loadColumns(false);
        }
    }

    private void resetRegion() {
        // The region is sent to the server first. Name and code are stored only when the response
        // reports success, and then a LocationChangeEvent is posted, which comes back to
        // onGetEvent and reloads. On error the message is toasted and the stored region stays
        // unchanged.
        new LocationUploadRequest(new ResponseCallback<BaseInnerData>() {
            @Override
            public void onSuccess(BaseInnerData data) {
                if (data.isSucceed()) {
                    //设置城市为杭州
                    PreferenceStore.getInstance().put(PrefKeys.KEY_CITY_NAME, "杭州市")
                            .put(PrefKeys.KEY_CITY_CODE, "330100")
                            .commit();
                    EventBus.getDefault().post(new LocationChangeEvent());
                }
            }

            @Override
            public void onError(String s, int i) {
                super.onError(s, i);
                ToastUtils.show(getActivity(), s);
            }
        }).bindLifecycle(this).execute("330100");
    }

    @Override
    protected void onSetupView(Bundle bundle) {
        super.onSetupView(bundle);
        setContentView(R.layout.fragment_column_local);
        // Binding must follow setContentView so the views exist; onActivityCreated relies on these
        // fields.
        ButterKnife.bind(this, getContentView());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initRecycler();
        // initRecycler must run first, because a load's success callback notifies the adapter.
        loadLocalCity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN mode delivers on the main thread so handlers can touch views. One subscriber takes
     * every EventBase and dispatches by subtype; any other subtype is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetEvent(EventBase eventBase) {
        if (eventBase instanceof LocationChangeEvent) {
            loadLocalCity();
        } else if (eventBase instanceof ColumnChangeEvent) {
            updateSubscribedState((ColumnChangeEvent) eventBase);
        }
    }

    @Override
    public void onRefresh() {
        loadColumns(true);
    }

    @OnClick(R.id.fg_column_locate_reset)
    void onResetRegion() {
        // Taps that ClickGuard.isFastClick flags are dropped.
        if (!ClickGuard.isFastClick()) {
            resetRegion();
        }
    }

    @OnClick(R.id.fg_column_locate_btn)
    void onToLocate() {
        if (!ClickGuard.isFastClick()) {
            LocateCityActivity.start(getActivity());
        }
    }
}
