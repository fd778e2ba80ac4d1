/*
 * Holds one page of a user's replies: the list of posts and a creation timestamp. It inherits the
 * shared response fields from BaseInnerData.
 */
package com.h24.userhome.bean;

import com.h24.melrotix.bean.PostBean;
import com.h24.common.bean.BaseInnerData;

import java.util.List;

public class UserReplyListBean extends BaseInnerData {

    private List<PostBean> detailList;
    /**
     * A primitive long, so it reads as 0 when no value is set.
     */
    private long lastCreatedAt;

    public List<PostBean> getDetailList() {
        return detailList;
    }

    public long getLastCreatedAt() {
        return lastCreatedAt;
    }

    public void setDetailList(List<PostBean> detailList) {
        this.detailList = detailList;
    }

    public void setLastCreatedAt(long lastCreatedAt) {
        this.lastCreatedAt = lastCreatedAt;
    }
}
