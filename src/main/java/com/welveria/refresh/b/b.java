package com.welveria.refresh.b;

import com.welveria.refresh.callback.OnRefreshCallback;

/**
 * {@link OnRefreshCallback} as the user pages implement it, with the refresh in {@link #a()}.
 */
public interface b extends OnRefreshCallback {
    void a();

    @Override
    default void onRefresh() {
        a();
    }
}
