/*
 * Builds pager tabs from fragment classes, titles and optional arguments. Each fragment is created
 * only when the pager first asks for its position and is then cached on that tab. The adapter also
 * remembers the fragment the pager last made primary.
 */
package com.h24.common.list;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TabFragmentAdapter extends FragmentPagerAdapter {
    final FragmentManager fragmentManager;
    private Fragment currentFragment;

    private Context context;
    private List<TabItem> pageItems;

    public TabFragmentAdapter(FragmentManager fm, Context context) {
        // With this behavior only the current page's fragment is resumed; the others stay at most
        // started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentManager = fm;
        this.context = context;
        this.pageItems = new ArrayList<>();
    }

    @Override
    public Fragment getItem(int position) {
        TabItem item = pageItems.get(position);
        if (item.fragment == null) {
            // Instantiating through the manager's FragmentFactory lets a custom factory supply
            // constructor arguments; the result is kept so later calls return the same instance.
            item.fragment = fragmentManager.getFragmentFactory().instantiate(context.getClassLoader(), item.fragmentClass.getName());
            item.fragment.setArguments(item.args);
        }
        return item.fragment;
    }

    public TabFragmentAdapter addTab(Class<? extends Fragment> fragmentClass, String title) {
        return addTabWithArgs(fragmentClass, title, null);
    }

    public TabFragmentAdapter addTabWithArgs(Class<? extends Fragment> fragmentClass, String title, @Nullable Bundle args) {
        // getCount reads this list, so tabs added after the adapter is attached need
        // notifyDataSetChanged before the pager shows them.
        pageItems.add(new TabItem(fragmentClass, title, args));
        return this;
    }

    public Fragment getCurrentFragment() {
        return currentFragment;
    }

    @Override
    public int getCount() {
        return pageItems.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pageItems.get(position).title;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // Records the fragment shown as current before the base class updates its state.
        currentFragment = (Fragment) object;
        super.setPrimaryItem(container, position, object);
    }

    private static class TabItem {
        public Class<? extends Fragment> fragmentClass;
        public Fragment fragment;
        public String title;
        public Bundle args;

        public TabItem(Class<? extends Fragment> fragmentClass, String title, @Nullable Bundle args) {
            this.fragmentClass = fragmentClass;
            this.title = title;
            this.args = args;
        }
    }
}
