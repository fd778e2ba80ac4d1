/*
 * Carries no payload; the inherited data stays null and type zero.
 */
package com.drabetro.qjwb.domain.eventbus;

import com.drabetro.qjwb.domain.eventbus.base.EventBase;

/**
 * 红包打开成功
 */
public class RedPacketOpenSuccessEvent extends EventBase {
    public RedPacketOpenSuccessEvent() {
    }
}
