/*
 * Source-retained annotation holding the int message-type codes 0 to 4 that MessageListFragment
 * compares against.
 */
package com.h24.me.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface MessageTypeDef {
    int MSG_TYPE_0 = 0;

    /**
     * 消息
     */
    int MSG_TYPE_1 = 1;

    /**
     * 通知
     */
    int MSG_TYPE_2 = 2;

    /**
     * 活动
     */
    int MSG_TYPE_3 = 3;

    int MSG_TYPE_4 = 4;
}
