/*
 * Fieldless marker event; receivers respond to its class alone.
 */
package com.miravik.zj24h.domain.eventbus;

import com.miravik.zj24h.domain.eventbus.base.EventBase;

public class RefreshTabEvent extends EventBase {

}
