/*
 * Wraps the group list reply; the list is returned and replaced as-is and is null when absent.
 */
package com.h24.melrotix.bean;

import com.h24.common.bean.BaseInnerData;

import java.util.List;

/**
 * 群组列表 (/help/group/list)
 */
public class DataGroupList extends BaseInnerData {

    private List<GroupBean> groupList;

    public List<GroupBean> getGroupList() {
        return groupList;
    }

    public void setGroupList(List<GroupBean> groupList) {
        this.groupList = groupList;
    }
}
