/*
 * Carries a String payload as its data; the type stays zero and a null string is accepted.
 */
package com.drabetro.qjwb.domain.eventbus;

import com.drabetro.qjwb.domain.eventbus.base.EventBase;

/**
 * 红包图片地址
 */
public class RedPacketUrlEvent extends EventBase<String> {
    public RedPacketUrlEvent(String data) {
        super(data);
    }
}
