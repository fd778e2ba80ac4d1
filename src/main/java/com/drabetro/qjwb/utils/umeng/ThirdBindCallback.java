package com.drabetro.qjwb.utils.umeng;

/**
 * Outcome of ThirdBindHelper; thirdName is "wei_xin", "qq" or "wei_bo".
 */
public interface ThirdBindCallback {
    
    /**
     * 三方绑定成功
     *
     * @param thirdName 三方帐号
     */
    void onBindSuccess(String thirdName);


    /**
     * 三方绑定失败
     * @param thirdTypeName
     * @param thirdUid
     * @param accessToken
     * @param code
     * @param msg
     */
    void onBindFailure(String thirdTypeName, String thirdUid, String accessToken, int code,String msg);
}
