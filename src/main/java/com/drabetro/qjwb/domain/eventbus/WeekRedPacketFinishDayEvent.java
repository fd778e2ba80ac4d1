/*
 * Carries no payload; the inherited data stays null and the type zero.
 */
package com.drabetro.qjwb.domain.eventbus;

import com.drabetro.qjwb.domain.eventbus.base.EventBase;

/**
 * 一周任务完成一天
 */
public class WeekRedPacketFinishDayEvent extends EventBase {
    public WeekRedPacketFinishDayEvent() {
    }
}
