package com.welveria.refresh.callback;

/**
 * Called when the user pulls a {@link com.welveria.refresh.RefreshLayout} far enough and lets go,
 * or when a refresh is started through autoRefresh.
 */
public interface OnRefreshCallback {
    void onRefresh();
}
