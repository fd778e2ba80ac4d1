package com.obribex.adapter.i;

import com.obribex.adapter.page.LoadStateCallback;

/**
 * {@link LoadStateCallback} under the short name most lists use, with the state set in
 * {@link #d(int)}.
 */
public interface a extends LoadStateCallback {
    void d(int state);

    @Override
    default void setState(int state) {
        d(state);
    }
}
