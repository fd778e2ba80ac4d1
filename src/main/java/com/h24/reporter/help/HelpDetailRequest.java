/*
 * Posts a help id to the help detail path.
 */
package com.h24.reporter.help;

import com.h24.common.api.base.BaseApiCallback;
import com.h24.common.request.PostRequest;
import com.h24.reporter.bean.ReportDetailBean;

public class HelpDetailRequest extends PostRequest {

    /**
     * Unlike its siblings, the constructor takes a BaseApiCallback typed to ReportDetailBean
     * rather than a generic DetailedCallback.
     */
    public HelpDetailRequest(BaseApiCallback<ReportDetailBean> callback) {
        super(callback);
    }

    @Override
    public void buildParams(Object... params) {
        addParam("helpId", params[0]);
    }

    @Override
    public String getPath() {
        return "/forum/help/detail";
    }
}
