package com.drabetro.qjwb.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The switch of a settings row: a SwitchView whose listener is told which row changed.
 */
public class SettingSwitchView extends SwitchView {

    public interface SwitchStateListener {
        void onSwitchStateChanged(SettingSwitchView view, boolean on);
    }

    public SettingSwitchView(Context context) {
        super(context);
    }

    public SettingSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSwitchStateChangeListener(final SwitchStateListener listener) {
        setOnSwitchStateChangeListener(listener == null ? null
                : (OnSwitchStateChangeListener) (view, state) -> listener.onSwitchStateChanged(this, state));
    }
}
