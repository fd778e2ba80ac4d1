/*
 * Holds a list of posts as myFollowList with a fixed serialVersionUID; the getter returns the
 * stored list itself, null until set.
 */
package com.h24.melrotix.bean;

import com.h24.common.bean.BaseInnerData;

import java.util.List;

public class FollowListBean extends BaseInnerData {

    private static final long serialVersionUID = -7861973960631839470L;

    private List<PostBean> myFollowList;// 帖子list

    public List<PostBean> getMyFollowList() {
        return myFollowList;
    }

    public void setMyFollowList(List<PostBean> myFollowList) {
        this.myFollowList = myFollowList;
    }

}
