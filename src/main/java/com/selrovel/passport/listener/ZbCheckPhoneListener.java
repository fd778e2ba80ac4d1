/*
 * Gets the parsed CheckPhoneInfo on success, or an IFailure call.
 */
package com.selrovel.passport.listener;

import com.selrovel.passport.Entity;

public interface ZbCheckPhoneListener extends IFailure {
    void onSuccess(Entity.CheckPhoneInfo info);
}
