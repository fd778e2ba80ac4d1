package com.h24.common.bean;

import java.io.Serializable;

/**
 * 焦点图（轮播）一项
 */
public class FocusImageBean implements Serializable {

    private int id;
    private String title;
    private String imageUrl;
    private String linkUrl;
    private int docType;
    /**
     * 1 链接，2 稿件，3 帖子，4 圈子，5 小程序
     */
    private int relevanceType;
    /**
     * 链接地址，或稿件、帖子、圈子的 id
     */
    private String relevanceValue;
    private int columnId;
    private String columnName;
    private String miniProgramId;
    private String minProgramUrl;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public int getDocType() {
        return docType;
    }

    public int getRelevanceType() {
        return relevanceType;
    }

    public String getRelevanceValue() {
        return relevanceValue;
    }

    public int getColumnId() {
        return columnId;
    }

    public String getColumnName() {
        return columnName;
    }

    public String getMiniProgramId() {
        return miniProgramId;
    }

    public String getMinProgramUrl() {
        return minProgramUrl;
    }
}
