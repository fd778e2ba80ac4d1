package com.h24.news.util;

import com.google.android.material.tabs.TabLayout;

/**
 * Empty callbacks let subclasses override only those they need.
 */
public abstract class TabSelectedAdapter implements TabLayout.f_2 {
    @Override
    public void a(TabLayout.i tab) {

    }

    @Override
    public void b(TabLayout.i tab) {

    }

    @Override
    public void c(TabLayout.i tab) {

    }
}
