/*
 * Abstract upload request whose path is chosen per call rather than fixed. execute rejects calls
 * whose first argument is not a String. buildParams then takes three positional arguments: the
 * path, a map added through addParam, and a map added through addStringParam. getPath returns the
 * stored path.
 */
package com.drabetro.qjwb.net.request;

import com.h24.common.request.PostUploadRequest;
import com.core.network.api.ApiRequest;
import java.util.Map;
import network.callback.DetailedCallback;

/**
 * @Description: 在自己的路径带自定义参数
 */
public abstract class PathMapRequest extends PostUploadRequest {

    public <T> PathMapRequest(DetailedCallback<T> callback) {
        super(callback);
    }

    @Override
    public ApiRequest execute(Object... params) {
        // Returns null without calling super when params is null or params[0] is not a String,
        // including a null first element.
        if (params == null || !(params[0] instanceof String)) {
            return null;
        }
        return super.execute(params);
    }

    /**
     * Set only in buildParams, so getPath returns null until buildParams has run on this instance.
     */
    private String path;


    /**
     * @param params 路径、参数 map、附加 map
     */
    @Override
    public void buildParams(Object... params) {
        // 取出自定义请求路径
        path = (String) params[0];
        // The casts are unchecked; a map with non-String entries fails with ClassCastException
        // only when its entries are read.
        Map<String, String> filesMap = (Map<String, String>) params[1];

        Map<String, String> extraParams = (Map<String, String>) params[2];
        // The extra entries are added before the null check on filesMap, so they are sent even
        // when params[1] is null. params[2] itself must not be null.
        for (Map.Entry<String, String> kv : extraParams.entrySet()) {
            addStringParam(kv.getKey(), kv.getValue());
        }

        if (filesMap == null) {
            return;
        }
        // 组装参数
        for (Map.Entry<String, String> kv : filesMap.entrySet()) {
            addParam(kv.getKey(), kv.getValue());
        }
    }

    @Override
    public String getPath() {
        return path;
    }
}
