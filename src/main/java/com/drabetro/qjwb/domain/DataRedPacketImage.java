/*
 * Carries the settings for a floating red-packet overlay: its corner position, task progress
 * counts, two switches, and the image and color strings to draw. All values are stored and
 * returned as received; the class computes nothing from them.
 */
package com.drabetro.qjwb.domain;

import com.h24.common.bean.BaseInnerData;

public class DataRedPacketImage extends BaseInnerData {

    /**
     * 浮层位置，0左上 1左下 2右上 3右下
     */
    private int position;
    private int finishedTaskNum;
    private int totalTaskNum;
    private int redPacketClockSwitch;
    private boolean taskProgressSwitch;

    /**
     * 浮层红包背景
     */
    private String backgroundUrl;
    /**
     * 进度数字颜色
     */
    private String color;
    /**
     * 打卡红包未领取图片
     */
    private String redPacketClockOnImage;
    /**
     * 打卡红包已领取图片
     */
    private String redPacketReceivedImage;

    /**
     * Position uses the corner codes above. For example, 3 means bottom right, and a value never
     * set reads 0, which means top left.
     */
    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Finished and total task counts are two separate ints with no check that finished stays
     * within total. Any progress figure, such as 2 of 5, is left for the caller to work out.
     */
    public int getFinishedTaskNum() {
        return finishedTaskNum;
    }

    public void setFinishedTaskNum(int finishedTaskNum) {
        this.finishedTaskNum = finishedTaskNum;
    }

    public int getTotalTaskNum() {
        return totalTaskNum;
    }

    public void setTotalTaskNum(int totalTaskNum) {
        this.totalTaskNum = totalTaskNum;
    }

    /**
     * This switch is an int, while the task progress switch is a boolean read through
     * isTaskProgressSwitch, so the two switches are tested in different ways.
     */
    public int getRedPacketClockSwitch() {
        return redPacketClockSwitch;
    }

    public void setRedPacketClockSwitch(int redPacketClockSwitch) {
        this.redPacketClockSwitch = redPacketClockSwitch;
    }

    public boolean isTaskProgressSwitch() {
        return taskProgressSwitch;
    }

    public void setTaskProgressSwitch(boolean taskProgressSwitch) {
        this.taskProgressSwitch = taskProgressSwitch;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    /**
     * The color is kept as a String; it is not parsed or checked here.
     */
    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getRedPacketClockOnImage() {
        return redPacketClockOnImage;
    }

    public void setRedPacketClockOnImage(String redPacketClockOnImage) {
        this.redPacketClockOnImage = redPacketClockOnImage;
    }

    public String getRedPacketReceivedImage() {
        return redPacketReceivedImage;
    }

    public void setRedPacketReceivedImage(String redPacketReceivedImage) {
        this.redPacketReceivedImage = redPacketReceivedImage;
    }
}
