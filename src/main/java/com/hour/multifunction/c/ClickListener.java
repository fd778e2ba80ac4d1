/*
 * Callback with no arguments, run when a control is tapped.
 */
package com.hour.multifunction.c;

public interface ClickListener {
    void onClick();
}
