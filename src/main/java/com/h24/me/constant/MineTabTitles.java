/*
 * Fixed title strings for the fans tab and the follow tab.
 */
package com.h24.me.constant;

public class MineTabTitles {
    public static final String FANS_TITLE = "我的粉丝";
    public static final String FOLLOW_TITLE = "我的关注";
}
