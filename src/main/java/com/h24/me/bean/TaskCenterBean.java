/*
 * Holds the task center reply as parsed data: a list of sections, each with a missionType and its
 * own list of missions. Nothing here computes. Every member is a getter that returns its private
 * field unchanged, so values come only from whatever fills those fields. A list or string missing
 * from the reply reads back as null, and a missing number as 0.
 */
package com.h24.me.bean;

import com.h24.common.bean.BaseInnerData;

import java.util.List;

/**
 * The points task center: task sections, each with its missions.
 */
public class TaskCenterBean extends BaseInnerData {

    /**
     * The sections in the order the reply lists them; null if the reply had none.
     */
    private List<ResultDataBean> resultData;

    public List<ResultDataBean> getResultData() {
        return resultData;
    }

    /**
     * One section of tasks; missionType 1 holds the daily tasks, 2 the weekly ones.
     */
    public static class ResultDataBean {
        private int missionType;
        /**
         * The missions of this section in reply order; may be null or empty for a section with no
         * tasks.
         */
        private List<MissionListBean> missionList;

        public int getMissionType() {
            return missionType;
        }

        public List<MissionListBean> getMissionList() {
            return missionList;
        }

        /**
         * One task. eventType "LOGIN" is the serial login task; isFinished is 1 once done.
         */
        public static class MissionListBean {
            private String name;
            private String eventType;
            /**
             * Each mission carries its own missionType as well, read independently of the
             * enclosing section's value.
             */
            private int missionType;
            private int totalPoints;
            private int completeTime;
            private int limitTime;
            /**
             * Kept as a raw int rather than a boolean; only the value described above marks a
             * finished task.
             */
            private int isFinished;
            private int serialLoginDays;

            public String getName() {
                return name;
            }

            public String getEventType() {
                return eventType;
            }

            public int getMissionType() {
                return missionType;
            }

            public int getTotalPoints() {
                return totalPoints;
            }

            public int getCompleteTime() {
                return completeTime;
            }

            public int getLimitTime() {
                return limitTime;
            }

            public int getIsFinished() {
                return isFinished;
            }

            public int getSerialLoginDays() {
                return serialLoginDays;
            }
        }
    }
}
