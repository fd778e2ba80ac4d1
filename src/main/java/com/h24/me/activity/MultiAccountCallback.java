/*
 * Delivers the result of the merge-account lookup started by ChangePhoneResultListener for error
 * 100012. A reply goes to the activity's openAccountMerge, which shows a failure toast when it is
 * null. An error shows its message on the activity.
 */
package com.h24.me.activity;

import com.h24.common.api.base.BaseApiCallback;
import com.h24.me.bean.MultiAccountResponse;

class MultiAccountCallback extends BaseApiCallback<MultiAccountResponse> {
    final ChangePhoneResultListener listener;

    MultiAccountCallback(ChangePhoneResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(MultiAccountResponse data) {
        listener.callback.activity.openAccountMerge(data);
    }

    @Override
    public void onError(String msg, int code) {
        listener.callback.activity.showToast(msg);
    }
}
