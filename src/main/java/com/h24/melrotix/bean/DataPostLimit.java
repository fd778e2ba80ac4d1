/*
 * Response data holding one integer flag, isCanSubmit, read and written only through its getter
 * and setter.
 */
package com.h24.melrotix.bean;

import com.h24.common.bean.BaseInnerData;

/**
 * 是否可以发布帖子
 */

public class DataPostLimit extends BaseInnerData {
    /**
     * 是否可以提交
     */
    private int isCanSubmit;

    public int getIsCanSubmit() {
        return isCanSubmit;
    }

    public void setIsCanSubmit(int isCanSubmit) {
        this.isCanSubmit = isCanSubmit;
    }
}
