/*
 * Reacts to the outcome of the passport phone change. On success it updates UserBiz, re-sends the
 * client id, closes login screens and finishes the activity with bindSucceeded set. Error 100012
 * starts a lookup of accounts to merge, and MultiAccountCallback handles its reply. Any other
 * error shows the message. It reaches the activity, phone, code and session through the
 * ChangePhoneCallback it was built with.
 */
package com.h24.me.activity;

import com.drabetro.qjwb.common.biz.UserBiz;
import com.drabetro.qjwb.domain.eventbus.CloseZBLoginEvent;
import com.drabetro.qjwb.net.request.UpdateClientIdRequest;
import com.drabetro.qjwb.utils.AnalyticsTracker;
import com.h24.me.relation.UserDetailsRequest;
import com.selrovel.passport.listener.ZbResultListener;

class ChangePhoneResultListener implements ZbResultListener {
    final ChangePhoneCallback callback;

    ChangePhoneResultListener(ChangePhoneCallback owner) {
        this.callback = owner;
    }

    @Override
    public void onFailure(int code, String msg) {
        // 100012: look up the accounts to merge
        if (code == 100012) {
            // The lookup is keyed the same way as in the register path: phone, SMS code and the
            // activity's session.
            UserDetailsRequest detailsRequest = new UserDetailsRequest(
                    new MultiAccountCallback(ChangePhoneResultListener.this));
            detailsRequest.setTag(callback.activity.getActivity())
                    .execute("phone_number",
                            callback.phone, callback.code,
                            callback.activity.sessionId);
        } else {
            callback.activity.showToast(msg);
        }
    }

    @Override
    public void onSuccess() {
        callback.activity.showToast("登录成功");
        AnalyticsTracker.trackUserEventE();
        // Profile fields come from the caller's auth_data. When that is null, only the phone
        // number below is updated.
        if(callback.activity.authData != null){
            UserBiz userBiz = UserBiz.getInstance();
            userBiz.setSessionId(callback.activity.authData.getSessionId());
            userBiz.setAvatar(callback.activity.authData.getIconUrl());
            userBiz.setNickname(callback.activity.authData.getNickName());
            userBiz.setUserId(callback.activity.authData.getUserId());
        }
        // The stored phone is the number the user submitted, not a value returned by the server.
        UserBiz.getInstance().setPhone(callback.phone);
        AnalyticsTracker.trackUserEventD();
        UserBiz userBiz = UserBiz.getInstance();
        UpdateClientIdRequest request = new UpdateClientIdRequest(null);
        request.execute(userBiz.getInviteCode());
        org.greenrobot.eventbus.EventBus.getDefault().postSticky(new CloseZBLoginEvent());
        // Set before finish(), which reads it to notify the cached listener of success.
        callback.activity.bindSucceeded = true;
        callback.activity.finish();
    }
}
