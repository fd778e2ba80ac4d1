package com.drabetro.qjwb.domain;

import com.h24.common.bean.BaseInnerData;

/**
 * 绑定手机号结果（/user/phone/bind），只用到通用的返回码和积分提示
 */
public class BindPhoneBean extends BaseInnerData {
}
