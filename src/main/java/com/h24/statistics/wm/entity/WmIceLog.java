/*
 * Holds what happened to one recommended item as eight string fields, each filled by its own
 * setter; nothing is validated or converted.
 */
package com.h24.statistics.wm.entity;

/**
 * 小冰推荐内容的行为记录，以 JSON 形式随统计事件上报
 */
public class WmIceLog {

    private String actionType;
    private String sessionId;
    private String impressionId;
    private String reTags;
    private String deviceType;
    private String userID;
    private String city;
    /**
     * Kept as text rather than a number, so its format is whatever the caller passes in.
     */
    private String timeStamp;

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setImpressionId(String impressionId) {
        this.impressionId = impressionId;
    }

    public void setReTags(String reTags) {
        this.reTags = reTags;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }
}
