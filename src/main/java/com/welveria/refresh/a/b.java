package com.welveria.refresh.a;

import com.welveria.refresh.callback.OnRefreshCallback;

/**
 * {@link OnRefreshCallback} as the older lists implement it, with the refresh in {@link #n_()}.
 */
public interface b extends OnRefreshCallback {
    void n_();

    @Override
    default void onRefresh() {
        n_();
    }
}
