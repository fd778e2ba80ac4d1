/*
 * Pages over a fixed list of fragments, with optional tab titles taken from a parallel list at the
 * same index.
 */
package com.h24.city_calendar.fragment;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.drabetro.qjwb.utils.ListUtils;

import java.util.List;

public class PagerFragmentAdapter extends FragmentStatePagerAdapter {
    /**
     * Held by reference, so getCount reflects this list's current size.
     */
    protected List<Fragment> fragments;
    protected List<String> titles;

    public PagerFragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }


    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // An empty or missing titles list gives no title. Otherwise titles needs at least as many
        // entries as there are fragments, since each position indexes it directly.
        return ListUtils.isEmpty(titles) ? null : titles.get(position);
    }
}
