package com.miravik.zj24h.common.constant;

/**
 * Preference keys of the older pages that the program's {@link com.drabetro.qjwb.constant.PrefKeys} has no
 * key for (the selected city and the rest are the program's keys).
 */
public final class PrefKeys {

    /** 首次启动需要先选择偏好栏目 */
    public static final String NEED_SELECT_FAVORITE = "need_select_favorite";
    /** 是否还要显示首页选择（欢迎）页 */
    public static final String KEY_SHOW_WELCOME = "show_welcome";
    /** 发现页本地频道的名字 */
    public static final String KEY_LOCAL_CLASS_NAME = "local_class_name";

    private PrefKeys() {
    }
}
