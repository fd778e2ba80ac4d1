/*
 * Supplies two fragment pages and their tab titles to a pager, taking the page count from the
 * title array.
 */
package com.miravik.zj24h.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.miravik.zj24h.ui.fragment.InteractionFragment;
import com.miravik.zj24h.ui.fragment.LiveFragment;

/**
 * The two pages of the text live screen: the live feed, then the readers' interaction.
 */
public class LivePagerAdapter extends FragmentPagerAdapter {

    private final String[] titles = {"直播", "互动"};

    public LivePagerAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 yields LiveFragment and any other position InteractionFragment. With a count
        // of 2, only positions 0 and 1 are requested.
        return position == 0 ? new LiveFragment() : new InteractionFragment();
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
