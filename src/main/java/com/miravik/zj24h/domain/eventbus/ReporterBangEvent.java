/*
 * Passes REPORT_SELECT_ACTIVITY (1) as the first base argument on every construction, with the
 * caller's int second.
 */
package com.miravik.zj24h.domain.eventbus;

import com.miravik.zj24h.domain.eventbus.base.EventBase;

public class ReporterBangEvent extends EventBase {

    public static final int REPORT_SELECT_ACTIVITY = 1;

    public ReporterBangEvent(int type) {
        super(REPORT_SELECT_ACTIVITY, type);
    }
}
