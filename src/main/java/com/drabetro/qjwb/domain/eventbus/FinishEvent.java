/*
 * Carries the list of selected local media as its typed payload, with the type left at zero.
 */
package com.drabetro.qjwb.domain.eventbus;

import com.drabetro.qjwb.domain.LocalMediaBean;
import com.drabetro.qjwb.domain.eventbus.base.EventBase;

import java.util.List;

public class FinishEvent extends EventBase<List<LocalMediaBean>> {
    public FinishEvent(List<LocalMediaBean> mediaList) {
        super(mediaList);
    }
}
