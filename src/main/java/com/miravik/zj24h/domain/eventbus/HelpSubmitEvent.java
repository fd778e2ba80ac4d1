/*
 * Fieldless marker event, identified by its class only.
 */
package com.miravik.zj24h.domain.eventbus;

import com.miravik.zj24h.domain.eventbus.base.EventBase;

public class HelpSubmitEvent extends EventBase {
}
