/*
 * Shows one page of public-service entries as a four-column grid of round icons with titles, and
 * opens the chosen service. newInstance packs the entries and the page number into arguments;
 * onCreate reads them back, and onActivityCreated then builds the grid and its adapter. A tap
 * opens the entry's link in BrowserActivity, choosing a mode from substrings of the URL, or
 * launches a mini program when there is no link. It then stores the entry's title and sends a
 * click event whose position counts across pages.
 */
package com.h24.city_calendar.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.daily.news.analytics.Analytics;

import com.obribex.adapter.RecyclerAdapter;
import com.obribex.adapter.RecyclerViewHolder;
import com.obribex.adapter.click.OnItemClickListener;
import com.obribex.adapter.divider.GridDividerBuilder;
import com.bumptech.glide.Glide;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.config.keys.IntentKeys;
import com.drabetro.qjwb.config.keys.SpKeys;
import com.drabetro.qjwb.domain.TabCityCalendarBean;
import com.drabetro.qjwb.store.CacheStore;
import com.drabetro.qjwb.ui.activity.BrowserActivity;
import com.drabetro.qjwb.utils.biz.AppContextUtil;
import com.drabetro.qjwb.wxapi.WxMiniProgramLauncher;
import com.h24.common.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class TabCityCalendarServiceFragment extends BaseFragment implements OnItemClickListener {

    @BindView(R.id.rv_column)
    RecyclerView rvColumn;
    /**
     * Entries for this page, read from the arguments in onCreate; stays null when the fragment has
     * no arguments.
     */
    private ArrayList<TabCityCalendarBean.PublicServicesListBean> columns;
    private ColumnAdapter columnAdapter;
    /**
     * Page number from the arguments, defaulting to 0; used only to turn a grid position into an
     * overall position.
     */
    private int pageIndex;
    /**
     * Holds the title stored by the previous tap, read just before this tap overwrites it.
     */
    private String lastTitle;

    /**
     * Arguments go in a Bundle so the framework can restore them when it recreates the fragment;
     * the list is passed as Parcelables.
     */
    public static Fragment newInstance(ArrayList<TabCityCalendarBean.PublicServicesListBean> columns, int pageIndex) {
        Fragment fragment = new TabCityCalendarServiceFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(IntentKeys.DATA_LIST, columns);
        bundle.putInt(IntentKeys.PAGE_INDEX,pageIndex);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initRecyclerView() {
        // Four columns, which is also the per-page count that the position formula in onItemClick
        // assumes.
        rvColumn.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rvColumn.addItemDecoration(new GridDividerBuilder(getActivity())
                .setSpace(25.0F)
                .build());
    }

    private void initAdapter() {
        columnAdapter = new ColumnAdapter(columns);
        columnAdapter.setOnItemClickListener(this);
        rvColumn.setAdapter(columnAdapter);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreate, so columns is already set when the adapter is built.
        initRecyclerView();
        initAdapter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            columns = getArguments().getParcelableArrayList(IntentKeys.DATA_LIST);
            pageIndex = getArguments().getInt(IntentKeys.PAGE_INDEX,0);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_day_service, container, false);
    }

    @Override
    public void onItemClick(View view, int position) {

        TabCityCalendarBean.PublicServicesListBean bean = columnAdapter.getData(position);
        // A missing entry at this position ends the tap with no navigation, storage or tracking.
        if (bean == null) {
            return;
        }

        String linkUrl = bean.getLinkUrl();
        // A link takes precedence; the mini program is tried only when the link is empty, and if
        // both are empty nothing opens.
        if (!TextUtils.isEmpty(linkUrl)) {
            // The substring checks run in the order written and the first match picks the browser
            // mode. For example, a URL containing both the first and third markers gets mode 3,
            // and a URL matching none of them gets mode 0.
            if (linkUrl.contains("hicity")) {
                startActivity(BrowserActivity.createIntent(linkUrl, "", 3));
            } else if (linkUrl.contains("portal-a.example")) {
                startActivity(BrowserActivity.createIntent(linkUrl, "", 4));
            } else if (linkUrl.contains("duiba")) {
                startActivity(BrowserActivity.createIntent(linkUrl, "", 1));
            } else if (linkUrl.contains("-mobile.portal-b.example")) {
                startActivity(BrowserActivity.createIntent(linkUrl, "", 6));
            } else {
                startActivity(BrowserActivity.createIntent(linkUrl, "", 0));
            }
        } else if (!TextUtils.isEmpty(bean.getMiniProgramId())) {
            WxMiniProgramLauncher.launch(bean.getMiniProgramId(), bean.getMiniProgramPath());
        }

        // Reads the previous title before writing the new one, so lastTitle holds the title from
        // the tap before this one.
        lastTitle = CacheStore.get().getString(SpKeys.SERVICE_TITLE, "");
        // Saved with commit even when no link or mini program was opened.
        CacheStore.get().put(SpKeys.SERVICE_TITLE, (Object) bean.getTitle())
                .commit();
        // Sent for every tap that has an entry, whether or not anything was opened.
        Analytics.create(getContext(), "5002", "城市日历", false)
                .setEventName("服务位点击")
                .setObjectId((Object) String.valueOf(bean.getId()))
                .setUrl(linkUrl)
                .setPageCode("C41")
                .setTargetId((Object) String.valueOf(bean.getId()))
                .setTargetName(bean.getTitle())
                .setPosition((Object) String.valueOf((pageIndex*4+position)))
                .build().send();
    }

    /**
     * Builds one ColumnHolder per entry from the list it is given.
     */
    class ColumnAdapter extends RecyclerAdapter<TabCityCalendarBean.PublicServicesListBean> {

        private ColumnAdapter(List<TabCityCalendarBean.PublicServicesListBean> items) {
            super(items);
        }

        @Override
        public RecyclerViewHolder<TabCityCalendarBean.PublicServicesListBean> onCreateHolder(ViewGroup parent,
                                                                                          int type) {
            return new ColumnHolder(parent);
        }
    }

    class ColumnHolder extends RecyclerViewHolder<TabCityCalendarBean.PublicServicesListBean> {
        @BindView(R.id.btn1)
        ImageView btn1;
        @BindView(R.id.tv_name1)
        TextView tvName1;

        /**
         * Inflates the column item layout against the parent without attaching it, then binds btn1
         * and tvName1 from that layout.
         */
        ColumnHolder(ViewGroup parent) {
            super(AppContextUtil.inflate(R.layout.item_tab_city_calendar_cloumn, parent, false));
            ButterKnife.bind(this, rootView);
        }

        @Override
        public void bindData(TabCityCalendarBean.PublicServicesListBean columnListBean) {
            // The icon is cropped to a circle and shows the default service background until it
            // loads.
            Glide.with(rootView.getContext()).load(data.getIconSrc())
                    .circleCrop().placeholder(R.drawable.bg_defult_service).into(btn1);
            tvName1.setText(data.getTitle());
        }
    }
}
