/*
 * Gives DetailedCallback implementations empty error and cancel handlers, so subclasses override
 * only what they need.
 */
package com.h24.common.api.base;

import network.callback.DetailedCallback;

public abstract class SimpleApiCallback<EntityType> implements DetailedCallback<EntityType> {
    @Override
    public void onError(String err, int errCode) {

    }

    @Override
    public void onCancel() {

    }
}
