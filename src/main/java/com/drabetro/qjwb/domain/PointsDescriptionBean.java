/*
 * Response data holding the text of the points rules, read through getDescription.
 */
package com.drabetro.qjwb.domain;

import com.h24.common.bean.BaseInnerData;

/**
 * 积分说明（/points/description）
 */
public class PointsDescriptionBean extends BaseInnerData {
    private String description;

    public String getDescription() {
        return description;
    }
}
