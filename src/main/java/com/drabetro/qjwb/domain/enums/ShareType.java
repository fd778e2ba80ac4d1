package com.drabetro.qjwb.domain.enums;

/**
 * 分享相关类型
 */
public enum ShareType {
    /**
     * Reordering these constants changes their ordinal() values.
     */
    GRID,  //宫格分享
    GRID_WITH_PIC_INVITE, // 专属邀请分享宫格
    GRID_WITHOUT_CARD, // 大图分享
    GRID_WITHOUT_CARD_ZONE, // 大圆角分享
    MULTI, //多格分享
    FULLSCREEN, // 以大图模式弹出时为全屏
}
