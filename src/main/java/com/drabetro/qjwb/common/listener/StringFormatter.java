/*
 * Generic formatter that turns a value of type T into a String.
 */
package com.drabetro.qjwb.common.listener;

public interface StringFormatter<T> {

    String format(T number);
}
