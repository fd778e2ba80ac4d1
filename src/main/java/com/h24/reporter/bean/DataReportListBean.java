/*
 * Groups the data for a report listing: the inherited post list plus lists of focus images and
 * groups, each reached through a plain getter and setter.
 */
package com.h24.reporter.bean;

import com.h24.melrotix.bean.GroupBean;
import com.miravik.zj24h.domain.find.FocusImageBean;

import java.util.List;

/**
 * None of the fields has an initializer, so each list stays null until it is set.
 */
public class DataReportListBean extends DataForumList {

    private List<FocusImageBean> focusImageList;
    private List<GroupBean> groupList;

    public List<FocusImageBean> getFocusImageList() {
        return focusImageList;
    }

    public List<GroupBean> getGroupList() {
        return groupList;
    }

    public void setFocusImageList(List<FocusImageBean> focusImageList) {
        this.focusImageList = focusImageList;
    }

    public void setGroupList(List<GroupBean> groupList) {
        this.groupList = groupList;
    }
}
