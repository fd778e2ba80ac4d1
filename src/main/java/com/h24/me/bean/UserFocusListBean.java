package com.h24.me.bean;

import com.h24.common.bean.BaseInnerData;

import java.util.List;

/**
 * The users the current user follows, with recommended users for the header.
 */
public class UserFocusListBean extends BaseInnerData {

    private List<UserPostInfoBean> followList;
    private List<UserPostInfoBean> recommendList;

    public List<UserPostInfoBean> getFollowList() {
        return followList;
    }

    public List<UserPostInfoBean> getRecommendList() {
        return recommendList;
    }
}
