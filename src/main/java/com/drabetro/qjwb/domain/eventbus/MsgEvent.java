/*
 * Signals a message change with no payload; data stays null and type zero.
 */
package com.drabetro.qjwb.domain.eventbus;

import com.drabetro.qjwb.domain.eventbus.base.EventBase;

/**
 * 消息变动
 */
public class MsgEvent extends EventBase {
    public MsgEvent() {
    }
}
