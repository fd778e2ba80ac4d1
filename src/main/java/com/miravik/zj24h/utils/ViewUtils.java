package com.miravik.zj24h.utils;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * View helpers of the older pages that the program's {@link com.drabetro.qjwb.utils.biz.AppUtils} does not
 * hold (inflate, dpToPx, getString, ... are AppUtils's).
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /**
     * Shows or hides the refresh spinner. Posted to the layout, because a spinner turned on before the
     * layout has been measured (e.g. in onCreate) would not show.
     */
    public static void setRefreshing(final SwipeRefreshLayout refreshLayout, final boolean refreshing) {
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(refreshing);
            }
        });
    }
}
