package com.obribex.adapter.page;

/**
 * State of a page load (load more or refresh). {@link #STATE_NO_MORE} ends loading,
 * {@link #STATE_ERROR} waits for a retry.
 */
public interface LoadStateCallback {
    int STATE_INITIAL = 0;
    int STATE_LOADING = 1;
    int STATE_NO_MORE = 2;
    int STATE_ERROR = 3;

    /**
     * Sets the state, one of the STATE_ values.
     */
    void setState(int state);
}
