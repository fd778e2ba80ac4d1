/*
 * Describes one share or action item as a TYPE_ code plus two int ids, imgResId and strResId, all
 * stored by the constructor in public mutable fields.
 */
package com.drabetro.qjwb.domain.umeng;

public class ShareItemBean {
    public static final int TYPE_CARD = 1; // 名片
    public static final int TYPE_WECHAT = 2; // 微信
    public static final int TYPE_WECHAT_CIRCLE = 3; // 微信朋友圈
    public static final int TYPE_QQ = 4; // qq
    public static final int TYPE_QQ_ZONE = 5; // qq空间
    public static final int TYPE_SINA = 6; // 微博好友
    /**
     * Codes jump from 7 to 11 here; the values 8 to 10 are not defined in this class.
     */
    public static final int TYPE_DING = 7; // 顶
    public static final int TYPE_PRAISED = 11; // 已经赞过
    public static final int TYPE_COMMENT = 12; // 评论
    public static final int TYPE_COLLECT = 13; // 收藏
    public static final int TYPE_SUBSCRIBE = 14; // 订阅
    public static final int TYPE_NOT_LIKE = 15; // 不喜欢
    public static final int TYPE_SAVE_PIC = 16; // 保存图片
    public static final int TYPE_COPY_INVITE = 17; // 复制邀请码
    public static final int TYPE_AWARD = 18; // 打赏
    public static final int TYPE_FONT_SETTING = 19; // 字号调节

    /**
     * Any int is accepted; the constructor does not check it against the TYPE_ constants.
     */
    public int type;
    public int imgResId;
    public int strResId;
    public ShareItemBean(int type, int imgResId, int strResId) {
        this.type = type;
        this.imgResId = imgResId;
        this.strResId = strResId;
    }
}
