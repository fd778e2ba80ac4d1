package com.drabetro.qjwb.domain;

import com.h24.common.bean.BaseInnerData;

/**
 * 求助详情（/help/detail），只用到通用的返回码
 */
public class HelpDetailBean extends BaseInnerData {
}
