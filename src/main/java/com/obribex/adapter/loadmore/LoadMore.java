package com.obribex.adapter.loadmore;

import com.obribex.adapter.page.LoadStateCallback;
import com.obribex.adapter.page.RefreshPage;

/**
 * {@link LoadStateCallback} under the name some lists use.
 */
public interface LoadMore extends LoadStateCallback {

    /**
     * {@link RefreshPage.OnRefreshListener} under the name some screens implement.
     */
    interface OnLoadListener extends RefreshPage.OnRefreshListener {
        void onLoad();

        @Override
        default void onRefresh() {
            onLoad();
        }
    }
}
