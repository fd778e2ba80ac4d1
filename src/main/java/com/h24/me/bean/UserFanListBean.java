/*
 * Response data holding two lists of UserPostInfoBean entries, the fans and a recommend list.
 * Either list stays null unless it is set, so callers need a null check before iterating.
 */
package com.h24.me.bean;

import com.h24.common.bean.BaseInnerData;

import java.util.List;

public class UserFanListBean extends BaseInnerData {
    private List<UserPostInfoBean> fansList;
    private List<UserPostInfoBean> recommendList;

    public List<UserPostInfoBean> getFansList() {
        return fansList;
    }

    public List<UserPostInfoBean> getRecommendList() {
        return recommendList;
    }

    public void setFansList(List<UserPostInfoBean> fansList) {
        this.fansList = fansList;
    }

    public void setRecommendList(List<UserPostInfoBean> recommendList) {
        this.recommendList = recommendList;
    }
}
