/*
 * Recommended columns for the guide page, held in public fields so the page can read and mark them
 * directly.
 */
package com.drabetro.qjwb.domain;

import com.h24.common.bean.BaseInnerData;

import java.io.Serializable;
import java.util.List;

/**
 * 引导页推荐栏目（/guidepage/recommend/column）
 */
public class PreferenceListBean extends BaseInnerData {

    public List<ItemBean> columns;

    /**
     * 一个推荐栏目；notificationSwitch 1 为开启提醒，isSelected 只在本地记录是否选中
     */
    public static class ItemBean implements Serializable {
        public long id;
        public String name;
        public String iconUrl;
        public int notificationSwitch;
        /**
         * transient keeps it out of Java serialization, so a deserialized copy always has
         * isSelected false.
         */
        public transient boolean isSelected;

        /**
         * Only a value of 1 means the reminder is on; 0 or any other number returns false.
         */
        public boolean isNotify() {
            return notificationSwitch == 1;
        }
    }
}
