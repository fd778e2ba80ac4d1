/*
 * Holds one day's label data as plain fields with getters and setters: card and share URLs, a
 * heart count in numeric and text form, a follow time, a relevance type and value, a mini-program
 * id and URL, a recommendation image, a title and a link. No accessor validates, converts or
 * derives anything, so each getter returns exactly the value last set.
 */
package com.h24.city_calendar.bean;

import com.h24.common.bean.BaseInnerData;

public class DayLabelBean extends BaseInnerData {

    /**
     * A fixed version id, so serialized instances are matched against this constant rather than an
     * id computed from the class layout.
     */
    private static final long serialVersionUID = -2441872836569116698L;
    private int docType;
    private String dailyCardUrl;
    private String shareCardUrl;
    /**
     * redHeartNum and redHeartNumStr are set independently. Neither setter updates the other, so
     * the two can disagree.
     */
    private int redHeartNum;
    private String redHeartNumStr;
    /**
     * Stored as a long and returned as stored. This class does no time or unit conversion.
     */
    private long followTime;
    private int relevanceType;
    //启动小程序的id
    private String miniProgramId;
    private String minProgramUrl;
    private String recommendImage;
    private String title;
    /**
     * relevanceValue is a String kept apart from the int relevanceType, and nothing here checks
     * that the two match.
     */
    private String relevanceValue;
    private String linkUrl;
    /**
     * Kept as an int rather than a boolean, so any int value passes through the accessors
     * unchanged.
     */
    private int isPraiseRedHeart;

    public String getDailyCardUrl() {
        return dailyCardUrl;
    }

    public int getDocType() {
        return docType;
    }

    public long getFollowTime() {
        return followTime;
    }

    public int getIsPraiseRedHeart() {
        return isPraiseRedHeart;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getMinProgramUrl() {
        return minProgramUrl;
    }

    public String getMiniProgramId() {
        return miniProgramId;
    }

    public String getRecommendImage() {
        return recommendImage;
    }

    public int getRedHeartNum() {
        return redHeartNum;
    }

    public String getRedHeartNumStr() {
        return redHeartNumStr;
    }

    public int getRelevanceType() {
        return relevanceType;
    }

    public String getRelevanceValue() {
        return relevanceValue;
    }

    public String getShareCardUrl() {
        return shareCardUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setDailyCardUrl(String dailyCardUrl) {
        this.dailyCardUrl = dailyCardUrl;
    }

    public void setDocType(int docType) {
        this.docType = docType;
    }

    public void setFollowTime(long followTime) {
        this.followTime = followTime;
    }

    public void setIsPraiseRedHeart(int isPraiseRedHeart) {
        this.isPraiseRedHeart = isPraiseRedHeart;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setMinProgramUrl(String minProgramUrl) {
        this.minProgramUrl = minProgramUrl;
    }

    public void setMiniProgramId(String miniProgramId) {
        this.miniProgramId = miniProgramId;
    }

    public void setRecommendImage(String recommendImage) {
        this.recommendImage = recommendImage;
    }

    public void setRedHeartNum(int redHeartNum) {
        this.redHeartNum = redHeartNum;
    }

    public void setRedHeartNumStr(String redHeartNumStr) {
        this.redHeartNumStr = redHeartNumStr;
    }

    public void setRelevanceType(int relevanceType) {
        this.relevanceType = relevanceType;
    }

    public void setRelevanceValue(String relevanceValue) {
        this.relevanceValue = relevanceValue;
    }

    public void setShareCardUrl(String shareCardUrl) {
        this.shareCardUrl = shareCardUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
