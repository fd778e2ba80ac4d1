package com.welveria.refresh.callback;

/**
 * {@link OnRefreshCallback} as the news lists implement it, with the refresh in {@link #a()}.
 */
public interface b extends OnRefreshCallback {
    void a();

    @Override
    default void onRefresh() {
        a();
    }
}
