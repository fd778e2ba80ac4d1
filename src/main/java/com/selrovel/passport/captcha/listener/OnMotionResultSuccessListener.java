package com.selrovel.passport.captcha.listener;

/**
 * A motion captcha was passed; the verification text goes with the SMS request.
 */
public interface OnMotionResultSuccessListener {
    void onResultSuccess(String response);
}
