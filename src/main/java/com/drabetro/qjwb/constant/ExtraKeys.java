/*
 * Names the string keys under which screens pass values in Intent extras and Bundles, grouped by
 * feature: home tabs, opened items, image viewing, media picking, system messages and RecyclerView
 * payloads. Where two constants hold the same string, both names reach the same extra.
 */
package com.drabetro.qjwb.constant;

/**
 * Intent / Bundle 的 key
 */
public final class ExtraKeys {

    private ExtraKeys() {
    }

    /** 首页tab序号 */
    public static final String tabPosition = "tab_position";
    /** 首页顶部频道序号 */
    public static final String tabTopPosition = "tab_top_position";
    /** 是否显示引导 */
    public static final String isShowGuide = "is_show_guide";
    /** 周红包任务 */
    public static final String weekRedpacketData = "week_redpacket_data";
    /** 启动页数据 */
    public static final String splashData = "splash_data";

    public static final String objectId = "object_id";
    public static final String docType = "doc_type";
    public static final String msgId = "msg_id";
    public static final String draftDetailBean = "draft_detail_bean";

    /** 图片浏览 */
    public static final String longPressSave = "long_press_save";
    /**
     * Same string as longPressSave, so an extra written under one name is read under the other.
     */
    public static final String LONG_PRESS_SAVE = longPressSave;
    public static final String isLongPictureMode = "is_long_picture_mode";
    public static final String isTapClose = "is_tap_close";

    /** 媒体选择 */
    public static final String mediaType = "media_type";
    public static final String mediaFormat = "media_format";
    public static final String mediaMaxSize = "media_max_size";
    public static final String mediaMaxDuration = "media_max_duration";

    public static final String columnDatas = "column_datas";
    public static final String pagePosition = "page_position";

    /** 系统消息 */
    public static final String KEY_MESSAGE_TYPE = "message_type";
    public static final String KEY_SOURCE_TYPE = "source_type";

    /** RecyclerView局部刷新的payload */
    public static final String payloadKey = "payload_key";
    public static final String payloadData = "payload_data";
}
