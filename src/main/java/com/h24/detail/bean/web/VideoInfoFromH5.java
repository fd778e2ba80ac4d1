package com.h24.detail.bean.web;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 与H5交互 上传视频 的视频信息: how many videos the page asks for, their largest size and longest
 * duration, the accepted types, and the id the page matches the upload result with.
 */
public class VideoInfoFromH5 implements Serializable {
    private int count;
    private String id;
    private int size;
    private int duration;
    private ArrayList<String> type;

    public int getCount() {
        return count;
    }

    public String getId() {
        return id;
    }

    public int getSize() {
        return size;
    }

    public int getDuration() {
        return duration;
    }

    public ArrayList<String> getType() {
        return type;
    }
}
