/*
 * Lets subclasses implement LifecycleCallback by overriding only the events they need, because
 * error, start, finish and cancel default to doing nothing.
 */
package com.h24.common.api.base;

import network.callback.LifecycleCallback;

public abstract class BaseApiCallback<EntityType> implements LifecycleCallback<EntityType> {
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
