package com.drabetro.qjwb;

import com.umeng.socialize.media.WBShareCallBackActivity;

/**
 * <p>标 题: 微博分享回调接收</p>
 * <p>描 述: 接收微博分享回调, 转交至分享组件处理 </p>
 */

public class WBShareActivity extends WBShareCallBackActivity {
}
