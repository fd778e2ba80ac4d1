/*
 * Response data with a single status flag, where 1 means the switch is on.
 */
package com.drabetro.qjwb.domain;

import com.h24.common.bean.BaseInnerData;

/**
 * 应用参数开关（/parameter），status 为 1 表示开启
 */
public class DataAppConfig extends BaseInnerData {

    private int status;

    public int getStatus() {
        return status;
    }
}
