package com.drabetro.qjwb.domain;

import com.h24.common.bean.BaseInnerData;

/**
 * 我的求助数（/help/sumofmyhelp），只用到通用的返回码
 */
public class MyHelpNumBean extends BaseInnerData {
}
