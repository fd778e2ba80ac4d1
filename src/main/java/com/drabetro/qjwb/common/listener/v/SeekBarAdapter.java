/*
 * Abstract SeekBar change listener whose three methods are all empty, so subclasses override only
 * the events they handle.
 */
package com.drabetro.qjwb.common.listener.v;

import android.widget.SeekBar;

public abstract class SeekBarAdapter implements SeekBar.OnSeekBarChangeListener {
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
