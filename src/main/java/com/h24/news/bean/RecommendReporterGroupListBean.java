/*
 * A Serializable pair of a reporter-group list and the position where it goes. Serializing it also
 * requires every list element to be serializable.
 */
package com.h24.news.bean;

import com.h24.melrotix.bean.GroupBean;

import java.io.Serializable;
import java.util.List;

/**
 * 推荐记者团数据包装
 */
public class RecommendReporterGroupListBean implements Serializable {

    /**
     * An int, so it is 0 when never set; it is not checked against any list size.
     */
    private int position; //应该插入到哪一个位置
    private List<GroupBean> groupList;  //记者团数据列表

    public List<GroupBean> getGroupList() {
        return groupList;
    }

    public int getPosition() {
        return position;
    }

    public void setGroupList(List<GroupBean> groupList) {
        this.groupList = groupList;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
