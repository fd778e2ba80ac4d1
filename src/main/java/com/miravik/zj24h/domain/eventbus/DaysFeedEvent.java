/*
 * Event carrying two ints, a position and a source, with setters so either can be changed after
 * the event is built.
 */
package com.miravik.zj24h.domain.eventbus;

import com.miravik.zj24h.domain.eventbus.base.EventBase;

public class DaysFeedEvent extends EventBase {

    private int position;
    private int source;

    public DaysFeedEvent(int position, int source) {
        this.position = position;
        this.source = source;
    }

    public int getPosition() {
        return position;
    }

    public int getSource() {
        return source;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSource(int source) {
        this.source = source;
    }
}
