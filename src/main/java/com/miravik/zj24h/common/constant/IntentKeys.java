package com.miravik.zj24h.common.constant;

/**
 * Intent extra keys of the older pages that the program's {@link com.drabetro.qjwb.constant.ExtraKeys} has no
 * key for.
 */
public final class IntentKeys {

    /** 偏好选择页是从欢迎页打开的 */
    public static final String FROM_WELCOME = "from_welcome";

    private IntentKeys() {
    }
}
