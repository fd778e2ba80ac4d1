package com.h24.news.util;

import com.google.android.material.tabs.TabLayout;

/**
 * Empty implementations of all three tab callbacks, so a subclass overrides only the ones it
 * needs; because the class is abstract, it is used only through subclasses.
 */
public abstract class TabSelectedAdapter implements TabLayout.OnTabSelectedListener {
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }
}
