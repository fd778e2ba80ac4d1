/*
 * Callback that reports whether swipe-to-refresh should be enabled or disabled.
 */
package com.drabetro.qjwb.common.listener;

public interface SwipeRefreshListener {

    void onRefreshEnabled(boolean enable);
}
