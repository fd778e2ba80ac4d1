/*
 * Pages a fixed list of RecyclerViews in a ViewPager, one per title, and can replace the tabs of a
 * bound TabLayout with custom title views. Pages are added to the container when instantiated and
 * removed when destroyed, and each page view is itself the key object.
 */
package app.detail.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

/**
 * 时间tab适配器
 */
public class TabPagerAdapter extends PagerAdapter {

    /**
     * tabIndex标题
     */
    List<String> titles;
    /**
     * tabIndex对应拉page
     */
    List<RecyclerView> pages;
    protected TabLayout tabLayout;

    /**
     * titles needs an entry for every page index, because getPageTitle and the tab views read
     * titles by page index.
     */
    public TabPagerAdapter(List<String> titles, List<RecyclerView> pages) {
        this.titles = titles;
        this.pages = pages;
    }


    private View createTabView(int index, ViewGroup parent) {
        View tabView = AppUtils.inflateLayoutInGroup(R.layout.item_active_date_title, parent, false);
        TextView tv = tabView.findViewById(R.id.tv_title);
        tv.setText(getPageTitle(index));
        return tabView;
    }

    public void bindTabLayout(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
        refreshTabs();
    }

    /**
     * 刷新tab
     */
    public void refreshTabs() {
        // Does nothing until bindTabLayout has set a layout. Only tabs already in the layout get a
        // custom view, so the tabs must exist before this is called.
        if (tabLayout == null) return;

        for (int i = 0, size = tabLayout.getTabCount(); i < size; i++) {
            tabLayout.getTabAt(i).setCustomView(createTabView(i, tabLayout));
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int index, Object object) {
        container.removeView(pages.get(index));
    }

    @Override
    public int getCount() {
        return pages == null ? 0 : pages.size();
    }

    @Override
    public CharSequence getPageTitle(int index) {
        return titles.get(index);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int index) {
        container.addView(pages.get(index));
        return pages.get(index);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // An identity check is enough because instantiateItem returns the page view itself.
        return view == object;
    }
}
