/*
 * Reports a person's attention state as an id and an int flag, exposing the flag only as a
 * boolean.
 */
package com.drabetro.qjwb.domain.eventbus;

import com.drabetro.qjwb.domain.eventbus.base.EventBase;

public class PersonAttentionEvent extends EventBase{
    private int id;
    private int attentionState;// 1关注
    public final static int STATE_UN_ATTENTION =0;
    public final static int STATE_ATTENTION =1;
    public PersonAttentionEvent(int id, int attentionState) {
        this.id = id;
        this.attentionState = attentionState;
    }

    /**
     * True only for STATE_ATTENTION (1); 0 or any other value, such as 2, yields false.
     */
    public boolean getAttentionState() {
        return attentionState == STATE_ATTENTION;
    }

    public int getId() {
        return id;
    }
}
