/*
 * Marker event that carries nothing beyond what EventBase holds; only its type identifies it.
 */
package com.miravik.zj24h.domain.eventbus;

import com.miravik.zj24h.domain.eventbus.base.EventBase;

public class UmengShareDYEvent extends EventBase {
}
