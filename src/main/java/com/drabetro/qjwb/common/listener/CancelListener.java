/*
 * Callback with one no-argument method, called through onCancel.
 */
package com.drabetro.qjwb.common.listener;

public interface CancelListener {

    void onCancel();
}
