/*
 * Holds a red-packet list response: the fixed red packets as RedPacketBean entries, an activity
 * page address and three int switches. Only the cloud switch has a boolean helper, isOpen, next to
 * its raw getter; every other value is stored and returned as given. Each RedPacketBean describes
 * one packet with display fields plus the cloud packet's dates, claim limits and status codes.
 */
package com.drabetro.qjwb.domain;

import com.h24.common.bean.BaseInnerData;

import java.io.Serializable;
import java.util.List;

public class DataRedPacketListBean extends BaseInnerData {

    /**
     * 固定红包
     */
    private List<RedPacketBean> redPacketRoles;
    /**
     * 活动页面地址
     */
    private String redPacketUrl;
    /**
     * 云红包开关 0为关闭 1为开启
     */
    private int isOpen;
    /**
     * 红包控制图片是否存在 0为不存在 1为存在
     */
    private int isExist;

    /**
     * 每周固定红包的控制开关
     */
    private int eachWeekRedPacketSwitch;

    /**
     * Returns the stored list itself, or null when it was never set.
     */
    public List<RedPacketBean> getRedPacketRoles() {
        return redPacketRoles;
    }

    public void setRedPacketRoles(List<RedPacketBean> redPacketRoles) {
        this.redPacketRoles = redPacketRoles;
    }

    /**
     * The weekly switch has no documented values here and no boolean helper; it is returned
     * exactly as stored.
     */
    public int getEachWeekRedPacketSwitch() {
        return eachWeekRedPacketSwitch;
    }

    public void setEachWeekRedPacketSwitch(int eachWeekRedPacketSwitch) {
        this.eachWeekRedPacketSwitch = eachWeekRedPacketSwitch;
    }

    public String getRedPacketUrl() {
        return redPacketUrl;
    }

    public void setRedPacketUrl(String redPacketUrl) {
        this.redPacketUrl = redPacketUrl;
    }

    /**
     * Both getIsOpen and isOpen read the same field. This one returns the raw code, and isOpen
     * turns it into a boolean.
     */
    public int getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    /**
     * True only when the code is exactly 1. Both 0, the default when unset, and any other value
     * such as 2 give false.
     */
    public boolean isOpen() {
        return isOpen == 1;
    }

    /**
     * isExist has no boolean helper, so callers compare the raw code with 0 or 1 themselves.
     */
    public int getIsExist() {
        return isExist;
    }

    public void setIsExist(int isExist) {
        this.isExist = isExist;
    }

    /**
     * Serializable, and every field is a String or a primitive, so one packet can go through Java
     * serialization on its own with nothing nested to check.
     */
    public static class RedPacketBean implements Serializable {
        /**
         * 描述
         */
        private String description;
        private String eventType;
        /**
         * 图标地址
         */
        private String iconUrl;
        /**
         * 红包ID
         */
        private int id;
        /**
         * 区间间隔
         */
        private double interval;
        /**
         * 是否限制分享
         */
        private int isLimit;
        /**
         * 名字
         */
        private String name;
        /**
         * 排序值
         */
        private int status;
        /**
         * 红包类型
         */
        private int type;
        /**
         * 红包开始日期
         */
        private long yunBeginDate;
        /**
         * 红包结束日期
         */
        private long yunEndDate;
        /**
         * 云红包ID
         */
        private String yunId;
        /**
         * 线上状态 1为已上线 2为暂停领取 3为已经下线
         */
        private int yunOnlineStatus;
        /**
         * 红包类型 0为一次性  1为每天  2为一周  3为一月
         */
        private int yunPeriodType;
        /**
         * 红包名字
         */
        private String yunRedName;
        /**
         * 每天单个用户领取上线
         */
        private int yunRuleDay;
        /**
         * 每个用户领取总次数上线
         */
        private int yunRuleTimes;
        /**
         * 红包状态 1为待发布 2为已发布 3为禁用
         */
        private int yunStatus;
        /**
         * 云红包点击跳转地址
         */
        private String yunUrl;

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getEventType() {
            return eventType;
        }

        public void setEventType(String eventType) {
            this.eventType = eventType;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * The interval is a double, so fractional values survive; this class fixes no unit for it.
         */
        public double getInterval() {
            return interval;
        }

        public void setInterval(double interval) {
            this.interval = interval;
        }

        public int getIsLimit() {
            return isLimit;
        }

        public void setIsLimit(int isLimit) {
            this.isLimit = isLimit;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * The begin and end dates are longs with no check that begin comes before end, and each
         * reads 0 when unset.
         */
        public long getYunBeginDate() {
            return yunBeginDate;
        }

        public void setYunBeginDate(long yunBeginDate) {
            this.yunBeginDate = yunBeginDate;
        }

        public long getYunEndDate() {
            return yunEndDate;
        }

        public void setYunEndDate(long yunEndDate) {
            this.yunEndDate = yunEndDate;
        }

        public String getYunId() {
            return yunId;
        }

        public void setYunId(String yunId) {
            this.yunId = yunId;
        }

        /**
         * Online status uses the codes 1 to 3 listed above, so the default 0 matches none of them.
         */
        public int getYunOnlineStatus() {
            return yunOnlineStatus;
        }

        public void setYunOnlineStatus(int yunOnlineStatus) {
            this.yunOnlineStatus = yunOnlineStatus;
        }

        /**
         * Period type 0 means one-off in the codes above, so a packet with this field unset reads
         * as one-off.
         */
        public int getYunPeriodType() {
            return yunPeriodType;
        }

        public void setYunPeriodType(int yunPeriodType) {
            this.yunPeriodType = yunPeriodType;
        }

        public String getYunRedName() {
            return yunRedName;
        }

        public void setYunRedName(String yunRedName) {
            this.yunRedName = yunRedName;
        }

        /**
         * The per-day limit and the total limit are separate ints, and nothing here enforces
         * either one.
         */
        public int getYunRuleDay() {
            return yunRuleDay;
        }

        public void setYunRuleDay(int yunRuleDay) {
            this.yunRuleDay = yunRuleDay;
        }

        public int getYunRuleTimes() {
            return yunRuleTimes;
        }

        public void setYunRuleTimes(int yunRuleTimes) {
            this.yunRuleTimes = yunRuleTimes;
        }

        /**
         * Status codes start at 1, so an unset status of 0 falls outside the listed values.
         */
        public int getYunStatus() {
            return yunStatus;
        }

        public void setYunStatus(int yunStatus) {
            this.yunStatus = yunStatus;
        }

        public String getYunUrl() {
            return yunUrl;
        }

        public void setYunUrl(String yunUrl) {
            this.yunUrl = yunUrl;
        }
    }
}
