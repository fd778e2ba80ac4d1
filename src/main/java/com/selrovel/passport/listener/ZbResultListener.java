/*
 * Success carries no data; ResponseHandlers.handleResult calls it for code 0.
 */
package com.selrovel.passport.listener;

public interface ZbResultListener extends IFailure {
    void onSuccess();
}
