package com.drabetro.qjwb.domain;

import com.h24.common.bean.BaseInnerData;

/**
 * 引导页推荐栏目（/guidepage/recommend/column），只用到通用的返回码
 */
public class PreferenceListBean extends BaseInnerData {
}
