/*
 * Holds one tracking record as plain string fields plus an int id. It covers device and app
 * attributes, page and error keys, and custom-event session fields. Every setter returns this, so
 * a record can be built in one chained expression. SystemBaseFactory.makeSystemBaseInfo fills the
 * device, app and network group. toString prints every field except id, view, title and docID.
 */
package com.calbedor.tasdk.entity;

/**
 * <p>标 题: 基本属性实体类</p>
 */
public class Base {
    /**
     * Defaults to 0. It is not included in toString, so two records that differ only by id print
     * the same.
     */
    private int id;
    //TAController
    private String os;//操作系统
    /**
     * Filled as "Android " followed by the OS release string.
     */
    private String ov;//操作系统版本号
    /**
     * Taken from the helper's getOnly result in SystemBaseFactory.
     */
    private String UUID;//设备唯一标识
    private String sv;//SDK版本号
    /**
     * Receives index 0 of getWidthAndHight, and sw receives index 1.
     */
    private String sh;//屏幕高
    private String sw;//屏幕宽
    private String lang;//区域语言
    private String country;//区域国家
    private String av;//App版本号
    private String an;//App名字
    /**
     * Holds "1" when the root check passes and "0" otherwise.
     */
    private String jb;//是否越狱
    private String tz;//时区
    private String dm;//设备型号
    /**
     * One of the operator labels from NetWorkUtil.getSimOperatorInfo, or "Unknown" when the SIM
     * code is null.
     */
    private String carrier;//运营商
    /**
     * A dotted IPv4 string, or "" when Wi-Fi is off, no address is found or no network was active.
     */
    private String ip;//网络IP
    /**
     * One of "Wifi", "2G", "3G", "3.5G", "4G" or "Unknown", as computed by
     * NetWorkUtil.getNetworkType.
     */
    private String nt;//网络类型
    private String ak;//Appkey
    private String mpId;//Version
    private String bid;//BundleID
    private String uid;//用户ID
    private String channel;//渠道
    /**
     * vt, dur, refer, lng and lat are not set by SystemBaseFactory; they stay null unless the
     * caller sets them.
     */
    private String vt;//访问时间
    private String dur;//使用时长
    private String refer;//前向页面
    private String lng;//经度
    private String lat;//纬度
    //TATracker
    private String pv;//页面ID
    private String e_key;//自定义异常/自定义事件-事件定义Key
    private String e_type;//错误分类
    //TAEvent
    private String se_vt;//访问时间
    private String se_no;//会话编号
    private String se_dur;//会话时长
    private String se_name;//自定义事件-事件定义名称
    private String se_code;//自定义事件-事件代码
    private String se_ac;//自定义事件-事件动作
    private String se_pt;//页面ID
    private String se_ot;//自定义事件-页面导航操作类型
    private String se_oid;//自定义事件-页面导航操作对象类型
    private String se_osn;//自定义事件-页面导航操作对象名称
    private String se_oids;//自定义事件-页面导航操作对象ID
    private String se_cid;//父栏目ID
    private String se_csn;//父栏目名称=父栏目ID对应的栏目名称
    private String se_sw;//源窗口ID
    private String se_oam;//声音属性
    private String se_ono;//操作对象编号
    private String se_pp;//业务扩展参数
    private String se_su;//会话结束标志
    private String se_ex;//备用字段
    /**
     * view, title and docID have getters and setters but are left out of toString.
     */
    private String view;//页面名称
    private String title;//页面标题
    private String docID;//稿件ID

    /**
     * Returning this lets calls chain, as in new Base().setId(1).setOs("Android"). Each call
     * updates the same object.
     */
    public Base setId(int id) {
        this.id = id;
        return this;
    }

    public Base setOs(String os) {
        this.os = os;
        return this;
    }

    public Base setOv(String ov) {
        this.ov = ov;
        return this;
    }

    public Base setUUID(String UUID) {
        this.UUID = UUID;
        return this;
    }

    public Base setSv(String sv) {
        this.sv = sv;
        return this;
    }

    public Base setSh(String sh) {
        this.sh = sh;
        return this;
    }

    public Base setSw(String sw) {
        this.sw = sw;
        return this;
    }

    public Base setLang(String lang) {
        this.lang = lang;
        return this;
    }

    public Base setCountry(String country) {
        this.country = country;
        return this;
    }

    public Base setAv(String av) {
        this.av = av;
        return this;
    }

    public Base setAn(String an) {
        this.an = an;
        return this;
    }

    public Base setJb(String jb) {
        this.jb = jb;
        return this;
    }

    public Base setTz(String tz) {
        this.tz = tz;
        return this;
    }

    public Base setDm(String dm) {
        this.dm = dm;
        return this;
    }

    public Base setCarrier(String carrier) {
        this.carrier = carrier;
        return this;
    }

    public Base setIp(String ip) {
        this.ip = ip;
        return this;
    }

    public Base setNt(String nt) {
        this.nt = nt;
        return this;
    }

    public Base setAk(String ak) {
        this.ak = ak;
        return this;
    }

    public Base setMpId(String mpId) {
        this.mpId = mpId;
        return this;
    }

    public Base setBid(String bid) {
        this.bid = bid;
        return this;
    }

    public Base setUid(String uid) {
        this.uid = uid;
        return this;
    }

    public Base setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public Base setVt(String vt) {
        this.vt = vt;
        return this;
    }

    public Base setDur(String dur) {
        this.dur = dur;
        return this;
    }

    public Base setRefer(String refer) {
        this.refer = refer;
        return this;
    }
    public Base setLng(String lng) {
        this.lng = lng;
        return this;
    }

    public Base setLat(String lat) {
        this.lat = lat;
        return this;
    }


    public Base setPv(String pv) {
        this.pv = pv;
        return this;
    }

    public Base setE_key(String e_key) {
        this.e_key = e_key;
        return this;
    }

    public Base setE_type(String e_type) {
        this.e_type = e_type;
        return this;
    }

    public Base setSe_vt(String se_vt) {
        this.se_vt = se_vt;
        return this;
    }

    public Base setSe_no(String se_no) {
        this.se_no = se_no;
        return this;
    }

    public Base setSe_dur(String se_dur) {
        this.se_dur = se_dur;
        return this;
    }

    public Base setSe_name(String se_name) {
        this.se_name = se_name;
        return this;
    }

    public Base setSe_code(String se_code) {
        this.se_code = se_code;
        return this;
    }

    public Base setSe_ac(String se_ac) {
        this.se_ac = se_ac;
        return this;
    }

    public Base setSe_pt(String se_pt) {
        this.se_pt = se_pt;
        return this;
    }

    public Base setSe_ot(String se_ot) {
        this.se_ot = se_ot;
        return this;
    }

    public Base setSe_oid(String se_oid) {
        this.se_oid = se_oid;
        return this;
    }

    public Base setSe_osn(String se_osn) {
        this.se_osn = se_osn;
        return this;
    }

    public Base setSe_oids(String se_oids) {
        this.se_oids = se_oids;
        return this;
    }

    public Base setSe_cid(String se_cid) {
        this.se_cid = se_cid;
        return this;
    }

    public Base setSe_csn(String se_csn) {
        this.se_csn = se_csn;
        return this;
    }

    public Base setSe_sw(String se_sw) {
        this.se_sw = se_sw;
        return this;
    }

    public Base setSe_oam(String se_oam) {
        this.se_oam = se_oam;
        return this;
    }

    /**
     * These se_ getters and setters return the raw field, so a value never set comes back as null.
     */
    public String getSe_ono() {
        return se_ono;
    }

    public Base setSe_ono(String se_ono) {
        this.se_ono = se_ono;
        return this;
    }

    public String getSe_pp() {
        return se_pp;
    }

    public Base setSe_pp(String se_pp) {
        this.se_pp = se_pp;
        return this;
    }

    public String getSe_su() {
        return se_su;
    }

    public Base setSe_su(String se_su) {
        this.se_su = se_su;
        return this;
    }

    public String getSe_ex() {
        return se_ex;
    }

    public Base setSe_ex(String se_ex) {
        this.se_ex = se_ex;
        return this;
    }

    /**
     * Returns 0 for a record whose id was never set.
     */
    public int getId() {
        return this.id;
    }

    public String getOs() {
        return this.os;
    }

    public String getOv() {
        return this.ov;
    }

    public String getUUID() {
        return this.UUID;
    }

    public String getSv() {
        return this.sv;
    }

    public String getSh() {
        return this.sh;
    }

    public String getSw() {
        return this.sw;
    }

    public String getLang() {
        return this.lang;
    }

    public String getCountry() {
        return this.country;
    }

    public String getAv() {
        return this.av;
    }

    public String getAn() {
        return this.an;
    }

    public String getJb() {
        return this.jb;
    }

    public String getTz() {
        return this.tz;
    }

    public String getDm() {
        return this.dm;
    }

    public String getCarrier() {
        return this.carrier;
    }

    public String getIp() {
        return this.ip;
    }

    public String getNt() {
        return this.nt;
    }

    public String getAk() {
        return this.ak;
    }

    public String getMpId() {
        return this.mpId;
    }

    public String getBid() {
        return this.bid;
    }

    public String getUid() {
        return this.uid;
    }

    public String getChannel() {
        return this.channel;
    }

    public String getVt() {
        return this.vt;
    }

    public String getDur() {
        return dur;
    }

    public String getRefer() {
        return refer;
    }

    public String getLng() {
        return this.lng;
    }

    public String getLat() {
        return this.lat;
    }

    public Base setView(String view) {
        this.view = view;
        return this;
    }

    public Base setTitle(String title) {
        this.title = title;
        return this;
    }

    public Base setDocID(String docID) {
        this.docID = docID;
        return this;
    }

    public String getView() {
        return view;
    }

    public String getTitle() {
        return title;
    }

    public String getDocID() {
        return docID;
    }

    public String getPv() {
        return this.pv;
    }

    public String getE_key() {
        return this.e_key;
    }

    public String getE_type() {
        return this.e_type;
    }

    public String getSe_vt() {
        return this.se_vt;
    }

    public String getSe_no() {
        return this.se_no;
    }

    public String getSe_dur() {
        return this.se_dur;
    }

    public String getSe_name() {
        return this.se_name;
    }

    public String getSe_code() {
        return this.se_code;
    }

    public String getSe_ac() {
        return this.se_ac;
    }

    public String getSe_pt() {
        return this.se_pt;
    }

    public String getSe_ot() {
        return this.se_ot;
    }

    public String getSe_oid() {
        return this.se_oid;
    }

    public String getSe_osn() {
        return this.se_osn;
    }

    public String getSe_oids() {
        return this.se_oids;
    }

    public String getSe_cid() {
        return this.se_cid;
    }

    public String getSe_csn() {
        return this.se_csn;
    }

    public String getSe_sw() {
        return this.se_sw;
    }

    public String getSe_oam() {
        return this.se_oam;
    }


    /**
     * Each string value is wrapped in single quotes, and a null field prints as the text null. For
     * example, a record with only os set starts Base{os='Android', ov='null'.
     */
    @Override
    public String toString() {
        return "Base{" +
                "os='" + os + '\'' +
                ", ov='" + ov + '\'' +
                ", UUID='" + UUID + '\'' +
                ", sv='" + sv + '\'' +
                ", sh='" + sh + '\'' +
                ", sw='" + sw + '\'' +
                ", lang='" + lang + '\'' +
                ", country='" + country + '\'' +
                ", av='" + av + '\'' +
                ", an='" + an + '\'' +
                ", jb='" + jb + '\'' +
                ", tz='" + tz + '\'' +
                ", dm='" + dm + '\'' +
                ", carrier='" + carrier + '\'' +
                ", ip='" + ip + '\'' +
                ", nt='" + nt + '\'' +
                ", ak='" + ak + '\'' +
                ", mpId='" + mpId + '\'' +
                ", bid='" + bid + '\'' +
                ", uid='" + uid + '\'' +
                ", channel='" + channel + '\'' +
                ", vt='" + vt + '\'' +
                ", dur='" + dur + '\'' +
                ", refer='" + refer + '\'' +
                ", lng='" + lng + '\'' +
                ", lat='" + lat + '\'' +
                ", pv='" + pv + '\'' +
                ", e_key='" + e_key + '\'' +
                ", e_type='" + e_type + '\'' +
                ", se_vt='" + se_vt + '\'' +
                ", se_no='" + se_no + '\'' +
                ", se_dur='" + se_dur + '\'' +
                ", se_name='" + se_name + '\'' +
                ", se_code='" + se_code + '\'' +
                ", se_ac='" + se_ac + '\'' +
                ", se_pt='" + se_pt + '\'' +
                ", se_ot='" + se_ot + '\'' +
                ", se_oid='" + se_oid + '\'' +
                ", se_osn='" + se_osn + '\'' +
                ", se_oids='" + se_oids + '\'' +
                ", se_cid='" + se_cid + '\'' +
                ", se_csn='" + se_csn + '\'' +
                ", se_sw='" + se_sw + '\'' +
                ", se_oam='" + se_oam + '\'' +
                ", se_ono='" + se_ono + '\'' +
                ", se_pp='" + se_pp + '\'' +
                ", se_su='" + se_su + '\'' +
                ", se_ex='" + se_ex + '\'' +
                '}';
    }
}
