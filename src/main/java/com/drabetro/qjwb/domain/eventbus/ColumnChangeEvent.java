/*
 * Reports a column's subscription change as a column id plus a state that callers should set to
 * STATE_SUBSCRIBED or STATE_UN_SUBSCRIBED; neither the constructor nor the setter checks the
 * value.
 */
package com.drabetro.qjwb.domain.eventbus;

import com.drabetro.qjwb.domain.eventbus.base.EventBase;

public class ColumnChangeEvent extends EventBase{
    private int columnId;
    /**
     * Stored as given, so any int other than 0 or 1 passes through unchanged.
     */
    private int subscribedState;

    public static final int STATE_UN_SUBSCRIBED =0;
    public static final int STATE_SUBSCRIBED =1;

    public ColumnChangeEvent(int columnId, int subscribedState) {
        this.columnId = columnId;
        this.subscribedState = subscribedState;
    }

    public int getColumnId() {
        return columnId;
    }

    public int getSubscribedState() {
        return subscribedState;
    }

    public void setColumnId(int columnId) {
        this.columnId = columnId;
    }

    public void setSubscribedState(int subscribedState) {
        this.subscribedState = subscribedState;
    }
}
