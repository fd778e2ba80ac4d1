/*
 * Holds the name of the page function that zjrb_cp_get_unique_id(String) calls, parsed from the
 * JSON field callBackFunctionName.
 */
package com.drabetro.qjwb.common.webjs;

import java.io.Serializable;

public class WebParamsBean implements Serializable {

    private String callBackFunctionName;

    public String getCallBackFunctionName() {
        return callBackFunctionName;
    }

    public void setCallBackFunctionName(String callBackFunctionName) {
        this.callBackFunctionName = callBackFunctionName;
    }
}
