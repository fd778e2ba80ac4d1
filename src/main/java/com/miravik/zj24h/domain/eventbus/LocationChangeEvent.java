package com.miravik.zj24h.domain.eventbus;

import com.miravik.zj24h.domain.eventbus.base.EventBase;

/**
 * Marker event without fields, kept separate from LocationFailedEvent.
 */
public class LocationChangeEvent extends EventBase {
}
