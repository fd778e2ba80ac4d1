package com.drabetro.qjwb.domain;

import com.h24.common.bean.BaseInnerData;

/**
 * 焦点图专题分享的上报结果（/discover/focus/image/share），只用到通用的返回码和积分提示
 */
public class ThemeIntegrationBean extends BaseInnerData {
}
