package com.drabetro.qjwb.domain;

import com.h24.common.bean.BaseInnerData;

/**
 * 栏目分类（/column/classifications），只用到通用的返回码
 */
public class ColumnClassBean extends BaseInnerData {
}
