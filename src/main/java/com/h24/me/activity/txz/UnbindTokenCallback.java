/*
 * First step of an unbind after the token request returns. A non-null token starts
 * ZbPassport.getAccountDetail, and AccountInfoCallback checks the result, while later steps read
 * the activity and type fields. A request error toasts 解绑失败, and a null response stops with no
 * message.
 */
package com.h24.me.activity.txz;

import com.h24.common.api.base.BaseApiCallback;
import com.h24.me.bean.UserAccessTokenResponse;
import com.selrovel.passport.ZbPassport;

class UnbindTokenCallback extends BaseApiCallback<UserAccessTokenResponse> {
    final AccountManageActivity activity;
    final int type;

    UnbindTokenCallback(AccountManageActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onSuccess(UserAccessTokenResponse resp) {
        if (resp != null) {
            ZbPassport.getAccountDetail(resp.accessToken,
                    new AccountInfoCallback(this));
        }
    }

    @Override
    public void onError(String msg, int code) {
        activity.showToast("解绑失败");
    }
}
