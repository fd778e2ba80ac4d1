/*
 * Shows a tabbed pager of column categories. Three fixed categories are added first, then
 * categories from the column list request are appended, and the pager and tab views are rebuilt.
 * The categories list is handed to CategoryPagerAdapter, and each change to it is followed by
 * refreshPager, which notifies the adapter and recreates the custom tab views. A location change
 * event renames the second tab to the current city and restores the tab strip's scroll position
 * saved when the fragment was last hidden. The fragment listens on the EventBus from
 * initContentView until onDestroy.
 */
package com.miravik.zj24h.ui.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravik.zj24h.R;
import com.miravik.zj24h.api.callback.ResponseCallback;
import com.miravik.zj24h.api.request.ColumnListRequest;
import com.miravik.zj24h.common.base.BaseFragment;
import com.miravik.zj24h.common.constants.PrefKeys;
import com.miravik.zj24h.db.PreferenceStore;
import com.miravik.zj24h.domain.ColumnCategory;
import com.miravik.zj24h.domain.FindColumnListBean;
import com.miravik.zj24h.domain.eventbus.LocationChangeEvent;
import com.miravik.zj24h.domain.eventbus.base.EventBase;
import com.miravik.zj24h.ui.adapter.CategoryPagerAdapter;
import com.miravik.zj24h.ui.widget.fitsys.FitSysWinLinearLayout;
import com.miravik.zj24h.utils.StatisticsUtils;
import com.miravik.zj24h.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TabColumnListFragment extends BaseFragment {


    @BindView(R.id.fg_recommend_tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.fg_recommend_viewPager)
    ViewPager mViewPager;
    @BindView(R.id.tab_recommend_root)
    FitSysWinLinearLayout tabRecommendRoot;

    /**
     * Index 0 is the hot category (id 3), index 1 the local one (id 4) and index 2 news (id 2),
     * followed by categories from the server; onGetEvent relies on the local category being at
     * index 1.
     */
    private List<ColumnCategory> categories = new ArrayList<>();//缓存的数据源
    /**
     * Read from the "extra_index" argument and passed to selectCategory, which matches category
     * ids, so a value of 4 selects the local tab; it is 0 when there are no arguments.
     */
    private int initialIndex;

    /**
     * Set only in onHiddenChanged and read by scrollTabToSaved.
     */
    private int scrollX;//Tab当前滚动的x坐标
    private int scrollY;//Tab当前滚动的y坐标
    private List<FindColumnListBean.ClassesBean> classesList;
    private CategoryPagerAdapter pagerAdapter;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        super.initContentView(savedInstanceState);
        setContentLayout(R.layout.fragment_tab_column_list);
        ButterKnife.bind(this, getContentView());
        ViewUtils.applyFitSystemWindow(tabRecommendRoot);
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
    }

    private void addCategories(List<FindColumnListBean.ClassesBean> result) {
        // A null or empty server list leaves the tabs as they are and also skips the initial
        // selection.
        if (result == null || result.isEmpty()) {
            return;
        }
        for (FindColumnListBean.ClassesBean columnResult : result) {
            categories.add(new ColumnCategory(columnResult.getId(), columnResult.getName()));
        }
        // The pager is refreshed first, so it has pages for the appended categories before
        // selectCategory moves to one of them.
        refreshPager();
        selectCategory(initialIndex);
    }

    private void initPager() {
        pagerAdapter = new CategoryPagerAdapter(getChildFragmentManager(), categories);
        mViewPager.setAdapter(pagerAdapter);
        // setupWithViewPager creates the tabs from the adapter's page titles, and initTabs then
        // gives each tab a custom title view.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View v = tab.getCustomView();
                // A tab without a custom view skips both the tracking and the bold styling.
                if (v != null) {
                    if (tab.getText().toString().equals("热门推荐")) {
                        StatisticsUtils.trackClick("热门推荐点击");
                    }
                    StatisticsUtils.trackPageEvent("栏目推荐页→分类栏目汇总页面", tab.getText().toString());
                    TextView mTitle = (TextView) v.findViewById(R.id.tv_item_tab_title);
                    mTitle.getPaint().setFakeBoldText(true);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View v = tab.getCustomView();
                if (v != null) {
                    TextView mTitle = (TextView) v.findViewById(R.id.tv_item_tab_title);
                    mTitle.getPaint().setFakeBoldText(false);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                View v = tab.getCustomView();
                if (v != null) {
                    TextView mTitle = (TextView) v.findViewById(R.id.tv_item_tab_title);
                    mTitle.getPaint().setFakeBoldText(true);
                }
            }
        });
        initTabs();
    }

    private void initTabs() {
        int count = mTabLayout.getTabCount();
        // With no tabs there is nothing to style.
        if (count <= 0) {
            return;
        }

        //为每个tab设置自定义标题视图
        for (int i = 0; i < count; i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab == null) {
                continue;
            }
            // notifyDataSetChanged makes the TabLayout rebuild its tabs and drop the custom views,
            // which is why refreshPager calls this method again.
            View v = ViewUtils.inflate(R.layout.item_tab_custom_find_recommend_layout, mTabLayout, false);
            TextView mTitle = (TextView) v.findViewById(R.id.tv_item_tab_title);
            mTitle.setText(tab.getText());
            // Only the currently selected tab starts bold. Other tabs become bold through the
            // selection listener.
            if (i == mViewPager.getCurrentItem()) {
                mTitle.getPaint().setFakeBoldText(true);
            }
            tab.setCustomView(v);
        }
    }

    /**
     * 添加默认分类
     */
    private void addDefaultCategories() {
        // The order fixes the tab positions: hot, local, news.
        categories.add(new ColumnCategory(3, getString(R.string.detect_category_hot)));
        categories.add(new ColumnCategory(4, getLocalCategoryName()));
        categories.add(new ColumnCategory(2, getString(R.string.detect_category_news)));
    }

    private String getLocalCategoryName() {
        PreferenceStore preference = PreferenceStore.getInstance();
        // Falls back to the generic local category string when no city has been stored.
        String localCategoryName = preference.get(PrefKeys.LOCAL_CITY, "");
        if (TextUtils.isEmpty(localCategoryName)) {
            localCategoryName = getString(R.string.detect_category_local);
        }
        return localCategoryName;
    }

    /**
     * 选择某个分类
     *
     * @param categoryId 分类ID
     */
    public void selectCategory(int categoryId) {
        // Linear search by id in which the first match wins; an id with no match leaves the pager
        // where it is.
        int size = categories.size();
        for (int i = 0; i < size; i++) {
            ColumnCategory category = categories.get(i);
            if (categoryId == category.getCategoryId()) {
                StatisticsUtils.trackCategory(categoryId, category.getCategoryName());
                mViewPager.setCurrentItem(i, true);
                break;
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Categories must exist before initPager builds the adapter from them, and the request
        // comes last because its callback calls refreshPager, which needs pagerAdapter.
        addDefaultCategories();
        initPager();
        requestColumnList();
        StatisticsUtils.trackPage("栏目列表页");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetEvent(EventBase eventBase) {
        // Other event types are ignored.
        if (eventBase instanceof LocationChangeEvent) {
            // Swaps the index 1 entry for a new local category with the same id 4 but the current
            // city name.
            categories.remove(1);
            //当前位置变化时,更新本地tab的标题
            categories.add(1, new ColumnCategory(4, getLocalCategoryName()));
            refreshPager();
            // Restores the scroll saved when the fragment was last hidden, or 0, 0 if it never
            // was.
            scrollTabToSaved();
        }

    }

    private void requestColumnList() {
        new ColumnListRequest(new ResponseCallback<FindColumnListBean>() {

            @Override
            public void onSuccess(FindColumnListBean result) {
                // A null result is ignored; a null class list still reaches addCategories, which
                // returns early.
                if (result != null) {
                    classesList = result.getClasses();
                    addCategories(classesList);
                }
            }
        }).setTag(this).execute();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            initialIndex = getArguments().getInt("extra_index");
        }
    }

    /**
     * 刷新适配器
     */
    private void refreshPager() {
        pagerAdapter.notifyDataSetChanged();
        initTabs();
    }


    /**
     * 让tab滚动到之前的位置
     */
    private void scrollTabToSaved() {
        mTabLayout.smoothScrollTo(scrollX, scrollY);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The scroll position is saved only when the fragment is hidden, not when it is shown
        // again.
        if (hidden) {
            scrollX = mTabLayout.getScrollX();
            scrollY = mTabLayout.getScrollY();
        }
    }
}
