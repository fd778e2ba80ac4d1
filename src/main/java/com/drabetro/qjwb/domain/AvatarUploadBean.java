/*
 * Response data whose only field, url, is read through its getter.
 */
package com.drabetro.qjwb.domain;

import com.h24.common.bean.BaseInnerData;

/**
 * 上传头像结果，url 为新头像地址
 */
public class AvatarUploadBean extends BaseInnerData {
    private String url;

    public String getUrl() {
        return url;
    }
}
