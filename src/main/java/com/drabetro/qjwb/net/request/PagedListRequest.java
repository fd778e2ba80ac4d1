/*
 * Loads one page of a video list from a path the caller supplies at construction, sending
 * lastMinSortNum as the paging cursor when one is given.
 */
package com.drabetro.qjwb.net.request;

import network.callback.DetailedCallback;
import com.h24.common.request.PostRequest;
import com.h24.video.bean.DataVideoList;

/**
 * 视频分页列表，路径由调用方传入
 */
public class PagedListRequest extends PostRequest {
    private String url;

    public PagedListRequest(DetailedCallback<DataVideoList> callback, String url) {
        super(callback);
        this.url = url;
    }

    @Override
    public void buildParams(Object... params) {
        // A null or empty argument array sends no cursor at all.
        if (params != null && params.length > 0) {
            addParam("lastMinSortNum", params[0]);
        }
    }

    @Override
    public String getPath() {
        return url;
    }
}
