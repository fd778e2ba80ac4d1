package com.h24.melrotix.bean;

import com.h24.common.bean.BaseInnerData;

/**
 * 图片上传结果 (/help/uploadimage): the uploaded image's URL.
 */
public class DataImageUpload extends BaseInnerData {

    private String url;// 图片地址

    public String getUrl() {
        return url;
    }
}
