/*
 * Provides two fixed tabs, a monthly points ranking and a points history, each backed by its own
 * fragment. Titles come from a two-entry array indexed by position.
 */
package com.h24.me.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.h24.me.fragment.PointsDetailsFragment;
import com.h24.me.fragment.PointsRankFragment;

public class PointsPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
    private PointsRankFragment rankFragment;

    private PointsDetailsFragment detailFragment;
    final int pageCount = 2;
    private String[] pageTitles;

    public PointsPagerAdapter(FragmentManager fm) {
        super(fm);
        pageTitles = new String[]{"月积分排名", "积分明细"};
    }


    /**
     * Each call builds a new fragment and keeps a reference to it. The getters therefore return
     * null until getItem has run for that position, and afterwards return the latest instance
     * created. Any position other than 0 or 1 gives null.
     */
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                rankFragment = new PointsRankFragment();
                return rankFragment;
            case 1:
                detailFragment = new PointsDetailsFragment();
                return detailFragment;
            default:

        }
        return null;
    }

    public PointsDetailsFragment getDetailFragment() {
        return detailFragment;
    }
    public PointsRankFragment getRankFragment() {
        return rankFragment;
    }

    /**
     * position must be 0 or 1, matching pageCount; any other index throws
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        return pageTitles[position];
    }

    @Override
    public int getCount() {
        return pageCount;
    }

}
