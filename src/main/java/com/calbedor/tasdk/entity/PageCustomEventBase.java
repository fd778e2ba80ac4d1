/*
 * Plain holder for a page-level custom event, with an id, four i_ fields, an app ID, a view ID and
 * a previous-page value. Setters return this so a record can be filled in one chain; unset strings
 * stay null and id stays 0.
 */
package com.calbedor.tasdk.entity;

/**
 * 页面自定义事件
 */
public class PageCustomEventBase {

    /**
     * 自增id
     */
    private int id;

    /**
     * The four i_ fields carry no checks or defaults; each stays null until its setter is called.
     */
    private String i_itn;

    private String i_item;

    private String i_key;

    private String i_value;


    /**
     * appId
     */
    private String mpId;
    /**
     * viewID
     */
    private String vt;
    /**
     * 来源上个页面
     */
    private String pv;


    public int getId() {
        return id;
    }

    /**
     * Chaining setters return the same instance, so every call in a chain edits one object.
     */
    public PageCustomEventBase setId(int id) {
        this.id = id;
        return this;
    }

    public String getMpId() {
        return mpId;
    }

    public String getVt() {
        return vt;
    }

    public String getPv() {
        return pv;
    }


    public PageCustomEventBase setMpId(String mpId) {
        this.mpId = mpId;
        return this;
    }

    public PageCustomEventBase setVt(String vt) {
        this.vt = vt;
        return this;
    }

    public PageCustomEventBase setPv(String pv) {
        this.pv = pv;
        return this;
    }


    public String getI_itn() {
        return i_itn;
    }

    public PageCustomEventBase setI_itn(String i_itn) {
        this.i_itn = i_itn;
        return this;
    }

    public String getI_item() {
        return i_item;
    }

    public PageCustomEventBase setI_item(String i_item) {
        this.i_item = i_item;
        return this;
    }

    public String getI_key() {
        return i_key;
    }

    public PageCustomEventBase setI_key(String i_key) {
        this.i_key = i_key;
        return this;
    }

    public String getI_value() {
        return i_value;
    }

    public PageCustomEventBase setI_value(String i_value) {
        this.i_value = i_value;
        return this;
    }

    /**
     * Lists all eight fields in declaration order, quoting the strings, so an unset one prints as
     * the quoted text null, e.g. i_key='null'.
     */
    @Override
    public String toString() {
        return "PageCustomEventBase{" +
                "id=" + id +
                ", i_itn='" + i_itn + '\'' +
                ", i_item='" + i_item + '\'' +
                ", i_key='" + i_key + '\'' +
                ", i_value='" + i_value + '\'' +
                ", mpId='" + mpId + '\'' +
                ", vt='" + vt + '\'' +
                ", pv='" + pv + '\'' +
                '}';
    }
}
