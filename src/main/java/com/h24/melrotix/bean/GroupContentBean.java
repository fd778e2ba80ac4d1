/*
 * Holds the groups page data: the count and list of followed groups, a list of recommended groups,
 * a reminder flag for followed groups, and isLogin. Each list element is a GroupBean, and every
 * method is a plain getter or setter.
 */
package com.h24.melrotix.bean;

import com.h24.common.bean.BaseInnerData;

import java.io.Serializable;
import java.util.List;

public class GroupContentBean extends BaseInnerData implements Serializable {

    private static final long serialVersionUID = -1604599201459428902L;

    /**
     * Stored apart from followList and not computed from its size, so the two can differ.
     */
    private int followCount;// 关注圈子数
    private List<GroupBean> followList;// 我的关注圈子(数组list)
    private int followUpdateRemind;// 圈子下所有关注列 是否有新的提醒 1是 0否
    /**
     * Plain int with no boolean helper; nothing here limits it to 0 or 1.
     */
    private int isLogin;// 编辑推荐圈子下 是否有新提醒 1是 0否
    private List<GroupBean> groupList;// 编辑推荐圈子(数组list)

    public int getFollowCount() {
        return followCount;
    }

    public List<GroupBean> getFollowList() {
        return followList;
    }

    public int getFollowUpdateRemind() {
        return followUpdateRemind;
    }

    public List<GroupBean> getGroupList() {
        return groupList;
    }

    public int getIsLogin() {
        return isLogin;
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

    public void setGroupList(List<GroupBean> groupList) {
        this.groupList = groupList;
    }

    public void setIsLogin(int isLogin) {
        this.isLogin = isLogin;
    }
}
