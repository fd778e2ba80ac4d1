/*
 * Generic base for events: holds an optional payload of type T and an int type tag, both mutable
 * through setters.
 */
package com.drabetro.qjwb.domain.eventbus.base;

public class EventBase<T> {


    private T mData;

    private int mType;

    public EventBase() {
    }

    public T getData() {
        return mData;
    }

    public int getType() {
        return mType;
    }

    public void setData(T data) {
        mData = data;
    }

    public void setType(int type) {
        mType = type;
    }

    /**
     * Each constructor sets only its own fields, so unset data stays null and an unset type stays
     * 0.
     */
    public EventBase(T data) {
        mData = data;
    }

    public EventBase(int type) {
        mType = type;
    }

    public EventBase(int type, T data) {
        mType = type;
        mData = data;
    }
}
