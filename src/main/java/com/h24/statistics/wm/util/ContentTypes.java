package com.h24.statistics.wm.util;

/**
 * 稿件类型（docType）对应的统计内容类型
 */
public final class ContentTypes {

    private ContentTypes() {
    }

    /**
     * docType 1 新闻, 2 图集, 3 专题, 4 外链, 5 活动, 7 视频, 8 直播; 999 (a video marked live) counts
     * as 直播. Any other value gives 其他.
     */
    public static String fromDocType(int docType) {
        switch (docType) {
            case 1:
                return "新闻";
            case 2:
                return "图集";
            case 3:
                return "专题";
            case 4:
                return "外链";
            case 5:
                return "活动";
            case 7:
                return "视频";
            case 8:
            case 999:
                return "直播";
            default:
                return "其他";
        }
    }
}
