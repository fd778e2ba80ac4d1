/*
 * Read-only playback data for a video article; videoDuration is an int count of seconds, unlike
 * LocalMediaBean's millisecond duration.
 */
package com.drabetro.qjwb.domain;

import com.h24.common.bean.BaseInnerData;

/**
 * 视频稿件的播放信息（/article/media/url）：播放地址、片头标题和时长（秒）
 */
public class MediaMeta extends BaseInnerData {
    private String mediaUrl;
    private String header;
    private int videoDuration;

    public String getMediaUrl() {
        return mediaUrl;
    }

    public String getHeader() {
        return header;
    }

    public int getVideoDuration() {
        return videoDuration;
    }
}
