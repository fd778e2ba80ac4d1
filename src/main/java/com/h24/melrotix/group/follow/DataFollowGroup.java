/*
 * Response payload for the followed-group list: a follow count, a follow-update reminder value and
 * one page of GroupBean items, with success status coming from BaseInnerData through isSucceed().
 * FollowGroupAdapter and FollowGroupListActivity read only getFollowList() and isSucceed(), and
 * followList stays null until it is set.
 */
package com.h24.melrotix.group.follow;

import com.h24.melrotix.bean.GroupBean;
import com.h24.common.bean.BaseInnerData;

import java.util.List;

public class DataFollowGroup extends BaseInnerData {

    private int followCount;
    private int followUpdateRemind;
    private List<GroupBean> followList;

    public int getFollowCount() {
        return followCount;
    }

    public List<GroupBean> getFollowList() {
        return followList;
    }

    public int getFollowUpdateRemind() {
        return followUpdateRemind;
    }

    public void setFollowCount(int followCount) {
        this.followCount = followCount;
    }

    public void setFollowList(List<GroupBean> followList) {
        this.followList = followList;
    }

    public void setFollowUpdateRemind(int followUpdateRemind) {
        this.followUpdateRemind = followUpdateRemind;
    }
}
