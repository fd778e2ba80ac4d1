/*
 * Fragment for one page of service entries, shown in a four-column grid. newInstance packs the
 * entries and the page index into arguments. onCreate reads them back, and onActivityCreated sets
 * up the grid and its adapter. A tap opens the entry's link in BrowserActivity with a mode chosen
 * by what the URL contains. The tap then sends two analytics events that carry the previously
 * tapped service name from CacheDb. Last, the current title is stored as the new previous name.
 */
package com.h24.days.fragment;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obribex.adapter.RecyclerAdapter;
import com.obribex.adapter.RecyclerViewHolder;
import com.obribex.adapter.click.OnItemClickListener;
import com.obribex.adapter.divider.GridDividerBuilder;
import com.bumptech.glide.Glide;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.common.constant.ArgKeys;
import com.drabetro.qjwb.common.constant.PrefKeys;
import com.drabetro.qjwb.db.CacheDb;
import com.drabetro.qjwb.domain.TabActivityBean;
import com.drabetro.qjwb.ui.activity.BrowserActivity;
import com.drabetro.qjwb.utils.biz.ViewInflater;
import com.h24.common.base.BaseFragment;
import com.h24.statistics.sc.ScEventBuilder;
import com.h24.statistics.sc.ScStatistics;
import com.h24.statistics.wm.WmStatistics;
import com.h24.statistics.wm.entity.WmEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe 服务位 数据加载与点击监听
 */

public class TabDayServiceFragment extends BaseFragment implements OnItemClickListener {
    /**
     * Serves as both the grid column count and the per-page multiplier for reported positions.
     */
    private static final int SPAN_COUNT = 4;
    private ArrayList<TabActivityBean.PublicServicesListBean> services;
    private ServiceAdapter adapter;
    /**
     * Name of the service tapped before the current one. It is read fresh from CacheDb on every
     * tap.
     */
    private String cachedText;
    @BindView(R.id.rv_column)
    RecyclerView rvColumn;

    //页面序位
    private int pageIndex;

    public static Fragment newInstance(ArrayList<TabActivityBean.PublicServicesListBean> data, int index) {
        TabDayServiceFragment fragment = new TabDayServiceFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(ArgKeys.DATA, data);
        args.putInt(ArgKeys.INDEX, index);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_day_service, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, services stays null and pageIndex stays 0.
        if (getArguments() != null) {
            services = getArguments().getParcelableArrayList(ArgKeys.DATA);
            pageIndex = getArguments().getInt(ArgKeys.INDEX, 0);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The layout manager and divider are set before the adapter is attached to rvColumn.
        initLayoutManager();
        initAdapter();
    }

    private void initAdapter() {
        adapter = new ServiceAdapter(services);
        adapter.setOnItemClickListener(this);
        rvColumn.setAdapter(adapter);
    }

    private void initLayoutManager() {
        rvColumn.setLayoutManager(new GridLayoutManager(getContext(), SPAN_COUNT));
        rvColumn.addItemDecoration(new GridDividerBuilder(getActivity())
                .setSpace(25.0F)
                .build());
    }

    @Override
    public void onItemClick(View view, int position) {
        TabActivityBean.PublicServicesListBean bean = adapter.getData(position);
        // A position with no entry is ignored, so nothing is opened or reported.
        if (bean == null) return;
        // The substring checks run in order and the first match picks the browser mode; a URL that
        // matches none gets mode 0.
        if (bean.getLinkUrl().contains("hicity")) {
            startActivity(BrowserActivity.newIntent(bean.getLinkUrl(), "", 3));
        } else if (bean.getLinkUrl().contains("jc.newsportal.example")) {
            startActivity(BrowserActivity.newIntent(bean.getLinkUrl(), "", 4));
        } else if (bean.getLinkUrl().contains("duiba")) {
            startActivity(BrowserActivity.newIntent(bean.getLinkUrl(), "", 1));
        } else if (bean.getLinkUrl().contains("-html5.mediagroup.example")) {
            startActivity(BrowserActivity.newIntent(bean.getLinkUrl(), "", 6));
        } else {
            startActivity(BrowserActivity.newIntent(bean.getLinkUrl(), "", 0));
        }
        // The previous name is read before the events and overwritten only after them, so each
        // event reports the tap before this one.
        cachedText = CacheDb.getInstance().get(PrefKeys.LAST_SERVICE_NAME, "");
        WmStatistics.track(new WmEvent().setPageType("日子").setEventCode("5002")
                .setEventName("服务位点击")
                .setMetaDataId(bean.getId())
                .setPosition(String.valueOf(pageIndex * SPAN_COUNT + position))
                .setUrl(bean.getLinkUrl())
                .setObjectType("C41")
                .setLastServiceName(cachedText)
                .setServiceName(bean.getTitle())
        );
        ScStatistics.track(ScEventBuilder
                .create("ServiceClick")
                .setServiceId(bean.getId())
                .setPosition(pageIndex * SPAN_COUNT + position)
                .setLastServiceName(cachedText)
                .setServiceName(bean.getTitle())
                .setPageType("日子")
                .setUrl(bean.getLinkUrl())
                .setEventDetail("点击服务位")
        );
        // Stored and committed so that the next tap, on any page, reports this title as the last
        // service.
        CacheDb.getInstance().put(PrefKeys.LAST_SERVICE_NAME, bean.getTitle()).commit();
    }

    /**
     * Item holder that inflates the service cell and binds its views with ButterKnife. It loads
     * the icon with Glide as a circle crop with a placeholder and sets the title, reading both
     * from the holder's mData.
     */
    class ColumHolder extends RecyclerViewHolder {
        @BindView(R.id.btn1)
        ImageView btn1;
        @BindView(R.id.tv_name1)
        TextView tvName1;

        @Override
        public void bindView(Object data) {
            bindData((TabActivityBean.PublicServicesListBean) data);
        }

        public ColumHolder(ViewGroup parent) {
            super(ViewInflater.inflate(R.layout.item_tab_activity_cloum, parent, false));

            ButterKnife.bind(this, this.itemView);
        }

        public void bindData(TabActivityBean.PublicServicesListBean bean) {
            Glide.with(itemView.getContext())
                    .load(((TabActivityBean.PublicServicesListBean) mData).getIconSrc())
                    .circleCrop()
                    .placeholder(R.drawable.bg_defult_service)
                    .into(btn1);
            tvName1.setText(((TabActivityBean.PublicServicesListBean) mData).getTitle());
        }
    }

    /**
     * Adapter over the page's service entries; every view type gets a ColumHolder.
     */
    class ServiceAdapter extends RecyclerAdapter<TabActivityBean.PublicServicesListBean> {

        private ServiceAdapter(List<TabActivityBean.PublicServicesListBean> newsBeanList) {
            super(newsBeanList);
        }

        @Override
        public RecyclerViewHolder<TabActivityBean.PublicServicesListBean> onCreateHolder(ViewGroup parent, int viewType) {
            return new TabDayServiceFragment.ColumHolder(parent);
        }
    }
}
