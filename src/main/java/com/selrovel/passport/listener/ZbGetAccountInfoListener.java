/*
 * Gets the parsed AccountInfo on success, or an IFailure call.
 */
package com.selrovel.passport.listener;

import com.selrovel.passport.Entity;

public interface ZbGetAccountInfoListener extends IFailure {
    void onSuccess(Entity.AccountInfo accountInfo);
}
