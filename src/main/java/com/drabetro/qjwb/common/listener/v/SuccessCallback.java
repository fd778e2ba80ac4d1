/*
 * Success callback that receives one String, passed as nickname.
 */
package com.drabetro.qjwb.common.listener.v;

public interface SuccessCallback {

    void onSuccess(String nickname);
}
