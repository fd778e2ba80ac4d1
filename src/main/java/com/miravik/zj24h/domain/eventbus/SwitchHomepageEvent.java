/*
 * Autoboxes its int argument into the Integer payload handed to the base constructor.
 */
package com.miravik.zj24h.domain.eventbus;

import com.miravik.zj24h.domain.eventbus.base.EventBase;

/**
 * 切换记者主页监听
 */
public class SwitchHomepageEvent extends EventBase<Integer> {

    public SwitchHomepageEvent(int data) {
        super(data);
    }
}
