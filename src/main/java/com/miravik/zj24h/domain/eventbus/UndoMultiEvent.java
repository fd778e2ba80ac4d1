/*
 * Event whose only payload is a URL string handed to the generic base.
 */
package com.miravik.zj24h.domain.eventbus;

import com.miravik.zj24h.domain.eventbus.base.EventBase;

public class UndoMultiEvent extends EventBase<String> {

    public UndoMultiEvent(String url) {
        super(url);
    }
}
