package com.obribex.adapter.i;

import com.obribex.adapter.page.RefreshPage;

/**
 * {@link RefreshPage} under the short names most lists use: A() is isRefreshing, G(boolean)
 * setRefreshing, and {@link g#a()} the refresh.
 */
public class c_2 extends RefreshPage {

    /**
     * {@link RefreshPage.OnRefreshListener} with the refresh in {@link #a()}.
     */
    public interface g extends RefreshPage.OnRefreshListener {
        void a();

        @Override
        default void onRefresh() {
            a();
        }
    }

    public c_2(RefreshPage.OnRefreshListener listener) {
        super(listener);
    }

    public boolean A() {
        return isRefreshing();
    }

    public void G(boolean refreshing) {
        setRefreshing(refreshing);
    }
}
