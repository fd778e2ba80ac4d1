package com.drabetro.qjwb.api.task;

import com.drabetro.qjwb.net.request.PagedListRequest;
import com.h24.video.bean.DataVideoList;

import network.callback.DetailedCallback;

/**
 * 视频分页列表，路径由调用方传入，即 {@link PagedListRequest}
 */
public class VideoListTask extends PagedListRequest {

    public VideoListTask(DetailedCallback<DataVideoList> callback, String url) {
        super(callback, url);
    }
}
