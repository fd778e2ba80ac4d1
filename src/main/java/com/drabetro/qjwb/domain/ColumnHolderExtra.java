/*
 * Serializable holder for four String event and page-type codes of one column, each with a plain
 * getter and setter. Every field is null until set, and nothing here checks or combines the
 * values.
 */
package com.drabetro.qjwb.domain;

import java.io.Serializable;

/**
 * 栏目扩展字段项
 */
public class ColumnHolderExtra implements Serializable {

    private String enterColumnEventCode;//进入此栏目的首页埋点
    private String scPageType;//此栏目的分享按钮点击时埋点
    private String wmPageType;//此栏目的水印里面页面埋点
    private String subscribeEventCode;//此栏目的订阅按钮点击时埋点

    /**
     * The four codes are independent of one another; setting one never changes the others.
     */
    public String getEnterColumnEventCode() {
        return enterColumnEventCode;
    }

    public String getScPageType() {
        return scPageType;
    }

    public String getSubscribeEventCode() {
        return subscribeEventCode;
    }

    public String getWmPageType() {
        return wmPageType;
    }

    public void setEnterColumnEventCode(String enterColumnEventCode) {
        this.enterColumnEventCode = enterColumnEventCode;
    }

    public void setScPageType(String scPageType) {
        this.scPageType = scPageType;
    }

    public void setSubscribeEventCode(String subscribeEventCode) {
        this.subscribeEventCode = subscribeEventCode;
    }

    public void setWmPageType(String wmPageType) {
        this.wmPageType = wmPageType;
    }
}
