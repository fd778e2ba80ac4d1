/*
 * Carries no payload; the inherited data stays null and type zero.
 */
package com.drabetro.qjwb.domain.eventbus;

import com.drabetro.qjwb.domain.eventbus.base.EventBase;

public class RedPacketImageEvent extends EventBase {
    public RedPacketImageEvent() {
    }
}
