/*
 * Carries one public int field, read and written directly with no accessors.
 */
package com.drabetro.qjwb.domain;

import com.h24.common.bean.BaseInnerData;

public class DataUserAttention extends BaseInnerData {
    /**
     * 当前用户是否订阅(0:未订阅；1:已订阅)
     */
    public int isSubscribed;
}
