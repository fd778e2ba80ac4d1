/*
 * Carries no payload; the inherited data stays null and the type stays zero.
 */
package com.drabetro.qjwb.domain.eventbus;

import com.drabetro.qjwb.domain.eventbus.base.EventBase;

public class CloseZBLoginEvent extends EventBase {
    public CloseZBLoginEvent() {
    }
}
