/*
 * Receives the confirmation tap from the second step of the guide.
 */
package com.h24.common.dialog;

public interface GuideCallback {

    void onConfirm();
}
