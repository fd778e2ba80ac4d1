/*
 * Bundles a list of CommunityBean items with a url string; both are stored as given, with no null
 * checks or copying, and each can be replaced through its setter.
 */
package com.h24.news.bean;

import java.util.List;

public class CommunityWrapper {
    private List<CommunityBean> list;
    private String url;

    public CommunityWrapper(List<CommunityBean> list, String url) {
        this.list = list;
        this.url = url;
    }

    public List<CommunityBean> getList() {
        return list;
    }

    public String getUrl() {
        return url;
    }

    public void setList(List<CommunityBean> list) {
        this.list = list;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
