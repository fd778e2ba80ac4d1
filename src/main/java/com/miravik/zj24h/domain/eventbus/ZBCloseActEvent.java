/*
 * Fieldless marker event; only its class identifies it.
 */
package com.miravik.zj24h.domain.eventbus;

import com.miravik.zj24h.domain.eventbus.base.EventBase;

public class ZBCloseActEvent extends EventBase {
}
