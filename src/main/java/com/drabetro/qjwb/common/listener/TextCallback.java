/*
 * Callback that delivers one String through onInput.
 */
package com.drabetro.qjwb.common.listener;

public interface TextCallback {

    void onInput(String text);
}
