package com.drabetro.qjwb.domain;

import com.h24.common.bean.BaseInnerData;

/**
 * 发送短信验证码结果（/user/sendcode、/user/phone/sendcode），只用到通用的返回码
 */
public class SendcodeBean extends BaseInnerData {
}
