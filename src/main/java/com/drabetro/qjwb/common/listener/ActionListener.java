/*
 * Single-method callback taking no arguments and returning nothing.
 */
package com.drabetro.qjwb.common.listener;

public interface ActionListener {

    void onAction();
}
