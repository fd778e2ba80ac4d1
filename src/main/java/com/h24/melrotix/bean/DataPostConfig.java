package com.h24.melrotix.bean;

import com.h24.common.bean.BaseInnerData;

/**
 * 发帖配置: the default group (/help/group/default) and whether the user may post
 * (/check/help/limitvalue).
 */
public class DataPostConfig extends BaseInnerData {

    private int groupId;// 默认群组ID
    private String groupName;// 默认群组名称
    private int isCanSubmit;// 是否可以发帖 1 是

    public int getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public int getIsCanSubmit() {
        return isCanSubmit;
    }
}
