/*
 * Gets the uid string read from data, or an IFailure call.
 */
package com.selrovel.passport.listener;

public interface ZbGetUidListener extends IFailure {
    void onSuccess(String uid);
}
