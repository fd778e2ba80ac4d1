/*
 * Builds the parameter map for one automatic lifecycle event from a TRSPageInfo under short fixed
 * keys. Every write goes through putParam into the parent's put, including writes made through the
 * overridden Map put.
 */
package com.calbedor.ta.proguard;

import com.calbedor.ta.entity.TRSLaunchMode;
import com.calbedor.ta.entity.TRSPageInfo;
import com.calbedor.ta.proguard.utils.AppUtils;

import java.util.Map;

public class EventParams extends BaseParams {

    public EventParams(TRSPageInfo pageInfo) {
        putParam("pv", pageInfo.getSessionId());
        putParam("vt", AppUtils.formatTime(pageInfo.getTimestamp()));
        putParam("e_key", pageInfo.getType());
        // 区别于类型
        putParam("e_type", "bas_sdk_event");
        TRSLaunchMode mode = pageInfo.getLaunchMode();
        if (mode != null) {
            // The launch mode is sent as its enum ordinal, so reordering the TRSLaunchMode
            // constants changes the reported values. With no mode the key is left out.
            putParam("se_ost", mode.ordinal());
        }
        // 访问时长只有当退到后台时才有
        putParam("e_dur", pageInfo.getDuration());
        putParam("vc", pageInfo.getActivityName());
    }

    public Object putParam(String key, Object value) {
        return super.put(key, value);
    }

    @Override
    public Object put(Object key, Object value) {
        // Keys must be Strings; any other key type fails here with a ClassCastException.
        return putParam((String) key, value);
    }

    @Override
    public void putAll(Map<? extends String, ?> paramMap) {
        super.putAll(paramMap);
    }
}
