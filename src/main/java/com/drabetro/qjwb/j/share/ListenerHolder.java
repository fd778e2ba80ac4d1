/*
 * Holds a replaceable listener for subclasses together with the application context. onValue swaps
 * the listener and onClear nulls it, so callers must null-check listener before using it.
 */
package com.drabetro.qjwb.j.share;

import android.content.Context;

import com.drabetro.qjwb.common.listener.ClearableValueCallback;
import com.drabetro.qjwb.utils.biz.AppUtils;

public abstract class ListenerHolder<V> implements ClearableValueCallback<V> {
    V listener;
    Context context;

    ListenerHolder(V listener) {
        context = AppUtils.getContext();
        onValue(listener);
    }

    @Override
    public void onValue(V data) {
        listener = data;
    }

    @Override
    public void onClear() {
        listener = null;
    }
}
