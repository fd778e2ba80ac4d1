package com.h24.me.bean;

import com.h24.common.bean.BaseInnerData;

/**
 * Response data that adds only an access token string to the base fields.
 */
public class UserAccessTokenResponse extends BaseInnerData {
    public String accessToken;
}
