package com.h24.common.api.base;

import lib.network.api.callback.RequestLifecycleCallback;

/**
 * Error, start, finish and cancel are empty, so subclasses implement only the remaining callbacks.
 */
public abstract class BaseApiCallback<EntityType> implements RequestLifecycleCallback<EntityType> {
    @Override
    public void onError(String err, int errCode) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onCancel() {

    }
}
