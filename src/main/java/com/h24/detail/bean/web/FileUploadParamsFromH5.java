/*
 * Holds the parameters of a file upload sent by the web page. The extend field is kept as a raw
 * JSON string, and extractExtend parses it into a String-to-String map only when asked.
 */
package com.h24.detail.bean.web;

import android.text.TextUtils;

import com.drabetro.qjwb.utils.JsonUtils;

import java.io.Serializable;
import java.util.Map;

public class FileUploadParamsFromH5 implements Serializable {
    private String extend;
    private String filename;
    private String inputname;
    private String localfile;
    private String serviceurl;

    /**
     * Returns null, not an empty map, when extend is null or "". Otherwise it hands the string to
     * JsonUtils with Map, String and String, so a JSON object with string values comes back as a
     * map.
     */
    public Map<String, String> extractExtend() {
        if (TextUtils.isEmpty(extend)) {
            return null;
        } else {
            return JsonUtils.fromJsonWithParams(extend, Map.class, String.class, String.class);
        }
    }

    public String getExtend() {
        return extend;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getInputname() {
        return inputname;
    }

    public void setInputname(String inputname) {
        this.inputname = inputname;
    }

    public String getLocalfile() {
        return localfile;
    }

    public void setLocalfile(String localfile) {
        this.localfile = localfile;
    }

    public String getServiceurl() {
        return serviceurl;
    }

    public void setServiceurl(String serviceurl) {
        this.serviceurl = serviceurl;
    }
}
