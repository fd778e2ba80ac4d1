/*
 * Carries no payload; the empty constructor leaves the inherited data null and type zero.
 */
package com.drabetro.qjwb.domain.eventbus;

import com.drabetro.qjwb.domain.eventbus.base.EventBase;

public class CancelSpeechAnimEvent extends EventBase {
    public CancelSpeechAnimEvent() {
    }
}
