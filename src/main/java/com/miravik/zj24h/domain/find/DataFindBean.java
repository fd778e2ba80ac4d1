/*
 * Mutable holder for one discovery configuration result: lists of navigation classes, focus images
 * and hot columns, plus a region code and a result code and message. Getters return the stored
 * references, not copies, so a caller that edits a returned list edits the bean's own list. Every
 * field is null or 0 until its setter runs.
 */
package com.miravik.zj24h.domain.find;

import java.util.List;

/**
 * 发现配置的总类
 */
public class DataFindBean {

    private List<NavClassBean> classes;
    private List<FocusImageBean> focusImageList;
    private List<HotColumnBean> hotColumnList;
    private String regionCode;
    /**
     * Stays 0 when never set, so an unset code reads the same as a code of 0.
     */
    private int resultCode;
    private String resultMsg;

    public List<NavClassBean> getClasses() {
        return classes;
    }

    public List<FocusImageBean> getFocusImageList() {
        return focusImageList;
    }

    public List<HotColumnBean> getHotColumnList() {
        return hotColumnList;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setClasses(List<NavClassBean> classes) {
        this.classes = classes;
    }

    public void setFocusImageList(List<FocusImageBean> focusImageList) {
        this.focusImageList = focusImageList;
    }

    public void setHotColumnList(List<HotColumnBean> hotColumnList) {
        this.hotColumnList = hotColumnList;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }
}
