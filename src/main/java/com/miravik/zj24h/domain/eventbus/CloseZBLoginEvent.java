/*
 * Fieldless marker event; receivers act on its class alone.
 */
package com.miravik.zj24h.domain.eventbus;

import com.miravik.zj24h.domain.eventbus.base.EventBase;

public class CloseZBLoginEvent extends EventBase {
}
