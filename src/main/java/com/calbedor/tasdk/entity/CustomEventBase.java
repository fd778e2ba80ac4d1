/*
 * Plain holder for one custom event: key, type, value, item fields, position, view IDs, stay
 * duration, app ID and previous page. Each setter returns this, so a record can be filled in one
 * chain such as new CustomEventBase().setE_key(k).setE_value(v). Unset strings stay null and id
 * stays 0 until setId is called.
 */
package com.calbedor.tasdk.entity;

/**
 * 自定义事件对象
 */
public class CustomEventBase {

    /**
     * 自增id
     */
    private int id;
    /**
     * 自定义事件名称
     */
    private String e_key;

    /**
     * 自定义队形类型
     */
    private String e_type;

    /**
     * 自定义事件参数
     */
    private String e_value;

    /**
     * itemID
     */
    private String e_item;

    /**
     * item名称
     */
    private String e_itn;
    /**
     * itemType
     */
    private String e_itt;
    /**
     * 当前位置编号
     */
    private String e_no;
    /**
     * viewID
     */
    private String e_vt;

    /**
     * Returns the stay duration as stored text; nothing in this class parses or checks it as a
     * number.
     */
    public String getE_dur() {
        return e_dur;
    }

    /**
     * 停留时长
     */
    private String e_dur;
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

    /**
     * Stores the duration exactly as given, with no parsing or range check, and returns this for
     * chaining.
     */
    public CustomEventBase setE_dur(String e_dur) {
        this.e_dur = e_dur;
        return this;
    }

    /**
     * e_vt and vt are separate fields; setting one never changes the other.
     */
    public String getE_vt() {

        return e_vt;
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

    public CustomEventBase setE_vt(String e_vt) {
        this.e_vt = e_vt;
        return this;
    }

    public CustomEventBase setMpId(String mpId) {
        this.mpId = mpId;
        return this;
    }

    public CustomEventBase setVt(String vt) {
        this.vt = vt;
        return this;
    }

    public CustomEventBase setPv(String pv) {
        this.pv = pv;
        return this;
    }

    /**
     * id is an int, so a record that was never given one reports 0 rather than null.
     */
    public int getId() {
        return id;
    }

    public CustomEventBase setId(int id) {
        this.id = id;
        return this;
    }

    public String getE_key() {
        return e_key;
    }

    public CustomEventBase setE_key(String e_key) {
        this.e_key = e_key;
        return this;
    }

    public String getE_type() {
        return e_type;
    }

    public CustomEventBase setE_type(String e_type) {
        this.e_type = e_type;
        return this;
    }

    public String getE_value() {
        return e_value;
    }

    public CustomEventBase setE_value(String e_value) {
        this.e_value = e_value;
        return this;
    }

    public String getE_item() {
        return e_item;
    }

    public CustomEventBase setE_item(String e_item) {
        this.e_item = e_item;
        return this;
    }

    public String getE_itn() {
        return e_itn;
    }

    public CustomEventBase setE_itn(String e_itn) {
        this.e_itn = e_itn;
        return this;
    }

    public String getE_itt() {
        return e_itt;
    }

    public CustomEventBase setE_itt(String e_itt) {
        this.e_itt = e_itt;
        return this;
    }

    public String getE_no() {
        return e_no;
    }

    public CustomEventBase setE_no(String e_no) {
        this.e_no = e_no;
        return this;
    }

    /**
     * Lists all thirteen fields in declaration order, quoting each string one, so an unset string
     * prints as the quoted text null, e.g. e_key='null'.
     */
    @Override
    public String toString() {
        return "CustomEventBase{" +
                "id=" + id +
                ", e_key='" + e_key + '\'' +
                ", e_type='" + e_type + '\'' +
                ", e_value='" + e_value + '\'' +
                ", e_item='" + e_item + '\'' +
                ", e_itn='" + e_itn + '\'' +
                ", e_itt='" + e_itt + '\'' +
                ", e_no='" + e_no + '\'' +
                ", e_vt='" + e_vt + '\'' +
                ", e_dur='" + e_dur + '\'' +
                ", mpId='" + mpId + '\'' +
                ", vt='" + vt + '\'' +
                ", pv='" + pv + '\'' +
                '}';
    }
}
