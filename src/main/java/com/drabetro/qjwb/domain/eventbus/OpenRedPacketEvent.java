/*
 * Carries no payload; the inherited data stays null and type zero.
 */
package com.drabetro.qjwb.domain.eventbus;

import com.drabetro.qjwb.domain.eventbus.base.EventBase;

/**
 * 打开红包
 */
public class OpenRedPacketEvent extends EventBase {
    public OpenRedPacketEvent() {
    }
}
