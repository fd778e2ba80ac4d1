/*
 * Callback contract that reports whether an SMS verification code request succeeded or failed.
 */
package com.h24.me.activity.txz;

public interface SmsCodeCallback {
    void onSuccess();
    void onFailure();
}
