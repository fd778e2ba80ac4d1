/*
 * Carries a column id with its subscription state and, optionally, its push state, each stored as
 * an int. The STATE_ constants and the PUSH_ constants name the expected values, 1 and 0, but
 * nothing enforces them. Every field can still be changed through its setter after construction.
 */
package com.miravik.zj24h.domain.eventbus;

import com.miravik.zj24h.domain.eventbus.base.EventBase;

/**
 * 栏目变化的监听
 */
public class ColumnChangeEvent extends EventBase {

    public static final int STATE_SUBSCRIBED = 1;
    public static final int STATE_UN_SUBSCRIBED = 0;

    private int columnId;
    private int subscribedState;

    public static final int PUSH_OPEN = 1;
    public static final int PUSH_CLOSED = 0;
    private int pushState;

    /**
     * Leaves pushState at its default 0, which equals PUSH_CLOSED, so a receiver cannot tell an
     * omitted push state from a closed one.
     */
    public ColumnChangeEvent(int columnId, int subscribedState) {
        this.columnId = columnId;
        this.subscribedState = subscribedState;
    }

    public ColumnChangeEvent(int columnId, int subscribedState, int pushState) {
        this.columnId = columnId;
        this.subscribedState = subscribedState;
        this.pushState = pushState;
    }

    public int getColumnId() {
        return columnId;
    }

    public int getPushState() {
        return pushState;
    }

    public int getSubscribedState() {
        return subscribedState;
    }

    public void setColumnId(int columnId) {
        this.columnId = columnId;
    }

    public void setPushState(int pushState) {
        this.pushState = pushState;
    }

    public void setSubscribedState(int subscribedState) {
        this.subscribedState = subscribedState;
    }
}
