package com.welveria.refresh.callback;

/**
 * Single-method contract, so implementers can be written as a lambda. As a refresh callback,
 * {@link #dismiss()} is the refresh.
 */
public interface Dismissible extends OnRefreshCallback {
    public void dismiss();

    @Override
    default void onRefresh() {
        dismiss();
    }
}
