/*
 * Event whose int type, such as MEDIA_SELECT_ACTIVITY (1), is passed to the base constructor.
 */
package com.miravik.zj24h.domain.eventbus;

import com.miravik.zj24h.domain.eventbus.base.EventBase;

public class FinishEvent extends EventBase {

    public FinishEvent(int type) {
        super(type);
    }

    public static final int MEDIA_SELECT_ACTIVITY = 1;
}
