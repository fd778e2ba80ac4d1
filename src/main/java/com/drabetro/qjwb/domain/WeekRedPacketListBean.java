/*
 * A data holder that groups one week's summary record, EachWeekEntity, with the list of task
 * records, TaskListEntity, for that week. The outer object only stores two references and hands
 * them back unchanged, and each nested class does the same for its own fields through plain
 * getters and setters. There is no validation, no derived value and no link between the two parts
 * beyond what callers set. Until a setter runs, object fields read as null, int and long fields as
 * 0 and the boolean as false.
 */
package com.drabetro.qjwb.domain;

import com.h24.common.bean.BaseInnerData;

import java.io.Serializable;
import java.util.List;

/**
 * Whatever BaseInnerData adds is inherited as is; this class declares no constructor, so the
 * implicit no-argument one is used and both fields start as null.
 */
public class WeekRedPacketListBean extends BaseInnerData{

    private EachWeekEntity eachWeek;
    /**
     * The list reference is stored as given, not copied, so later changes to the caller's list
     * show through getTaskList, and a null passed in is kept as null.
     */
    private List<TaskListEntity> taskList;

    public EachWeekEntity getEachWeek() {
        return eachWeek;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes tasks changes the list held
     * by this object; callers must handle null when no list was set.
     */
    public List<TaskListEntity> getTaskList() {
        return taskList;
    }

    public void setEachWeek(EachWeekEntity eachWeek) {
        this.eachWeek = eachWeek;
    }

    public void setTaskList(List<TaskListEntity> taskList) {
        this.taskList = taskList;
    }

    /**
     * Unlike TaskListEntity, this nested class does not implement Serializable, so Java
     * serialization of an EachWeekEntity instance fails unless the declared type elsewhere says
     * otherwise.
     */
    public static class EachWeekEntity {

        private int weekId;
        /**
         * finishedTaskNum and totalTaskNum are set independently; nothing here keeps the finished
         * count at or below the total, so a ratio such as 3 of 5 must be checked by the caller.
         */
        private int finishedTaskNum;
        private int totalTaskNum;
        private String rule;
        private int position;
        /**
         * An int rather than a boolean, so any value can be stored; the meaning of particular
         * values is decided by the code that reads it.
         */
        private int receive;
        private String backgroundUrl;
        private String shareContent;
        private String shareTitle;
        private String redPacketUrl;
        private String color;
        private String shareUrl;
        private String sharePicUrl;
        /**
         * Kept as text, not as a number, so no parsing or rounding happens here; a value such as
         * "1.50" comes back exactly as it was set.
         */
        private String obtainMoney;
        /**
         * Uses the is-prefix getter, as the JavaBeans convention does for a primitive boolean, so
         * bean tools see a property named taskProgressSwitch.
         */
        private boolean taskProgressSwitch;
        private String yunUrl;

        public int getWeekId() {
            return weekId;
        }

        public int getFinishedTaskNum() {
            return finishedTaskNum;
        }

        public int getTotalTaskNum() {
            return totalTaskNum;
        }

        public String getRule() {
            return rule;
        }

        public int getPosition() {
            return position;
        }

        public int getReceive() {
            return receive;
        }

        public String getBackgroundUrl() {
            return backgroundUrl;
        }

        public String getShareContent() {
            return shareContent;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public String getRedPacketUrl() {
            return redPacketUrl;
        }

        public String getColor() {
            return color;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public String getSharePicUrl() {
            return sharePicUrl;
        }

        public String getObtainMoney() {
            return obtainMoney;
        }

        public boolean isTaskProgressSwitch() {
            return taskProgressSwitch;
        }

        public String getYunUrl() {
            return yunUrl;
        }

        public void setWeekId(int weekId) {
            this.weekId = weekId;
        }

        public void setFinishedTaskNum(int finishedTaskNum) {
            this.finishedTaskNum = finishedTaskNum;
        }

        public void setTotalTaskNum(int totalTaskNum) {
            this.totalTaskNum = totalTaskNum;
        }

        public void setRule(String rule) {
            this.rule = rule;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public void setReceive(int receive) {
            this.receive = receive;
        }

        public void setBackgroundUrl(String backgroundUrl) {
            this.backgroundUrl = backgroundUrl;
        }

        public void setShareContent(String shareContent) {
            this.shareContent = shareContent;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }

        public void setRedPacketUrl(String redPacketUrl) {
            this.redPacketUrl = redPacketUrl;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public void setSharePicUrl(String sharePicUrl) {
            this.sharePicUrl = sharePicUrl;
        }

        public void setObtainMoney(String obtainMoney) {
            this.obtainMoney = obtainMoney;
        }

        public void setTaskProgressSwitch(boolean taskProgressSwitch) {
            this.taskProgressSwitch = taskProgressSwitch;
        }

        public void setYunUrl(String yunUrl) {
            this.yunUrl = yunUrl;
        }
    }

    /**
     * Implements Serializable and holds only String, int and long fields, so a single task
     * instance can be written with Java serialization on its own.
     */
    public static class TaskListEntity implements Serializable {

        private String noQrCodeUrl;
        private int sortNumber;
        /**
         * The only long field in either nested class, so it can hold values beyond the int range;
         * its unit is not fixed by this class.
         */
        private long countdownTime;
        /**
         * Nothing ties this weekId to EachWeekEntity.weekId; a caller that needs the task to
         * belong to the current week must compare the two itself.
         */
        private int weekId;
        private int taskStatus;
        private int taskId;
        private int number;
        private int jumpType;
        private String iconUrl;
        private String gifUrl;
        private String obtainMoney;
        private String title;
        private String description;
        private String invitationCode;
        private int completedTimes;
        /**
         * Like the receive field of EachWeekEntity, this is a free int with no range check, set
         * and read separately for each task.
         */
        private int receive;
        private int timeLength;
        private String withQrCodeUrl;
        private String yunUrl;

        public String getNoQrCodeUrl() {
            return noQrCodeUrl;
        }

        public int getSortNumber() {
            return sortNumber;
        }

        public long getCountdownTime() {
            return countdownTime;
        }

        public int getWeekId() {
            return weekId;
        }

        public int getTaskStatus() {
            return taskStatus;
        }

        public int getTaskId() {
            return taskId;
        }

        public int getNumber() {
            return number;
        }

        public int getJumpType() {
            return jumpType;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public String getGifUrl() {
            return gifUrl;
        }

        public String getObtainMoney() {
            return obtainMoney;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getInvitationCode() {
            return invitationCode;
        }

        public int getCompletedTimes() {
            return completedTimes;
        }

        public int getReceive() {
            return receive;
        }

        public int getTimeLength() {
            return timeLength;
        }

        public String getWithQrCodeUrl() {
            return withQrCodeUrl;
        }

        public String getYunUrl() {
            return yunUrl;
        }

        public void setNoQrCodeUrl(String noQrCodeUrl) {
            this.noQrCodeUrl = noQrCodeUrl;
        }

        public void setSortNumber(int sortNumber) {
            this.sortNumber = sortNumber;
        }

        public void setCountdownTime(long countdownTime) {
            this.countdownTime = countdownTime;
        }

        public void setWeekId(int weekId) {
            this.weekId = weekId;
        }

        public void setTaskStatus(int taskStatus) {
            this.taskStatus = taskStatus;
        }

        public void setTaskId(int taskId) {
            this.taskId = taskId;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public void setJumpType(int jumpType) {
            this.jumpType = jumpType;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public void setGifUrl(String gifUrl) {
            this.gifUrl = gifUrl;
        }

        public void setObtainMoney(String obtainMoney) {
            this.obtainMoney = obtainMoney;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setInvitationCode(String invitationCode) {
            this.invitationCode = invitationCode;
        }

        public void setCompletedTimes(int completedTimes) {
            this.completedTimes = completedTimes;
        }

        public void setReceive(int receive) {
            this.receive = receive;
        }

        public void setTimeLength(int timeLength) {
            this.timeLength = timeLength;
        }

        public void setWithQrCodeUrl(String withQrCodeUrl) {
            this.withQrCodeUrl = withQrCodeUrl;
        }

        public void setYunUrl(String yunUrl) {
            this.yunUrl = yunUrl;
        }
    }
}
