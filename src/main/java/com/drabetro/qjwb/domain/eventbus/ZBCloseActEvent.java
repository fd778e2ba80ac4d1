/*
 * Carries no payload; the inherited data stays null and type zero.
 */
package com.drabetro.qjwb.domain.eventbus;

import com.drabetro.qjwb.domain.eventbus.base.EventBase;

/**
 * 关闭直播活动
 */
public class ZBCloseActEvent extends EventBase{

    public ZBCloseActEvent() {

    }
}
