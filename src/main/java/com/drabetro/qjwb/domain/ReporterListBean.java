/*
 * One followed reporter's profile, Serializable and read-only; listed by AttentionBean.
 */
package com.drabetro.qjwb.domain;

import java.io.Serializable;

/**
 * 我关注的一位记者
 */
public class ReporterListBean implements Serializable {
    private int reporterId; // 记者id
    private String reporterName; // 记者名称
    private String iconUrl; // 记者头像
    private String position; // 任职

    public int getReporterId() {
        return reporterId;
    }

    public String getReporterName() {
        return reporterName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getPosition() {
        return position;
    }
}
