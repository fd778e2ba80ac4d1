/*
 * Wraps a WeekTaskFinishBean as payload, passed unchanged to EventBase; the type stays zero.
 */
package com.drabetro.qjwb.domain.eventbus;

import com.drabetro.qjwb.domain.eventbus.base.EventBase;
import com.h24.me.bean.WeekTaskFinishBean;

/**
 * 一周全部完成
 */
public class WeekRedPacketFinishEvent extends EventBase<WeekTaskFinishBean> {
    public WeekRedPacketFinishEvent(WeekTaskFinishBean data) {
        super(data);
    }
}
