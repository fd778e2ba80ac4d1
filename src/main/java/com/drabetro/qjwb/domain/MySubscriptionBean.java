/*
 * Response data listing subscribed columns as ColumnInfo entries; ColumnInfo is Serializable and
 * exposes its fields only through getters.
 */
package com.drabetro.qjwb.domain;

import com.h24.common.bean.BaseInnerData;

import java.io.Serializable;
import java.util.List;

/**
 * 我的订阅栏目（/user/mysubscribed）
 */
public class MySubscriptionBean extends BaseInnerData {
    private List<ColumnInfo> myColumnList;

    public List<ColumnInfo> getMyColumnList() {
        return myColumnList;
    }

    /**
     * 一个已订阅栏目，contentUpdateTime 为最近更新的毫秒时间戳
     */
    public static class ColumnInfo implements Serializable {
        private int id;
        private String name;
        private String iconUrl;
        /**
         * Kept as a long because a millisecond timestamp exceeds the int range.
         */
        private long contentUpdateTime;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public long getContentUpdateTime() {
            return contentUpdateTime;
        }
    }
}
