/*
 * Gets the base64-decoded captcha image bytes, or an IFailure call.
 */
package com.selrovel.passport.listener;

public interface ZbGraphicListener extends IFailure {
    void onSuccess(byte[] image);
}
