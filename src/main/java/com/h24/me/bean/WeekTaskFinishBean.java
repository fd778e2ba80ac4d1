/*
 * Response data for a week's task challenge: how many times were completed, how many remain and
 * the challenge total. The setters don't check that completed plus remaining equals number, so the
 * three values are kept exactly as they are set.
 */
package com.h24.me.bean;

import com.h24.common.bean.BaseInnerData;

public class WeekTaskFinishBean extends BaseInnerData {
    /**
     * 未完成的任务次数
     */
    private int remainingTimes;
    /**
     * 已完成的任务次数
     */
    private int completedTimes;
    /**
     * 本周挑战的任务次数
     */
    private int number;

    public int getCompletedTimes() {
        return completedTimes;
    }

    public int getNumber() {
        return number;
    }

    public int getRemainingTimes() {
        return remainingTimes;
    }

    public void setCompletedTimes(int completedTimes) {
        this.completedTimes = completedTimes;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setRemainingTimes(int remainingTimes) {
        this.remainingTimes = remainingTimes;
    }
}
