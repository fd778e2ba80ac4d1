/*
 * Shows local columns for the stored region in a list with one header row. If no region is stored,
 * or the region has no columns, it shows a hint from FindLocalLocationHolder over the ViewStub
 * instead. onActivityCreated builds the holder and adapter, then loadLocalCity picks the state and
 * requests columns. A LocationChangeEvent reruns that choice, and a ColumnChangeEvent updates one
 * item's subscription flag.
 */
package com.miravik.zj24h.ui.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravik.zj24h.R;
import com.miravik.zj24h.api.task.ColumnLocalRequest;
import com.miravik.zj24h.api.callback.ResponseCallback;
import com.miravik.zj24h.common.constant.PrefKeys;
import com.miravik.zj24h.common.base.BaseFragment;
import com.miravik.zj24h.common.listener.OnItemClickListener;
import com.miravik.zj24h.db.PreferenceStore;
import com.miravik.zj24h.domain.FindColumnDetailBean;
import com.miravik.zj24h.domain.FindColumnItemBean;
import com.miravik.zj24h.domain.eventbus.ColumnChangeEvent;
import com.miravik.zj24h.domain.eventbus.LocationChangeEvent;
import com.miravik.zj24h.domain.eventbus.base.EventBase;
import com.miravik.zj24h.ui.activity.ColumnDetailActivity;
import com.miravik.zj24h.ui.adapter.ColumnAdapter;
import com.miravik.zj24h.ui.holder.FindLocalLocationHolder;
import com.miravik.zj24h.ui.holder.RecyclerItemHelper;
import com.miravik.zj24h.ui.widget.load.NestedLoadViewHolder;
import com.miravik.zj24h.utils.StatisticsUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FindLocalColumnFragment extends BaseFragment {
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.view_stub)
    ViewStub mViewStub;
    private ColumnAdapter adapter;
    private FindLocalLocationHolder locationHolder;
    /**
     * Shared with the adapter, so it is cleared and refilled in place.
     */
    private List<FindColumnItemBean> columns = new ArrayList<>();

    private String cityCode;    //地域代号
    private String cityName;    //地域名称

    /**
     * 更新是否被订阅的状态
     */
    private void updateSubscribedState(ColumnChangeEvent event) {
        int columnId = event.getColumnId();
        int subscribedState = event.getSubscribedState();
        int index = 0;
        for (FindColumnItemBean item : columns) {
            if (item.getId() == columnId
                    && item.getIsSubscribed() != subscribedState) {
                item.setIsSubscribed(subscribedState);
                // Adapter positions are shifted by the header count. For example, an item at list
                // index 2 with one header is notified at position 3.
                adapter.notifyItemChanged(index + adapter.getHeaderCount());
                break;
            }
            index++;
        }
    }

    public static FindLocalColumnFragment newInstance() {
        return new FindLocalColumnFragment();
    }

    private void initViews() {
        // The holder must exist before loadLocalCity, which uses it in both branches.
        locationHolder = new FindLocalLocationHolder(mViewStub);
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ColumnAdapter(columns);
        // This header is why updateSubscribedState offsets positions by getHeaderCount.
        adapter.addHeaderView(new RecyclerItemHelper(mRecycler).itemView);
        adapter.setOnItemClickListener(new OnItemClickListener<FindColumnItemBean>() {
            @Override
            public void onItemClick(View view, int position, FindColumnItemBean data) {
                ColumnDetailActivity.start(getActivity(), data.getId());
                // The same fixed 4 and city-name label as ColumnLocalFragment.
                StatisticsUtils.onColumnClick(data, 4, cityName);
            }
        });
        mRecycler.setAdapter(adapter);
    }

    private void loadLocalCity() {
        cityCode = PreferenceStore.getInstance().get(PrefKeys.KEY_CITY_CODE, "");
        cityName = PreferenceStore.getInstance().get(PrefKeys.KEY_CITY_NAME, "");
        // With no stored code, the switch-city hint replaces the list and no request is sent.
        if (TextUtils.isEmpty(cityCode)) {
            locationHolder.showSwitchCityHint();
            mRecycler.setVisibility(View.GONE);
        } else {
            mRecycler.setVisibility(View.VISIBLE);
            locationHolder.hide();
            loadColumns();
        }
    }

    private void loadColumns() {
        new ColumnLocalRequest(new ResponseCallback<FindColumnDetailBean>() {
            @Override
            public void onSuccess(FindColumnDetailBean bean) {
                // A null bean, a null list or an empty list all switch to the no-content hint with
                // the list hidden.
                if (bean == null
                        || bean.getColumnList() == null
                        || bean.getColumnList().isEmpty()) {
                    locationHolder.showNoContentHint();
                    mRecycler.setVisibility(View.GONE);
                } else {
                    locationHolder.hide();
                    mRecycler.setVisibility(View.VISIBLE);
                    columns.clear();
                    columns.addAll(bean.getColumnList());
                    adapter.notifyDataSetChanged();
                }
            }
        }).bindLifecycle(this).setLoadViewHolder(new NestedLoadViewHolder(mRecycler, null)).execute();
    }

    @Override
    protected void onSetupView(Bundle bundle) {
        super.onSetupView(bundle);
        setContentView(R.layout.find_fragment_local_column);
        ButterKnife.bind(this, getContentView());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initViews must precede loadLocalCity, which needs locationHolder and the adapter.
        initViews();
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetEvent(EventBase eventBase) {
        if (eventBase instanceof LocationChangeEvent) {
            loadLocalCity();
        } else if (eventBase instanceof ColumnChangeEvent) {
            updateSubscribedState((ColumnChangeEvent) eventBase);
        }
    }
}
