package com.drabetro.qjwb.common.listener;

/**
 * Told when back is pressed twice while a loading dialog shows.
 */
public interface BackPressListener {
    void onDoubleBackPressed();
}
