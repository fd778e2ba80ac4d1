/*
 * Event whose Integer payload goes unchanged to the base constructor.
 */
package com.miravik.zj24h.domain.eventbus;

import com.miravik.zj24h.domain.eventbus.base.EventBase;

public class MediaSelectPositionEvent extends EventBase<Integer>{

	public MediaSelectPositionEvent(Integer data) {
		super(data);
	}
}
