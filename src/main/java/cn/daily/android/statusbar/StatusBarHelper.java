package cn.daily.android.statusbar;

import cn.daily.android.statusbar.impl.StatusBarHandler;

/**
 * Gives the app's one status bar handler.
 */
public class StatusBarHelper {
    private static final StatusBarHandler HANDLER = new StatusBarHandler();

    public static StatusBarHandler get() {
        return HANDLER;
    }
}
