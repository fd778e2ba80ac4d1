/*
 * Supplies the fragments and titles for the user home view pager, choosing each page's fragment
 * class from the content type and the page position. The setters for user id, name, flag, titles
 * and content type store values that getItem reads only when it creates a page, so they must be
 * called before pages are built. The page count is the length of the title array, which sets how
 * many positions getItem is asked for.
 */
package com.h24.userhome.adapter;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.h24.reporter.forum.UserHomeSimpleFragment;
import com.h24.userhome.fragment.UserArticleFragment;
import com.h24.userhome.fragment.UserPostFragment;

public class UserHomePagerAdapter extends FragmentStatePagerAdapter {
    private int userFlag;
    private int userId;
    private String userName;
    /**
     * Defaults to 0, which selects the three-page layout in getItem.
     */
    private int contentType;

    public void setUserFlag(int userFlag) {
        this.userFlag = userFlag;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * getCount returns this array's length, so setTitles with two titles limits the pager to
     * positions 0 and 1.
     */
    private String[] titles = new String[]{"文章", "回复报料", "发帖"};

    public void setTitles(String[] titles) {
        this.titles = titles;
    }

    public UserHomePagerAdapter(FragmentManager fm) {
        super(fm);
    }


    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        // Content type 2 makes every page an article list; type 1 shows the forum home at position
        // 0 and posts elsewhere; any other value gives articles, the simple home fragment and
        // posts at positions 0, 1 and 2+. For example, type 0 at position 1 yields
        // UserHomeSimpleFragment.
        if (contentType == 2) {
            fragment = new UserArticleFragment();
        } else if (contentType == 1) {
            if (position == 0) {
                fragment = new com.h24.reporter.forum.UserHomeFragment();
            } else {
                fragment = new UserPostFragment();
            }
        } else {
            if (position == 0) {
                fragment = new UserArticleFragment();
            } else if (position == 1) {
                fragment = new UserHomeSimpleFragment();
            } else {
                fragment = new UserPostFragment();
            }
        }
        // Every page gets the same user id, name and flag from the adapter's fields at the moment
        // of creation.
        Bundle bundle = new Bundle();
        bundle.putInt("user_id", userId);
        bundle.putString("user_name", userName);
        bundle.putInt("user_flag", userFlag);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }
}
