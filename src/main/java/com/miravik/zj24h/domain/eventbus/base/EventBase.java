/*
 * Generic event carrier that pairs an int type code with an optional payload of type T; the four
 * constructors set neither, the type, both, or the data, and anything not set stays at type 0 or
 * data null.
 */
package com.miravik.zj24h.domain.eventbus.base;

/**
 * 用来作为事件传递的基类
 * 
 * @param <T>
 *            自定义的数据
 */
public class EventBase<T> {

    /** 事件类型 */
    private int mType;

    /** 数据 */
    private T mData;

    public EventBase() {
        super();
    }

    /**
     * 只带事件类型的构造方法
     * 
     * @param type
     *            事件类型
     */
    public EventBase(int type) {
        this.mType = type;
    }

    public EventBase(int type, T data) {
        this.mType = type;
        this.mData = data;
    }

    public EventBase(T data) {
        this.mData = data;
    }

    public T getData() {
        return mData;
    }

    public int getType() {
        return mType;
    }

    public void setData(T data) {
        this.mData = data;
    }

    public void setType(int type) {
        this.mType = type;
    }

}
