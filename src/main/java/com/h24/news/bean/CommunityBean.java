/*
 * A Serializable community entry holding a name, id, image URL, title and nickname, plus a flag
 * kept by the client.
 */
package com.h24.news.bean;

import java.io.Serializable;

/**
 * 社群
 */
public class CommunityBean implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized forms readable after compatible changes to the
     * class.
     */
    private static final long serialVersionUID = -201753364773831938L;
    /**
     * 客户端维护的字段，0 表示来自记者
     */
    public int flag;

    /**
     * True only when flag is 0. Because an int field defaults to 0, a new instance counts as from
     * a reporter until flag is set to something else.
     */
    public boolean fromReporter() {
        return flag == 0;
    }

    private String groupName;
    private int id;
    private String recommendImageUrl;
    private String title;
    private String userNickname;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRecommendImageUrl() {
        return recommendImageUrl;
    }

    public void setRecommendImageUrl(String recommendImageUrl) {
        this.recommendImageUrl = recommendImageUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

}
