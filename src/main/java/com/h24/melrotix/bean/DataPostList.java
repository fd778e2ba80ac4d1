/*
 * Wraps the list of posts the user took part in; the list stays null until set and is returned
 * without copying.
 */
package com.h24.melrotix.bean;

import com.h24.common.bean.BaseInnerData;

import java.util.List;

/**
 * 首页 我参与编的 帖子
 */
public class DataPostList extends BaseInnerData {

    private List<PostBean> myHelpList;

    public List<PostBean> getMyHelpList() {
        return myHelpList;
    }

    public void setMyHelpList(List<PostBean> myHelpList) {
        this.myHelpList = myHelpList;
    }

}
