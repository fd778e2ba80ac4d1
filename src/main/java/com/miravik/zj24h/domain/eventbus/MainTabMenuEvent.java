/*
 * Event whose Integer payload is passed unchanged to the base constructor.
 */
package com.miravik.zj24h.domain.eventbus;

import com.miravik.zj24h.domain.eventbus.base.EventBase;

public class MainTabMenuEvent extends EventBase<Integer> {

    public MainTabMenuEvent(Integer data) {
        super(data);
    }
}
