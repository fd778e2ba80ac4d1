package com.drabetro.qjwb.api.task;

import com.drabetro.qjwb.domain.ZBLoginBean;
import com.drabetro.qjwb.net.request.ThirdLoginRequest;

import network.callback.DetailedCallback;

/**
 * 通行证登录后换取应用登录态，即 {@link ThirdLoginRequest}（unionId、authUid、authType、code）
 */
public class ZBLoginRequest extends ThirdLoginRequest {

    public ZBLoginRequest(DetailedCallback<ZBLoginBean> callback) {
        super(callback);
    }
}
