/*
 * Single-method callback with no arguments and no return value.
 */
package com.drabetro.qjwb.common.listener;

public interface SimpleCallback {

    void onEvent();
}
