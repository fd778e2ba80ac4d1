/*
 * Gets the parsed AuthInfo on success, or an IFailure call.
 */
package com.selrovel.passport.listener;

import com.selrovel.passport.Entity;

public interface ZbAuthListener extends IFailure {
    void onSuccess(Entity.AuthInfo authInfo);
}
