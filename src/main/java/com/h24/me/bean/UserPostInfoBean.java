/*
 * Holds one user's public profile as listed by UserFanListBean: nickname, avatar, signature,
 * counters for fans, help and praise, follow status and follow time. Each counter is stored twice,
 * once as an int and once as a ready-made string. The setters don't keep these pairs in step, so
 * code that changes a count must also set its string form. All fields start at 0 or null.
 */
package com.h24.me.bean;

import java.io.Serializable;

public class UserPostInfoBean implements Serializable {
    /**
     * The class doesn't override equals, so two entries for the same user compare unequal unless
     * they are the same object; compare entries by this id instead.
     */
    private int userId;
    /**
     * 昵称
     */
    private String nickName;
    /**
     * 头像
     */
    private String iconUrl;
    /**
     * 个性签名
     */
    private String summary;
    /**
     * 粉丝数
     */
    private int fansNum;
    /**
     * 助力次数
     */
    private int helpNum;
    /**
     * 点赞数
     */
    private int praiseNum;
    /**
     * 关注状态
     */
    private int followStatus;

    private int identity;

    /**
     * 粉丝数量
     */
    private String fansNumStr;
    /**
     * 助力数量
     */
    private String helpNumStr;
    /**
     * 获赞数量
     */
    private String praiseNumStr;

    private int flag;

    /**
     * 关注用户的时间戳
     */
    private long followTime;

    public int getFansNum() {
        return fansNum;
    }

    public String getFansNumStr() {
        return fansNumStr;
    }

    public int getFlag() {
        return flag;
    }

    public int getFollowStatus() {
        return followStatus;
    }

    public long getFollowTime() {
        return followTime;
    }

    public int getHelpNum() {
        return helpNum;
    }

    public String getHelpNumStr() {
        return helpNumStr;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getIdentity() {
        return identity;
    }

    public String getNickName() {
        return nickName;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public String getPraiseNumStr() {
        return praiseNumStr;
    }

    public String getSummary() {
        return summary;
    }

    /**
     * 获取userId
     *
     * @return int userId
     */
    public int getUserId() {
        return userId;
    }

    /**
     * Changes only the int; getFansNumStr keeps returning the old text until setFansNumStr is
     * called too.
     */
    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public void setFansNumStr(String fansNumStr) {
        this.fansNumStr = fansNumStr;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    /**
     * Changes only the status; fansNum and fansNumStr stay as they were, so a follow toggle that
     * should change the counts has to set them as well.
     */
    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    public void setFollowTime(long followTime) {
        this.followTime = followTime;
    }

    public void setHelpNum(int helpNum) {
        this.helpNum = helpNum;
    }

    public void setHelpNumStr(String helpNumStr) {
        this.helpNumStr = helpNumStr;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setIdentity(int identity) {
        this.identity = identity;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public void setPraiseNumStr(String praiseNumStr) {
        this.praiseNumStr = praiseNumStr;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    /**
     * 设置userId
     *
     * @param userId 要设置的 userId
     */
    public void setUserId(int userId) {
        this.userId = userId;
    }
}
