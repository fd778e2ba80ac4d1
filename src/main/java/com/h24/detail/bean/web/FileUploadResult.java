/*
 * Upload response with info and requestcode, plus a nested ResultData holding the uploaded file's
 * url, name and type.
 */
package com.h24.detail.bean.web;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FileUploadResult implements Serializable {
    /**
     * return is a Java keyword, so Gson maps that JSON key to this field.
     */
    @SerializedName("return")
    private ResultData data;
    private String info;
    private String requestcode;

    public  static class ResultData{
        public String url;
        public String name;
        public String type;
    }
}
