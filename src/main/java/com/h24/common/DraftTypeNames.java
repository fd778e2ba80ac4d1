/*
 * Maps an integer draft type to its Chinese display name; 6 and any unlisted value give an empty
 * string rather than null.
 */
package com.h24.common;

public class DraftTypeNames {
    
    public static String getDraftTypeName(int type) {
        switch (type) {
            case 1:
                return "新闻稿";
            case 2:
                return "图集稿";
            case 3:
                return "专题稿";
            case 4:
                return "外链稿";
            case 5:
                return "活动稿";
            case 7:
                return "视频稿";
            case 8:
                return "直播稿";
            default:
                return "";
        }
    }
}
