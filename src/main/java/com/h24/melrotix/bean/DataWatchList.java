/*
 * Carries two post lists for the home page section, hopHelpList and onlookersHelpList, each with a
 * plain getter and setter. Neither list is checked or copied, and each stays null until its setter
 * is called.
 */
package com.h24.melrotix.bean;

import com.h24.common.bean.BaseInnerData;

import java.util.List;

/**
 * 首页 大家都在看的 帖子
 */
public class DataWatchList extends BaseInnerData {

    private List<PostBean> hopHelpList;
    private List<PostBean> onlookersHelpList;

    public List<PostBean> getHopHelpList() {
        return hopHelpList;
    }

    public List<PostBean> getOnlookersHelpList() {
        return onlookersHelpList;
    }

    public void setHopHelpList(List<PostBean> hopHelpList) {
        this.hopHelpList = hopHelpList;
    }

    public void setOnlookersHelpList(List<PostBean> onlookersHelpList) {
        this.onlookersHelpList = onlookersHelpList;
    }
}
