/*
 * Carries one boxed Integer position as payload; a null position is accepted unchanged.
 */
package com.drabetro.qjwb.domain.eventbus;

import com.drabetro.qjwb.domain.eventbus.base.EventBase;

public class MediaSelectPositionEvent extends EventBase<Integer> {
    public MediaSelectPositionEvent(Integer position) {
        super(position);
    }
}
