/*
 * Shows one page of public-service entries in a four-column grid and sends each tap to a mini
 * program, an in-app browser or a router path. After the tap it stores the tapped title and sends
 * an analytics event. newInstance packs the list and page index into arguments, and onCreate reads
 * them back into services and pageIndex. onCreateView then creates the binding that
 * onActivityCreated needs to set up the grid and attach the adapter. The nested holder and adapter
 * draw each entry as a circular icon with its title.
 */
package com.h24.city_calendar.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import cn.daily.news.analytics.Analytics;
import cn.daily.router.RouteBuilder;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.RecyclerAdapter;
import com.obribex.adapter.click.OnItemClickListener;
import com.obribex.adapter.divider.GridDividerBuilder;
import com.bumptech.glide.Glide;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.FragmentDayServiceBinding;
import com.drabetro.qjwb.binding.TabCityCalendarColumnBinding;
import com.drabetro.qjwb.constant.ExtraKeys;
import com.drabetro.qjwb.constant.PrefKeys;
import com.drabetro.qjwb.storage.PreferencesHelper;
import com.drabetro.qjwb.ui.activity.BrowserActivity;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.drabetro.qjwb.wxapi.MiniProgramLauncher;
import com.h24.city_calendar.bean.CityCalendarHomePageBean;
import com.h24.common.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class PublicServicesFragment extends BaseFragment implements OnItemClickListener {

    private FragmentDayServiceBinding binding;
    /**
     * Read from the arguments in onCreate and given to the adapter as-is. It stays null when the
     * fragment has no arguments.
     */
    private ArrayList<CityCalendarHomePageBean.PublicServicesListBean> services;
    private PublicServiceAdapter adapter;
    /**
     * Zero-based page index, combined with the item position for analytics. Example: page 2, item
     * 1 gives a position of 2 * 4 + 1 = 9.
     */
    private int pageIndex;
    /**
     * Holds the service name that was stored before the latest click replaced it.
     */
    private String lastClickedTitle;

    /**
     * 设置RecyclerView
     */
    private void setupRecyclerView() {
        // Four columns. The analytics position in onItemClick also counts four slots per page.
        binding.list.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // Adds 25 units of spacing between the grid cells.
        binding.list.addItemDecoration(new GridDividerBuilder(getActivity())
                .setSpace(25f)
                .build()
        );
    }

    /**
     * 绑定适配器
     */
    private void bindAdapter() {
        adapter = new PublicServiceAdapter(services);
        // The fragment itself handles item taps through onItemClick.
        adapter.setOnItemClickListener(this);
        binding.list.setAdapter(adapter);
    }

    /**
     * Stores both values as arguments so that onCreate can restore them, including when the system
     * recreates the fragment.
     */
    public static Fragment newInstance(ArrayList<CityCalendarHomePageBean.PublicServicesListBean> publicServicesList, int pagePosition) {
        Fragment fragment = new PublicServicesFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(ExtraKeys.columnDatas, publicServicesList);
        bundle.putInt(ExtraKeys.pagePosition, pagePosition);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onItemClick(View view, int pos) {
        CityCalendarHomePageBean.PublicServicesListBean bean = adapter.getData(pos);
        // A null entry ends the click with no navigation, no preference write and no analytics.
        if (bean == null) {
            return;
        }

        String url = bean.getLinkUrl();
        // With no link, a mini program opens only if it has an id. Otherwise nothing opens, but
        // the title is still stored and the event is still sent.
        if (TextUtils.isEmpty(url)) {
            // 拉起小程序
            if (!TextUtils.isEmpty(bean.getMiniProgramId())) {
                MiniProgramLauncher.launch(bean.getMiniProgramId(), bean.getMiniProgramPath());
            }
        } else if (url.contains("hicity")) {
            startActivity(BrowserActivity.createIntent(url, "", 3));
        } else if (url.contains("shop.portal-one.example")) {
            startActivity(BrowserActivity.createIntent(url, "", 4));
        } else if (url.contains("duiba")) {
            startActivity(BrowserActivity.createIntent(url, "", 1));
        } else if (url.contains("-mobile.portal-two.example")) {
            startActivity(BrowserActivity.createIntent(url, "", 6));
        } else if (url.contains("propagator.html")) {
            // This link goes through the app router instead of the browser.
            RouteBuilder.from(view.getContext()).routeTo("/propagator.html");
        } else {
            startActivity(BrowserActivity.createIntent(url, "", 0));
        }

        // The previous name is read before it is overwritten. apply() saves the new title
        // asynchronously.
        lastClickedTitle = PreferencesHelper.getInstance().getString(PrefKeys.serviceName, "");
        PreferencesHelper.getInstance().putValue(PrefKeys.serviceName, bean.getTitle()).apply();

        Analytics.create(getContext(), "5002", "城市日历", false).eventName("服务位点击").objectId(String.valueOf(bean.getId())).url(url)
                .classId("C41").serviceId(String.valueOf(bean.getId())).serviceName(bean.getTitle()).servicePosition(String.valueOf(pageIndex * 4 + pos)).build().send();
    }

    /**
     * Inflates a single grid cell and binds it to the item's icon and title.
     */
    class PublicServiceViewHolder extends BaseRecyclerViewHolder<CityCalendarHomePageBean.PublicServicesListBean> {

        private TabCityCalendarColumnBinding itemBinding;

        PublicServiceViewHolder(ViewGroup parent) {
            super(AppUtils.inflateLayoutInGroup(R.layout.item_tab_city_calendar_cloumn, parent, false));
            itemBinding = TabCityCalendarColumnBinding.bind(itemView);
        }

        @Override
        public void bindView(CityCalendarHomePageBean.PublicServicesListBean columnData) {
            // Reads mData, the item kept by the base holder, not the columnData argument. The
            // placeholder is shown while the icon loads.
            Glide.with(itemView.getContext())
                    .load(mData.getIconSrc())
                    .circleCrop()
                    .placeholder(R.drawable.bg_defult_service)
                    .into(itemBinding.btn1);
            itemBinding.tvName1.setText(mData.getTitle());
        }
    }

    /**
     * Adapter over the argument list that creates one PublicServiceViewHolder per cell.
     */
    class PublicServiceAdapter extends RecyclerAdapter<CityCalendarHomePageBean.PublicServicesListBean> {

        private PublicServiceAdapter(List<CityCalendarHomePageBean.PublicServicesListBean> data) {
            super(data);
        }

        @Override
        public BaseRecyclerViewHolder<CityCalendarHomePageBean.PublicServicesListBean> onCreateHolder(ViewGroup parent, int viewType) {
            return new PublicServiceViewHolder(parent);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both steps use the binding created in onCreateView. The grid is configured before the
        // adapter is attached.
        setupRecyclerView();
        bindAdapter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, services stays null and pageIndex stays 0.
        if (getArguments() != null) {
            services = getArguments().getParcelableArrayList(ExtraKeys.columnDatas);
            pageIndex = getArguments().getInt(ExtraKeys.pagePosition, 0);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentDayServiceBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

}
