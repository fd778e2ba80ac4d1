/*
 * Opens a released WeChat mini program through the WeChat open SDK. Each call creates a new API
 * object under the fixed app id and sends a single launch request.
 */
package com.drabetro.qjwb.wxapi;

import com.drabetro.qjwb.utils.biz.AppUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public final class MiniProgramLauncher {
    final static String appId = "YOUR_WECHAT_APP_ID";

    public final static void launch(String originalId, String path) {
        IWXAPI wxapi = WXAPIFactory.createWXAPI(AppUtils.getContext(), appId);

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        // The request's userName field carries the mini program's original id.
        req.userName = originalId;
        // A null path leaves the request's path unset, so the SDK's default path is used.
        if (path != null) {
            req.path = path;
        }
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        wxapi.sendReq(req);
    }
}
