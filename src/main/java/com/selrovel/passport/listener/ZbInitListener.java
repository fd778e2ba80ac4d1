/*
 * Called after InitHandler passes the captcha type to ZbPassport.onInit.
 */
package com.selrovel.passport.listener;

public interface ZbInitListener extends IFailure {
    void onSuccess();
}
