/*
 * Fieldless event whose constructor only calls the base no-argument constructor.
 */
package com.miravik.zj24h.domain.eventbus;

import com.miravik.zj24h.domain.eventbus.base.EventBase;

public class CloseVideoEvent extends EventBase {

    public CloseVideoEvent() {
        super();
    }
}
