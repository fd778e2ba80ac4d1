/*
 * Empty subclass of the Umeng DingCallBack; it adds no behavior of its own.
 */
package com.drabetro.qjwb.ddshare;

import com.umeng.socialize.media.DingCallBack;

public class DDShareActivity extends DingCallBack {
}
