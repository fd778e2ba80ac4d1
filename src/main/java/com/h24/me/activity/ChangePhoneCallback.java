/*
 * Handles the access-token reply in the path that changes the phone on an existing account. A
 * token starts ZbPassport.changePhoneNum with the stored phone and SMS code, and
 * ChangePhoneResultListener handles the result. A null reply or a request error shows a toast on
 * the activity.
 */
package com.h24.me.activity;

import com.h24.common.api.base.BaseApiCallback;
import com.h24.me.bean.UserAccessTokenResponse;
import com.selrovel.passport.ZbPassport;

class ChangePhoneCallback extends BaseApiCallback<UserAccessTokenResponse> {
    final BindingPhoneActivity activity;
    final String phone;
    /**
     * Holds the SMS code the user typed, received as the authCode constructor argument.
     * ChangePhoneResultListener reuses it for the merge lookup.
     */
    final String code;

    ChangePhoneCallback(BindingPhoneActivity activity, String phone, String authCode) {
        this.activity = activity;
        this.phone = phone;
        this.code = authCode;
    }

    @Override
    public void onSuccess(UserAccessTokenResponse resp) {
        if (resp != null) {
            String accessToken = resp.accessToken;
            ZbPassport.changePhoneNum(phone,code,accessToken,new ChangePhoneResultListener(this));
        } else {
            activity.showToast("绑定失败");
        }
    }

    @Override
    public void onError(String msg, int code) {
        activity.showToast(msg);
    }
}
