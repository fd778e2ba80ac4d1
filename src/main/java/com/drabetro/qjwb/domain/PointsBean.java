/*
 * Read-only points summary: balance, day and month totals, points about to expire with their
 * expiry time, the user's rank, and a top-ten list of Top10Bean entries.
 */
package com.drabetro.qjwb.domain;

import com.h24.common.bean.BaseInnerData;

import java.io.Serializable;
import java.util.List;

/**
 * 我的积分（/user/mypoints）。ranking 小于 0 表示未入榜，expireDate 为毫秒时间戳
 */
public class PointsBean extends BaseInnerData {
    private int balancePoints;
    private int dayPoints;
    private int monthPoints;
    private int expirePoints;
    /**
     * A long millisecond timestamp, so it is converted to a date for display rather than shown as
     * a number.
     */
    private long expireDate;
    /**
     * A value below 0 means the user is not ranked, so check it before showing a position; for
     * example -1 shows no rank while 3 shows third place.
     */
    private int ranking;
    private List<Top10Bean> top10;

    public int getBalancePoints() {
        return balancePoints;
    }

    public int getDayPoints() {
        return dayPoints;
    }

    public int getMonthPoints() {
        return monthPoints;
    }

    public int getExpirePoints() {
        return expirePoints;
    }

    public long getExpireDate() {
        return expireDate;
    }

    public int getRanking() {
        return ranking;
    }

    public List<Top10Bean> getTop10() {
        return top10;
    }

    /**
     * 月积分排行中的一名用户
     */
    public static class Top10Bean implements Serializable {
        private int ranking;
        private String userNickName;
        private int monthPoints;

        public int getRanking() {
            return ranking;
        }

        public String getUserNickName() {
            return userNickName;
        }

        public int getMonthPoints() {
            return monthPoints;
        }
    }
}
