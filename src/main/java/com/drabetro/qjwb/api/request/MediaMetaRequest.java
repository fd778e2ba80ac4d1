package com.drabetro.qjwb.api.request;

import com.drabetro.qjwb.domain.MediaMeta;
import com.drabetro.qjwb.net.request.ArticleMediaUrlRequest;

import network.callback.DetailedCallback;

/**
 * 视频稿件的播放信息，即 {@link ArticleMediaUrlRequest}
 */
public class MediaMetaRequest extends ArticleMediaUrlRequest {

    public MediaMetaRequest(DetailedCallback<MediaMeta> callback) {
        super(callback);
    }
}
