/*
 * Fieldless marker event; its class alone carries the meaning.
 */
package com.miravik.zj24h.domain.eventbus;

import com.miravik.zj24h.domain.eventbus.base.EventBase;

public class DaysAudioControlEvent extends EventBase {
}
