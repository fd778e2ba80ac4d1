/*
 * Generic callback that delivers either a value of type V or a clear signal.
 */
package com.drabetro.qjwb.common.listener;

public interface ClearableValueCallback<V> {

    void onValue(V value);

    void onClear();
}
