/*
 * Serializable value bean for one focus image entry: the image and link addresses, title and
 * description, a document type, a column and mini program reference, and a relevance type with its
 * value. Each getter and setter moves one field with no checks or conversion.
 */
package com.miravik.zj24h.domain.find;

import java.io.Serializable;

public class FocusImageBean implements Serializable {

    private int docType;
    private String focusDescribe;
    private int id;
    private String imageUrl;
    private String linkUrl;
    /**
     * Holds any int; RelevanceType names 1, 2 and 3 as LINK, DRAFT and COLUMN, and a bean never
     * given a value reads 0, which matches none of them.
     */
    private int relevanceType;
    /**
     * Kept as a String whatever relevanceType holds.
     */
    private String relevanceValue;
    private String title;
    private int columnId;
    private String columnName;
    private String miniProgramId;
    private String minProgramUrl;

    public int getDocType() {
        return this.docType;
    }

    public String getFocusDescribe() {
        return this.focusDescribe;
    }

    public int getId() {
        return this.id;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public String getLinkUrl() {
        return this.linkUrl;
    }

    public int getRelevanceType() {
        return this.relevanceType;
    }

    public String getRelevanceValue() {
        return this.relevanceValue;
    }

    public String getTitle() {
        return this.title;
    }

    public int getColumnId() {
        return this.columnId;
    }

    public String getColumnName() {
        return this.columnName;
    }

    public String getMiniProgramId() {
        return this.miniProgramId;
    }

    public String getMinProgramUrl() {
        return this.minProgramUrl;
    }

    public void setDocType(int docType) {
        this.docType = docType;
    }

    public void setFocusDescribe(String focusDescribe) {
        this.focusDescribe = focusDescribe;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setRelevanceType(int relevanceType) {
        this.relevanceType = relevanceType;
    }

    public void setRelevanceValue(String relevanceValue) {
        this.relevanceValue = relevanceValue;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
