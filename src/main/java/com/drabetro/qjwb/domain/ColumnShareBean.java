package com.drabetro.qjwb.domain;

import com.h24.common.bean.BaseInnerData;

/**
 * 栏目分享结果（/column/share），只用到通用的返回码和积分提示
 */
public class ColumnShareBean extends BaseInnerData {
}
