/*
 * Gets CheckThirdHandler's result, parsed as CheckPhoneInfo, or an IFailure call.
 */
package com.selrovel.passport.listener;

import com.selrovel.passport.Entity;

public interface ZbCheckThirdListener extends IFailure {
    void onSuccess(Entity.CheckPhoneInfo info);
}
