/*
 * Holds a reporter list result: a result code, a message and a list of ReporterListBean entries,
 * each giving a reporter's id, name, icon, position and article count. Both classes are
 * Serializable holders with no logic beyond their accessors.
 */
package com.miravik.zj24h.domain;

import java.io.Serializable;
import java.util.List;

/**
 * 记者列表的结果bean
 *
 */

public class AttentionBean implements Serializable {

    /**
     * resultCode and resultMsg are stored as given; this class does not interpret any code value.
     */
    private int resultCode;
    private String resultMsg;
    /**
     * Null until set; the getter returns this same list reference.
     */
    private List<ReporterListBean> reporterList;

    public List<ReporterListBean> getReporterList() {
        return reporterList;
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setReporterList(List<ReporterListBean> reporterList) {
        this.reporterList = reporterList;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    /**
     * Has only int and String fields, so an entry can be serialized apart from its enclosing
     * result.
     */
    public static class ReporterListBean implements Serializable {
        private int reporterId;// 记者id
        private String reporterName;// 记者名称
        private String iconUrl;// 记者头像
        private String position;// 任职
        private int articleNum;// 发表文章数

        public int getArticleNum() {
            return articleNum;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public String getPosition() {
            return position;
        }

        public int getReporterId() {
            return reporterId;
        }

        public String getReporterName() {
            return reporterName;
        }

        public void setArticleNum(int articleNum) {
            this.articleNum = articleNum;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public void setReporterId(int reporterId) {
            this.reporterId = reporterId;
        }

        public void setReporterName(String reporterName) {
            this.reporterName = reporterName;
        }
    }
}
