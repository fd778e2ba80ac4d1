/*
 * Groups community entries under a title; both are set in the constructor, can be replaced with
 * setters, and are stored as given.
 */
package com.h24.news.bean;

import java.util.List;

public class CommunityGroupBean {

    private List<CommunityBean> communities;
    private String title;

    public CommunityGroupBean(List<CommunityBean> communities, String title) {
        this.communities = communities;
        this.title = title;
    }

    public List<CommunityBean> getCommunities() {
        return communities;
    }

    public String getTitle() {
        return title;
    }

    public void setCommunities(List<CommunityBean> communities) {
        this.communities = communities;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
